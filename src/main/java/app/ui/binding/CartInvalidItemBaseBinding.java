/*
 * Abstract data-binding base for one invalid cart entry. Its constructor passes the binding
 * component, root view and observed-field count to ViewDataBinding and keeps the five child views
 * it receives. It also declares the bindable invalidBean that a subclass renders into those views.
 * All view fields are final, so the set of views is fixed once the object is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.ConcreteCartBean;

public abstract class CartInvalidItemBaseBinding extends ViewDataBinding {

    // region internal
    public CartInvalidItemBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                         ImageView productImage,
                                         TextView mainTitleText,
                                         TextView subTitleText,
                                         TextView priceText,
                                         TextView tagText) {
        super(bindingComponent, view, localFieldCount);

        this.productImage = productImage;
        this.mainTitleText = mainTitleText;
        this.subTitleText = subTitleText;
        this.priceText = priceText;
        this.tagText = tagText;
    }
    // endregion internal

    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView mainTitleText;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView tagText;

    /**
     * Starts null, so the views show nothing for it until a subclass binds it.
     */
    @Bindable
    public ConcreteCartBean.DataBean.InvalidBean invalidBean;

}
