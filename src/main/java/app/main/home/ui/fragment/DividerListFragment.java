/*
 * Hosts one RecyclerView whose items are separated by thin strips drawn by DividerDecoration. The
 * adapter must be passed to setAdapter before the view is created, because setupViews binds
 * whatever the field holds at that moment and a later call only updates the field. The divider
 * height, fixed at construction as one dp in pixels, and the paint created in setupViews reach the
 * decoration through the static accessors.
 */
package app.main.home.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.aop.R;

import app.main.home.ui.base.fragment.BaseFragment;
import app.ui.adapter.DealerAddressAdapter;
import app.screen.DensityUtils;

public class DividerListFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public Paint dividerPaint;
    public DealerAddressAdapter adapter;
    public int dividerHeight;

    public DividerListFragment() {
        // Converted once here; the decoration halves it for the gap and multiplies it for the
        // strip's left inset.
        this.dividerHeight = DensityUtils.dpToPx(1);
    }

    public void clearViews() {
        // Removes the RecyclerView's child views directly; the adapter and its data are left as
        // they are.
        this.recyclerView.removeAllViews();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_divider_list, container, false);
        this.setupViews(view);
        return view;
    }

    public final void setupViews(View view) {
        this.dividerPaint = new Paint();
        // The paint is created before the decoration is added, so onDraw never sees a null paint;
        // getContext requires the fragment to be attached.
        this.dividerPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.color_eeeeee));
        this.recyclerView = (RecyclerView)view.findViewById(R.id.recycler_project);
        this.recyclerView.addItemDecoration(new DividerDecoration(this));
        this.recyclerView.setAdapter(this.adapter);
    }

    public void setAdapter(DealerAddressAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Static accessors give DividerDecoration the shared height and paint; the paint is null until
     * setupViews runs.
     */
    public static int getDividerHeight(DividerListFragment fragment) {
        return fragment.dividerHeight;
    }

    public static Paint getDividerPaint(DividerListFragment fragment) {
        return fragment.dividerPaint;
    }

}
