/*
 * Declares the three text views and the bindable Scale for a scale info layout. The subclass
 * toggles payLabel and payValue by the Scale's received state and writes the paid text into
 * priceDescValue.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.b2b.bean.Scale;

public abstract class ScaleInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView payLabel;
    @NonNull
    public final TextView payValue;
    @NonNull
    public final TextView priceDescValue;
    @Bindable
    public Scale scale;

    public ScaleInfoBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.payLabel = textView;
        this.payValue = textView2;
        this.priceDescValue = textView3;
    }
}
