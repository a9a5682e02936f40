/*
 * Abstract binding for a product center tab label: a single name text view and the bindable
 * top-item bean that ProductCenterTopBindingImpl reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.bean.ProductCenterTopBean;

public abstract class ProductCenterTopBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;
    /**
     * Written by setItem in the implementation, which also sets the dirty bit; a direct assignment
     * triggers no rebind.
     */
    @Bindable
    public ProductCenterTopBean.DataBean mTopItem;

    public ProductCenterTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }
}
