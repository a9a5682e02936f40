/*
 * Keeps a bindable OthPlBean in mItem for a subclass to set and read. The constructor passes its
 * three arguments unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.MallProductBean;

public abstract class OthPlItemBindingBase extends ViewDataBinding {
    @Bindable
    public MallProductBean.DataBean.OthPlBean mItem;

    public OthPlItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
