/*
 * Holds typed references to the views of a group purchase voucher layout plus the voucher they
 * display. GroupPurchaseVoucherBindingImpl takes these views from its bindings array and fills
 * them from mVoucher in executeBindings, while this class only stores them.
 */
package app.grouppurchase.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.grouppurchase.bean.GroupPurchaseVoucherBean;

public abstract class GroupPurchaseVoucherBinding extends ViewDataBinding {

    /**
     * The subclass reads this voucher on every binding pass and assigns it through setVoucher. It
     * is null until then.
     */
    @Bindable
    public GroupPurchaseVoucherBean mVoucher;
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView productNumberText;

    @NonNull
    public final TextView statusText;

    /**
     * Stores the six views in argument order. The subclass decides which slot of its bindings
     * array each one comes from.
     */
    public GroupPurchaseVoucherBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView amountText, TextView statusView, TextView numberText, TextView productNumberText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.amountText = amountText;
        this.statusView = statusView;
        this.numberText = numberText;
        this.productNumberText = productNumberText;
        this.statusText = statusText;
    }
}
