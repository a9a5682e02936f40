/*
 * Holds typed references to the views of a list screen: a refresh frame around a list, a header,
 * an empty-state icon, a loading bar, a mask and a bottom bar with count, hint, tip and action
 * views. Each view reference is final and set once by the constructor, so a subclass must find
 * every view before calling it. The bindable manageState is a plain public field, and the abstract
 * setManageState leaves it to a subclass to decide how a new state is stored and pushed into the
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.widget.MaskView;
import com.hikvision.security.support.b2b.bean.ManageState;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ManageListBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MaskView maskView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final PtrFrameLayout refreshLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView tipView;

  /**
   * Read and written directly; nothing in this class marks the binding dirty when it changes.
   */
  @Bindable
  public ManageState manageState;

  /**
   * Passes the component, the root and the observable-field count up to ViewDataBinding, then
   * stores each view argument in the matching field.
   */
  public ManageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, FrameLayout containerLayout, ImageView emptyIcon,
      LinearLayout headerLayout, MaskView maskView, ProgressBar loadingBar,
      PtrFrameLayout refreshLayout, RecyclerView listView, RelativeLayout bottomBar,
      TextView countView, TextView hintView, TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.emptyIcon = emptyIcon;
    this.headerLayout = headerLayout;
    this.maskView = maskView;
    this.loadingBar = loadingBar;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.bottomBar = bottomBar;
    this.countView = countView;
    this.hintView = hintView;
    this.tipView = tipView;
  }

  public abstract void setManageState(@Nullable ManageState manageState);
}
