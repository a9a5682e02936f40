/*
 * Declares the views and the bindable Scale for a scale progress layout: a progress view, a
 * finished label, a surplus value and a pay value. The constructor stores them once. The subclass
 * writes the paid and surplus texts, while the progress view and payValue are only stored here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.b2b.bean.Scale;
import com.hikvision.b2b.view.TaskProgressView;

public abstract class ScaleProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView finishedLabel;
    @NonNull
    public final TaskProgressView progressView;
    @Bindable
    public Scale scale;
    @NonNull
    public final TextView surplusValue;
    @NonNull
    public final TextView payValue;

    public ScaleProgressBinding(Object obj, View view, int i, TaskProgressView taskProgressView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.progressView = taskProgressView;
        this.finishedLabel = textView;
        this.surplusValue = textView2;
        this.payValue = textView3;
    }
}
