/*
 * Keeps the views of an order's product section (a product list, order serial text, title and
 * image) along with the bindable order. OrderDetailProductsBindingImpl implements setOrder and
 * writes the list and serial from that order.
 */
package app.grouppurchase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo;

public abstract class OrderDetailProductsBinding extends ViewDataBinding {

    @Bindable
    public GroupPurchaseOrderDetailVo mOrder;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final TextView orderSidText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the four views in argument order. The subclass supplies image from slot 4,
     * productList from 2, orderSidText from 1 and titleText from 3.
     */
    public OrderDetailProductsBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, RecyclerView productList, TextView orderSidText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.productList = productList;
        this.orderSidText = orderSidText;
        this.titleText = titleText;
    }

    public abstract void setOrder(@Nullable GroupPurchaseOrderDetailVo order);
}
