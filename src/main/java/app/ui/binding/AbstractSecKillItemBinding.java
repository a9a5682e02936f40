/*
 * Gives shared access to the views of a seckill product row: a buy button, an image, a progress
 * bar, text views for title, sold and remaining counts, prices and a tag, and separate day, hour,
 * minute and second texts for a countdown. Two bindable values feed the row, the seckill item and
 * a countdown. The layout-specific subclass supplies the views through the constructor and
 * implements how a new countdown is applied.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.bean.SecKillBean;

/**
 * Abstract class of seckill item binding.
 */
public abstract class AbstractSecKillItemBinding extends ViewDataBinding {

    @NonNull
    public final Button buyButton;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView soldText;
    @NonNull
    public final TextView remainingText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final DeleteLineTextView originalPriceText;
    @NonNull
    public final TextView hourText;
    @NonNull
    public final TextView minuteText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView tagText;
    /**
     * Bindable seckill entry. No setter for it is declared here, so code that changes it goes
     * through the concrete subclass.
     */
    @Bindable
    public SecKillBean.DataBean secKillItem;
    /**
     * Bindable countdown value. It is replaced through the abstract setCountdown, whose
     * implementation decides when the four time texts refresh.
     */
    @Bindable
    public CountdownBean countdown;


    /**
     * Stores the fourteen views in the order given. The day, hour, minute and second texts arrive
     * as separate TextViews, so each time unit is set on its own.
     */
    public AbstractSecKillItemBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                      final Button buyButton, final ImageView productImage, final ProgressBar progressBar,
                                      final TextView titleText, final TextView subtitleText, final TextView soldText,
                                      final TextView remainingText, final TextView priceText, final TextView dayText,
                                      final DeleteLineTextView originalPriceText, final TextView hourText, final TextView minuteText,
                                      final TextView secondText, final TextView tagText) {
        super(bindingComponent, root, localFieldCount);
        this.buyButton = buyButton;
        this.productImage = productImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.soldText = soldText;
        this.remainingText = remainingText;
        this.priceText = priceText;
        this.dayText = dayText;
        this.originalPriceText = originalPriceText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
        this.tagText = tagText;
    }

    /**
     * Abstract so that each layout binding applies a new countdown to its own views; null is
     * permitted.
     */
    public abstract void setCountdown(@Nullable CountdownBean countdown);

}
