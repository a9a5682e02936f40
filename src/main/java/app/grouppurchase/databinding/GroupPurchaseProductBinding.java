/*
 * Holds typed references to the views of a product item layout together with the product object
 * shown in them. The constructor only stores the views it is given. Reading mProduct and writing
 * into the views are left to a subclass, and no setter for mProduct is declared here.
 */
package app.grouppurchase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.hikvision.grouppurchase.bean.GroupPurchaseProductVo;

public abstract class GroupPurchaseProductBinding extends ViewDataBinding {

    /**
     * Declared without an initializer, so it stays null until something assigns it.
     */
    @Bindable
    public GroupPurchaseProductVo mProduct;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final DeleteLineTextView originalPriceText;

    @NonNull
    public final TextView discountPriceText;

    @NonNull
    public final TextView salesText;

    @NonNull
    public final TextView priceText;

    /**
     * Hands the binding component, root and local field count straight to ViewDataBinding and
     * stores each view argument in the field of the same role, without any null check here.
     */
    public GroupPurchaseProductBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, TextView nameText, DeleteLineTextView originalPriceText, TextView discountPriceText, TextView salesText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.nameText = nameText;
        this.originalPriceText = originalPriceText;
        this.discountPriceText = discountPriceText;
        this.salesText = salesText;
        this.priceText = priceText;
    }
}
