/*
 * Holds the views and the bindable item for a lottery record row, including a nested binding for a
 * date bar layout. The views are passed in once, already located, and kept in final fields. The
 * item is swapped later through LotteryBindingImpl, which reads it to fill the texts and set the
 * visibility.
 */
package app.push.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLotteryBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final app.push.databinding.MessageRecordDateBarBase dateBarBinding;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @androidx.annotation.NonNull
    public final android.widget.ImageView arrowIcon;
    @Bindable
    public app.push.message.LotteryItem item;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView valueText;
    @androidx.annotation.NonNull
    public final android.widget.TextView rewardText;
    @androidx.annotation.NonNull
    public final android.widget.TextView dateText;

    public AbstractLotteryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , app.push.databinding.MessageRecordDateBarBase dateBarBinding, androidx.constraintlayout.widget.ConstraintLayout root, androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageView arrowIcon, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView valueText, android.widget.TextView rewardText, android.widget.TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateBarBinding = dateBarBinding;
        // Registering the nested binding as contained ties it to this binding, so its rebind
        // requests are handled through this one.
        setContainedBinding(this.dateBarBinding);
        this.root = root;
        this.guideline = guideline;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.rewardText = rewardText;
        this.dateText = dateText;
    }

}
