/*
 * Declares the two views and the bindable Scale for a scale detail layout; the constructor stores
 * the views once, and the subclass writes the Scale's paid text into payValue.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.b2b.bean.Scale;

public abstract class ScaleDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailLabel;
    @NonNull
    public final TextView payValue;
    @Bindable
    public Scale scale;

    public ScaleDetailBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.detailLabel = textView;
        this.payValue = textView2;
    }
}
