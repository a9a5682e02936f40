/*
 * Carries only a bindable head image address and no views; the subclass adds the image view and
 * loads the address into it.
 */
package app.grouppurchase.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractUserHeadBinding extends ViewDataBinding {
  @Bindable
  public String mHeadUrl;

  public AbstractUserHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
