/*
 * Abstract binding for a grid layout, exposing a full grid view, a content LinearLayout, and
 * header and right RelativeLayouts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.widget.FullGridView;

public abstract class GridLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FullGridView gridView;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout rightLayout;

    /**
     * Parameter names differ from the fields: right becomes contentLayout and left becomes
     * headerLayout, while gridView and rightLayout keep their names.
     */
    public GridLayoutBinding(Object obj, View view, int localFieldCount, FullGridView gridView, LinearLayout right, RelativeLayout left, RelativeLayout rightLayout) {
        super(obj, view, localFieldCount);
        this.gridView = gridView;
        this.contentLayout = right;
        this.headerLayout = left;
        this.rightLayout = rightLayout;
    }
}
