/*
 * Holds the product variable and the three views of a product row, filled once by
 * ProductItemBinding from bindings slots 4, 1 and 2.
 */
package ugc.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.RoundImageView;
import com.hikvision.ugc.bean.PostProductBean;

public abstract class ProductItemBindingBase extends ViewDataBinding{

    @Bindable
    public PostProductBean product;



    @NonNull
    public final View divider;
    @NonNull
    public final RoundImageView picImage;
    @NonNull
    public final TextView productName;

    public ProductItemBindingBase(Object bindingComponent, View root, int localFieldCount, View divider, RoundImageView picImage, TextView productName) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.picImage = picImage;
        this.productName = productName;
    }

}
