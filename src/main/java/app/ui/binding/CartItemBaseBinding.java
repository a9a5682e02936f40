/*
 * Abstract data-binding base that adds one bindable cart item field to ViewDataBinding and passes
 * its constructor arguments straight through, holding no view references itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.CartBean;

public abstract class CartItemBaseBinding extends ViewDataBinding {
    @Bindable
    public CartBean.DataBean.ItemsBean itemsBean;

    public CartItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
