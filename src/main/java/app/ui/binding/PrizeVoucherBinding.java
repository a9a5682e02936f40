/*
 * Abstract binding base with one bindable prize voucher bean field and no view references. The
 * constructor only passes its arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PrizeVoucherBinding extends ViewDataBinding {
    @Bindable
    public com.hikvision.security.support.b2b.progresstask.bean.PrizeVoucherBean.DataBean mPrizeVoucher;

    public PrizeVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
