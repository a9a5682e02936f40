/*
 * Holds the bindable HikPlBean item, which HikPlItemBinding writes in setItem and reads in
 * executeBindings. The constructor only forwards its arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.MallProductBean;

public abstract class HikPlItemBindingBase extends ViewDataBinding {
    @Bindable
    public MallProductBean.DataBean.HikPlBean item;

    public HikPlItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
