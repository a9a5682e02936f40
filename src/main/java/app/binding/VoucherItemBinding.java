/*
 * Declares the views of a voucher item layout (a root constraint layout with a guideline, an
 * image, and title, value and status labels), plus the bindable voucher field of type
 * VoucherBean.DataBean. The constructor stores each view once in its final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.b2b.bean.VoucherBean;

public abstract class VoucherItemBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView titleLabel;
    @Bindable
    public VoucherBean.DataBean voucher;
    @NonNull
    public final ImageView voucherImage;
    @NonNull
    public final TextView valueLabel;

    /**
     * Views arrive in the order root, guideline, image, title, value, status, and subclasses must
     * pass them in that order.
     */
    public VoucherItemBinding(Object obj, View view, int i, ConstraintLayout rootLayout, Guideline guideline, ImageView voucherImage, TextView titleLabel, TextView valueLabel, TextView statusLabel) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.voucherImage = voucherImage;
        this.titleLabel = titleLabel;
        this.valueLabel = valueLabel;
        this.statusLabel = statusLabel;
    }
}
