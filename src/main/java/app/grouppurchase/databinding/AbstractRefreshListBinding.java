/*
 * Holds the two views of a pull-to-refresh list: the refresh frame layout and the RecyclerView
 * inside it, both passed in by a subclass. It has no bindable variable.
 */
package app.grouppurchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {
  @NonNull
  public final PtrFrameLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public AbstractRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PtrFrameLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
