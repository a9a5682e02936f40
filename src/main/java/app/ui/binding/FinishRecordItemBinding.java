/*
 * Binds one finished-record row. A nullable record comes in through setRecord or setVariable;
 * either path marks a dirty bit and schedules a rebind. executeBindings later copies the record's
 * order id, serial number, image and finish date into the views. Dirty bits are read and cleared
 * under the object's lock, so a setter that runs between two rebinds only adds bits for the next
 * executeBindings to consume. The constructor resolves every view before it calls invalidateAll,
 * so the first rebind fills all four bound views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.progresstask.bean.FinishRecordBean;
import com.hikvision.security.support.R;

public class FinishRecordItemBinding extends FinishRecordItemBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 5 of the mapBindings array is found by this id rather than by tag, and the constructor
    // passes it to the base class as nameText.
    sViewsWithIds.put(R.id.nameText, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView finishDateText;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 62 is accepted; any other id returns false, so the caller knows the variable is not
    // part of this layout. A value of the wrong type for id 62 fails with a ClassCastException in
    // the cast.
    if (62 == variableId) {
      setRecord((FinishRecordBean.DataBean.RowsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // The constructor passes a local field count of 0, so no observable is registered and field
    // changes never start a rebind.
    return false;
  }

  @Override
  public void executeBindings(){
    long dirtyFlags;
    // The snapshot and the reset happen in one locked step, so a bit set by a concurrent setter
    // lands either in this pass or in the next one and is never lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final FinishRecordBean.DataBean.RowsBean record = mRecord;
    java.lang.String serialNumOrderSerialNum = null;
    java.lang.String recordFinishDate = null;
    java.lang.String recordProductImage = null;
    java.lang.String recordOrderSid = null;
    java.lang.String recordSerialNumText = null;
    java.lang.String recordOrderSidText = null;

    // Mask 0x3 joins the record bit and the rebind-all bit, so a new record and invalidateAll both
    // refresh all four views together.
    if ((dirtyFlags & 0x3L) != 0) {
      if(record != null) {
        recordOrderSid = record.getOrderSid();
        serialNumOrderSerialNum = record.getSerialNum();
        recordProductImage = record.getProductImage();
        recordFinishDate = record.getFinishDate();
      }
      // String.valueOf on a null id yields "null", so with no record each label is followed by
      // that text. With an order id of A12, the view shows the label string directly followed by
      // A12, with no separator added.
      recordOrderSidText = this.orderIdText.getResources().getString(R.string.label_order_sid) + String.valueOf(recordOrderSid);
      recordSerialNumText = this.serialNumText.getResources().getString(R.string.label_serial_num) + String.valueOf(serialNumOrderSerialNum);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      app.support.nav.ImageBindings.loadImage(this.productImage, recordProductImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finishDateText, recordFinishDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdText, recordOrderSidText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumText, recordSerialNumText);
    }
  }
  // dirty flag: 0x1 record, 0x2 rebind all
  public long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  public FinishRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }
  public FinishRecordItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Each view that receives a value has its tag cleared once mapBindings has located it.
    this.productImage.setTag(null);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.finishDateText = (android.widget.TextView) bindings[4];
    this.finishDateText.setTag(null);
    this.orderIdText.setTag(null);
    this.serialNumText.setTag(null);
    setRootTag(view);
    // This replaces the all-ones initial value with the rebind-all bit 0x2, which mask 0x3
    // includes, and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void setRecord(@Nullable com.hikvision.security.support.b2b.progresstask.bean.FinishRecordBean.DataBean.RowsBean record) {
    // The field is stored before the dirty bit is set, so the rebind that follows reads the new
    // record.
    this.mRecord = record;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Listeners hear about the change first; requestRebind then schedules executeBindings instead
    // of running it immediately.
    notifyPropertyChanged(62);
    super.requestRebind();
  }
}
