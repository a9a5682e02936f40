/*
 * Declares the date bar's contract: a bindable message field and an abstract setMessage. Other
 * bindings can hold and feed the bar through this type without knowing the concrete class.
 */
package app.push.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.push.bean.MessageBaseBean;

public abstract class MessageRecordDateBarBase extends ViewDataBinding {

    @Bindable
    public MessageBaseBean message;

    public MessageRecordDateBarBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMessage(@Nullable MessageBaseBean message);
}
