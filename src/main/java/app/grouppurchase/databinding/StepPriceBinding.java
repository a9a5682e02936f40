/*
 * Abstract base for a step-price item binding: it holds the four views a subclass pulls from the
 * layout, plus the bean the subclass renders into them.
 */
package app.grouppurchase.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.CornerTextView;
import com.hikvision.grouppurchase.bean.GroupPurchaseStepPriceBean;

public abstract class StepPriceBinding extends ViewDataBinding {

    @NonNull
    public final CornerTextView tagView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView joinView;
    @NonNull
    public final TextView partakeView;

    /**
     * Marked bindable so the subclass can notify a property change for it after storing a new
     * bean.
     */
    @Bindable
    public GroupPurchaseStepPriceBean stepPriceBean;

    public StepPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            CornerTextView tagView,
                            TextView priceView,
                            TextView joinView,
                            TextView partakeView) {
        // The constructor only stores the views; filling them is left to the subclass's
        // executeBindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = tagView;
        this.priceView = priceView;
        this.joinView = joinView;
        this.partakeView = partakeView;
    }

}
