/*
 * Holds the title view and the bindable item of one confirmation row. The view is fixed at
 * construction, and mItem is a public field, so assigning it directly does not by itself schedule
 * a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.SecKillConfirmBean;

public abstract class SecKillConfirmItemBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  public SecKillConfirmBean.DataBean.ItemsBean mItem;

  public SecKillConfirmItemBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
