/*
 * Binds nothing itself: it declares the view references and the bindable item for a row showing
 * integral values (a payout, a total and a current amount) with a hint and a subtitle. The
 * constructor stores views that are already located in final fields, so they stay fixed for the
 * binding's life. Only the item changes, and IntegralBindingImpl fills and updates it.
 */
package app.push.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIntegralBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.view.View line;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout valueContainer;
    @Bindable
    public app.push.message.IntegralItem item;
    @androidx.annotation.NonNull
    public final android.widget.TextView payoutTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView payoutIntegral;
    @androidx.annotation.NonNull
    public final android.widget.TextView totalTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView totalIntegral;
    @androidx.annotation.NonNull
    public final android.widget.TextView hint;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView thisIntegral;

    /**
     * Arguments arrive in the order IntegralBindingImpl casts them from its bindings array. The
     * first three go straight to ViewDataBinding, where _localFieldCount sizes the slots for
     * observed variables.
     */
    public AbstractIntegralBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View line, android.widget.LinearLayout valueContainer, android.widget.TextView payoutTitle, android.widget.TextView payoutIntegral, android.widget.TextView totalTitle, android.widget.TextView totalIntegral, android.widget.TextView hint, android.widget.TextView subtitle, android.widget.TextView thisIntegral) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.valueContainer = valueContainer;
        this.payoutTitle = payoutTitle;
        this.payoutIntegral = payoutIntegral;
        this.totalTitle = totalTitle;
        this.totalIntegral = totalIntegral;
        this.hint = hint;
        this.subtitle = subtitle;
        this.thisIntegral = thisIntegral;
    }

}
