/*
 * Declares the views and bindable values of a flash-sale detail screen as a base that a concrete
 * binding fills in. The constructor receives every view already found and stores it in a final
 * field, so the view fields never change for the life of the binding. Two bindable values, the
 * sale description and the countdown, are kept in public fields. They are meant to change through
 * the abstract setters, which let the subclass mark its views for refresh.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalsabex.base.ui.widget.CornerTextView;
import com.dalsabex.base.ui.widget.MaskView;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.b2b.view.ImageCenterTextView;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.bean.SecKillDescBean;

public abstract class SecKillDetailBinding extends ViewDataBinding {


    /**
     * Each view field is final and assigned once in the constructor; screen code reaches views
     * through these fields instead of looking them up again.
     */
    @NonNull
    public final AppHeaderBar headerBar;

    @NonNull
    public final Button buyButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final RecyclerView recommendList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView activeNumText;

    @NonNull
    public final CornerTextView statusTag;

    @NonNull
    public final TextView priceNowText;

    @NonNull
    public final TextView priceOldText;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView dayLabel;
    @NonNull
    public final TextView hourText;
    @NonNull
    public final TextView hourLabel;
    @NonNull
    public final CornerTextView allNumTag;
    @NonNull
    public final TextView minuteText;
    @NonNull
    public final TextView minuteLabel;
    @NonNull
    public final TextView priceValueText;
    @NonNull
    public final TextView surplusText;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final ImageCenterTextView shareButton;
    @NonNull
    public final TextView secondsText;
    @NonNull
    public final MaskView maskView;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Writing this field directly skips setSecKillDesc, so the subclass sets no dirty bit and no
     * rebind is scheduled.
     */
    @Bindable
    public SecKillDescBean mSecKillDesc;
    /**
     * The same holds for the countdown, and SecKillDetailBindingImpl also starts observing a
     * countdown bean only when it arrives through setCountdown.
     */
    @Bindable
    public CountdownBean mCountdown;


    /**
     * Views arrive by position, and the subclass decides which found view goes in each slot, so
     * any change to the parameter order here must be matched in the subclass call.
     */
    public SecKillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppHeaderBar headerBar, Button buyButton,
                                   ConstraintLayout rootLayout, LinearLayout priceContainer,
                                   RecyclerView productList, RecyclerView recommendList,
                                   TextView titleText, TextView activeNumText, CornerTextView statusTag,
                                   TextView priceNowText, TextView priceOldText,
                                   TextView dayText, TextView dayLabel,
                                   TextView hourText, TextView hourLabel, CornerTextView allNumTag, TextView minuteText,
                                   TextView minuteLabel, TextView priceValueText, TextView surplusText,
                                   TextView secondLabel, ImageCenterTextView shareButton, TextView secondsText,
                                   MaskView maskView, ViewPager viewPager) {
        // _localFieldCount tells ViewDataBinding how many observable values this binding may
        // register for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBar = headerBar;
        this.buyButton = buyButton;
        this.rootLayout = rootLayout;
        this.priceContainer = priceContainer;
        this.productList = productList;
        this.recommendList = recommendList;
        this.titleText = titleText;
        this.activeNumText = activeNumText;
        this.statusTag = statusTag;
        this.priceNowText = priceNowText;
        this.priceOldText = priceOldText;
        this.dayText = dayText;
        this.dayLabel = dayLabel;
        this.hourText = hourText;
        this.hourLabel = hourLabel;
        this.allNumTag = allNumTag;
        this.minuteText = minuteText;
        this.minuteLabel = minuteLabel;
        this.priceValueText = priceValueText;
        this.surplusText = surplusText;
        this.secondLabel = secondLabel;
        this.shareButton = shareButton;
        this.secondsText = secondsText;
        this.maskView = maskView;
        this.viewPager = viewPager;
    }

    /**
     * Declared here so code holding only the base type can set the description; the parameter is
     * nullable.
     */
    public abstract void setSecKillDesc(@Nullable SecKillDescBean secKillDesc);

    /**
     * Declared here so code holding only the base type can set the countdown; the parameter is
     * nullable.
     */
    public abstract void setCountdown(@Nullable CountdownBean countdown);
}
