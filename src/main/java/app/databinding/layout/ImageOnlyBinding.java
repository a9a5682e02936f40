/*
 * Abstract binding base exposing a single image view, supplied once by the subclass constructor
 * and kept in a final field.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 只显示一张图片
 */
public abstract class ImageOnlyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  public ImageOnlyBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
  }
}
