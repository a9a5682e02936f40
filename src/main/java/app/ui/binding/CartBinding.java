/*
 * Abstract binding for a cart layout, exposing its title, grid, total, count and separator views
 * plus a bindable cart entry that subclasses render.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.CartBean;

public abstract class CartBinding extends ViewDataBinding {
    @Bindable
    public CartBean.DataBean cartData;
    @NonNull
    public final View emptyView;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView countText;

    /**
     * Parameter names differ from the fields: right becomes totalText, left becomes countText and
     * lineView becomes emptyView, so callers must pass views in this order.
     */
    public CartBinding(Object obj, View view, int localFieldCount, TextView titleText, GridView gridView, TextView right, TextView left, View lineView) {
        super(obj, view, localFieldCount);
        this.titleText = titleText;
        this.gridView = gridView;
        this.totalText = right;
        this.countText = left;
        this.emptyView = lineView;
    }
}
