/*
 * Abstract binding base with an image view and a text view. The subclass constructor supplies both
 * views together with the root and field count, which are passed on to ViewDataBinding.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 错误提示
 */
public abstract class ErrorStateBaseBinding extends ViewDataBinding {
  @NonNull public final ImageView imageView;
  @NonNull public final TextView textView;

  public ErrorStateBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
