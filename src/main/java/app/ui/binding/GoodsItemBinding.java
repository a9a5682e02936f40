/*
 * Abstract base for goods-row bindings that holds the row's image, layout, quantity and name views
 * and a bindable item bean. Subclasses look the views up, pass them through this constructor and
 * fill mItem from their own setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.DealerSendGoodsInfo;

public abstract class GoodsItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView quantityView;
    @NonNull
    public final TextView nameView;

    /**
     * Written by the subclass setter and read on each rebind; null is allowed and yields default
     * texts.
     */
    @Bindable
    public DealerSendGoodsInfo.DataBean.ItemListBean mItem;

    public GoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView itemImage, RelativeLayout itemLayout, TextView quantityView,
                            TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
        this.itemLayout = itemLayout;
        this.quantityView = quantityView;
        this.nameView = nameView;
    }

}
