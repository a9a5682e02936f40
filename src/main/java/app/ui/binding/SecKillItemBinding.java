/*
 * Abstract base that holds a SecKill card's views and two bindable beans, the countdown and the
 * SecKill item. Subclasses look the views up and pass them to the constructor. Only setCountdown
 * is declared abstract, so code holding this type can swap the countdown bean without knowing the
 * concrete binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.bean.SecKillBean;

public abstract class SecKillItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView dayView;

    @NonNull
    public final TextView hourView;

    @NonNull
    public final TextView minuteView;

    @NonNull
    public final TextView secondView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final DeleteLineTextView oldPriceView;

    @NonNull
    public final TextView newPriceView;

    @NonNull
    public final TextView soldView;

    @NonNull
    public final TextView stockView;

    @NonNull
    public final TextView remainView;

    @NonNull
    public final TextView buyButton;

    /**
     * Bindable beans read by a subclass when it rebinds; either one may be null.
     */
    @Bindable
    public CountdownBean mCountdown;
    @Bindable
    public SecKillBean.DataBean mSecKill;

    public SecKillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CardView rootCard, ImageView productImage, TextView dayView,
                              TextView hourView, TextView minuteView, TextView secondView,
                              TextView nameView, DeleteLineTextView oldPriceView,
                              TextView newPriceView, TextView soldView, TextView stockView,
                              TextView remainView, TextView buyButton) {
        // _localFieldCount tells ViewDataBinding how many observables a subclass may register
        // through updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.productImage = productImage;
        this.dayView = dayView;
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.secondView = secondView;
        this.nameView = nameView;
        this.oldPriceView = oldPriceView;
        this.newPriceView = newPriceView;
        this.soldView = soldView;
        this.stockView = stockView;
        this.remainView = remainView;
        this.buyButton = buyButton;
    }

    public abstract void setCountdown(@Nullable CountdownBean countdown);

}
