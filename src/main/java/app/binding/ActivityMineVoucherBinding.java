/*
 * Abstract data binding for one layout that holds typed references to four of its views: a back
 * image, a pull-to-refresh frame, a RecyclerView and a header. A subclass finds the views and
 * passes them to the constructor, which only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ActivityMineVoucherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final PtrFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Views are positional; a subclass must pass them in this order. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ActivityMineVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, PtrFrameLayout ptrFrameLayout, RecyclerView recyclerView,
      RelativeLayout rlHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.ptrFrameLayout = ptrFrameLayout;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
  }
}
