/*
 * Abstract data-binding base that holds the exchange button, the gift image and two text views of
 * a gift row, plus a bindable rows bean, and hands the views to subclasses through its
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.integralmall.bean.IntegralSelectedGiftsBean;

public abstract class GiftItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonExchange;
    @NonNull
    public final ImageView imageGift;
    @NonNull
    public final TextView textIntegral;
    @NonNull
    public final TextView textName;
    @Bindable
    public IntegralSelectedGiftsBean.DataBean.RowsBean rowsBean;

    public GiftItemBaseBinding(Object bindingComponent, View root, int localFieldCount, Button buttonExchange, ImageView imageGift, TextView textIntegral, TextView textName) {
        super(bindingComponent, root, localFieldCount);
        this.buttonExchange = buttonExchange;
        this.imageGift = imageGift;
        this.textIntegral = textIntegral;
        this.textName = textName;
    }
}
