/*
 * Declares the two views and the bindable Scale for a scale finish layout; the subclass writes the
 * Scale's paid text into finishLabel, while payValue is only stored here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.b2b.bean.Scale;

public abstract class ScaleFinishBinding extends ViewDataBinding {
    @NonNull
    public final TextView finishLabel;
    @NonNull
    public final TextView payValue;
    @Bindable
    public Scale scale;

    public ScaleFinishBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.finishLabel = textView;
        this.payValue = textView2;
    }
}
