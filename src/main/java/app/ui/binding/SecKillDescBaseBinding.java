/*
 * Base for a binding that shows one attention note from an activity description: it keeps the
 * content text view and exposes the note as a bindable field that a subclass fills and reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.SecKillDescBean;

public abstract class SecKillDescBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @Bindable
  public SecKillDescBean.DataBean.ActivityInfoBean.AttentionBean attention;

  public SecKillDescBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }
}
