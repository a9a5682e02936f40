package app.scan.view;

import com.dalsabex.zxing.view.ViewfinderView;

import d.k.c.n_2;
import d.k.c.o_2;

/**
 * Forwards each point it receives to the viewfinder unchanged and holds no other state.
 */
public final class ViewfinderAdapter implements o_2 {

    public final ViewfinderView viewfinderView;

    public ViewfinderAdapter(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void a(n_2 point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}
