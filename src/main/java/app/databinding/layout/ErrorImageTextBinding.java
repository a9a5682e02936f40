/*
 * Abstract data-binding base for an error layout with one image view and one text view. The
 * subclass constructor supplies both views, and they stay fixed in final fields.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 错误提示（包含图片和文字）
 */
public abstract class ErrorImageTextBinding extends ViewDataBinding {
  @NonNull public final ImageView imageView;
  @NonNull public final TextView textView;

  public ErrorImageTextBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
