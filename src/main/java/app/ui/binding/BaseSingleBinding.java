/*
 * Abstract view binding whose layout holds a LinearLayout container and a bindable BaseSingleBean
 * item for an implementation to read; the container reference is fixed once, at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.BaseSingleBean;

public abstract class BaseSingleBinding extends ViewDataBinding {
    @Bindable
    public BaseSingleBean mBaseItem;
    @NonNull
    public final LinearLayout container;

    public BaseSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
