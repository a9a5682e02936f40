/*
 * Declares the views of one flash-sale product row and its bindable product bean for a concrete
 * binding to fill. The constructor stores each found view in a final field, so every view field is
 * assigned once. The product is held in mProduct, which the subclass setter updates so the views
 * can be refreshed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.hikvision.security.support.b2b.bean.SecKillDescBean;

public abstract class SecKillProductBinding extends ViewDataBinding {

    @NonNull
    public final ImageView picView;
    @NonNull
    public final TextView picNameText;
    @NonNull
    public final DeleteLineTextView priceOldLineText;
    @NonNull
    public final TextView priceNowText;
    @NonNull
    public final TextView subTitleText;
    /**
     * Assigning this field directly does not schedule a rebind;
     * SecKillProductBindingImpl.setProduct does.
     */
    @Bindable
    public SecKillDescBean.DataBean.ProductsBean mProduct;
    @NonNull
    public final TextView numText;

    /**
     * Views arrive by position, and the subclass chooses which found view fills each slot.
     */
    public SecKillProductBinding(Object _bindingComponent,
                                    View _root, int _localFieldCount,
                                    ImageView picView, TextView picNameText,
                                    DeleteLineTextView priceOldLineText, TextView priceNowText,
                                    TextView subTitleText, TextView numText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picView = picView;
        this.picNameText = picNameText;
        this.priceOldLineText = priceOldLineText;
        this.priceNowText = priceNowText;
        this.subTitleText = subTitleText;
        this.numText = numText;
    }
}
