/*
 * Abstract data-binding base for a prize product item; it keeps the single titleText view passed
 * in and declares the bindable prizeBean that a subclass binds to its views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.progresstask.bean.PrizeProductBean;

public abstract class PrizeProductBaseBinding extends ViewDataBinding {

    // region internal
    public PrizeProductBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                     TextView titleText) {
        super(bindingComponent, view, localFieldCount);

        this.titleText = titleText;
    }
    // endregion internal

    @NonNull
    public final TextView titleText;

    /**
     * Null until a setter assigns it.
     */
    @Bindable
    public PrizeProductBean.DataBean prizeBean;

}
