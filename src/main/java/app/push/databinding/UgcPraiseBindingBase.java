/*
 * Holds the praise layout's avatar and count views and its bindable message for the concrete
 * binding, which assigns mViewModel in its setter and reads it when binding.
 */
package app.push.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.push.message.UgcPraiseMessage;
import com.dalsabex.base.ui.widget.RoundImageView;

public abstract class UgcPraiseBindingBase extends ViewDataBinding {
  @NonNull
  public final RoundImageView mAvatar;

  @NonNull
  public final TextView mZanCount;

  @Bindable
  public UgcPraiseMessage mViewModel;

  /**
   * Both views are fixed once here.
   */
  public UgcPraiseBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatar, TextView zanCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatar = avatar;
    this.mZanCount = zanCount;
  }
}
