/*
 * Holds the views of an order submission screen as typed final fields, which a subclass fills from
 * its mapped view array. It has no bindable variable, so the binding only gives typed access to
 * the header, the two buttons, the content layout and four text views.
 */
package app.grouppurchase.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;

public abstract class AbstractOrderSubmitBinding extends ViewDataBinding {
  @NonNull
  public final AppHeaderBar appHeader;

  @NonNull
  public final Button btnGroupPurchaseList;

  @NonNull
  public final Button btnOrderDetail;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvSubmitSuccess;

  /**
   * The local field count is the number of observable slots the parent may watch; the subclass
   * passes zero.
   */
  public AbstractOrderSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppHeaderBar appHeader, Button btnGroupPurchaseList, Button btnOrderDetail,
      LinearLayout llContent, TextView tvDesc, TextView tvOrderCreateTime, TextView tvOrderNumber,
      TextView tvSubmitSuccess) {
    // Fields are assigned after super so that the parent is fully built before any view reference
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.btnGroupPurchaseList = btnGroupPurchaseList;
    this.btnOrderDetail = btnOrderDetail;
    this.llContent = llContent;
    this.tvDesc = tvDesc;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSubmitSuccess = tvSubmitSuccess;
  }
}
