/*
 * Holds the four row views and the bindable record that FinishRecordItemBinding fills in. The
 * views are final and are set once from the subclass constructor. mRecord is written by setRecord,
 * which also marks it dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.progresstask.bean.FinishRecordBean;

public abstract class FinishRecordItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView serialNumText;

  /**
   * Assign this through setRecord. A direct write sets no dirty bit, so the views only show it
   * after a rebind that something else triggers.
   */
  @Bindable
  public FinishRecordBean.DataBean.RowsBean mRecord;

  public FinishRecordItemBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView productImage, TextView nameText, TextView orderIdText,
      TextView serialNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.nameText = nameText;
    this.orderIdText = orderIdText;
    this.serialNumText = serialNumText;
  }
}
