/*
 * Keeps the views of an order header (product picture, arrow and title) plus the bindable order.
 * OrderDetailImageBindingImpl implements setOrder and fills the views.
 */
package app.grouppurchase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo;

public abstract class OrderDetailImageBinding extends ViewDataBinding {

    @Bindable
    public GroupPurchaseOrderDetailVo mOrder;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the three views in argument order. The subclass takes productImage from slot 1,
     * rightArrow from slot 5 and titleText from slot 4.
     */
    public OrderDetailImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView productImage, ImageView rightArrow, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.productImage = productImage;
        this.rightArrow = rightArrow;
        this.titleText = titleText;
    }

    public abstract void setOrder(@Nullable GroupPurchaseOrderDetailVo order);
}
