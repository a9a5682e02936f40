package app.main.module.core.b2b.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.hikvision.security.support.b2b.activity.MineOrderActivity;

/**
 * The category list closed: the shade the title tap put over the list goes away.
 */
public class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final MineOrderActivity activity;

    public PopupDismissListener(MineOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        MineOrderActivity.getEmptyView(activity).setVisibility(View.GONE);
    }
}
