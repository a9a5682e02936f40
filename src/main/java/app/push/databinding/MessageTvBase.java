/*
 * Holds a Guideline and a message TextView as final fields set once by a concrete binding, and
 * declares no bound variables.
 */
package app.push.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class MessageTvBase extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView messageText;

    /**
     * Forwards the root and local field count to ViewDataBinding, then keeps both views.
     */
    public MessageTvBase(Object _bindingComponent, View _root, int _localFieldCount,
                            Guideline guideline, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.messageText = messageText;
    }
}
