/*
 * Abstract binding base for a loading layout, holding a progress bar and a text view. The subclass
 * constructor supplies both views, which are kept in final fields after the root and field count
 * go to ViewDataBinding.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 正在加载
 *
 */
public abstract class LoadingBindingBase extends ViewDataBinding {
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView textView;

  public LoadingBindingBase(Object bindingComponent, View root, int localFieldCount,
      ProgressBar progressBar, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.progressBar = progressBar;
    this.textView = textView;
  }
}
