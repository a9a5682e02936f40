/*
 * Abstract binding for a coupon row, exposing amount, name and expiry text views and a bindable
 * coupon user that subclasses display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.ConfirmOrderBean;

public abstract class CouponBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @Bindable
    public ConfirmOrderBean.DataBean.CouponUserVOsBean couponUser;
    @NonNull
    public final TextView expireText;
    @NonNull
    public final TextView nameText;

    /**
     * Views arrive in the order amount, name, expiry and are stored as given.
     */
    public CouponBinding(Object obj, View view, int localFieldCount, TextView amountText, TextView nameText, TextView expireText) {
        super(obj, view, localFieldCount);
        this.amountText = amountText;
        this.nameText = nameText;
        this.expireText = expireText;
    }
}
