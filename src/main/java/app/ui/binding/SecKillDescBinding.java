/*
 * Binds one attention note to a layout with two text views. setAttention stores the note, sets
 * dirty bit 0x1 under the lock and requests a rebind; executeBindings takes and clears the flags
 * under the same lock, reads title and content once and writes both texts, one of them prefixed
 * with a tips string resource.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.SecKillDescBean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.hikvision.security.support.R;

public class SecKillDescBinding extends SecKillDescBaseBinding  {

  @Nullable
  public static final IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds = null;

  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView titleView;
  /**
   * Bit 0x1 means the attention changed and 0x2 a full rebind; invalidateAll in the constructor
   * sets 0x2.
   */
  public long dirtyFlags = -1L;

  public SecKillDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  /**
   * Slot 0 is the root RelativeLayout, slot 1 the content view passed to the base class and slot 2
   * the title view.
   */
  public SecKillDescBinding(DataBindingComponent parent, View root, Object[] bindings) {
    super(parent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.contentView.setTag(null);
    setRootTag(root);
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
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 49 is accepted; any other returns false.
    if (49 == variableId) {
      setAttention((SecKillDescBean.DataBean.ActivityInfoBean.AttentionBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAttention(@Nullable SecKillDescBean.DataBean.ActivityInfoBean.AttentionBean attention) {
    this.attention = attention;
    synchronized(this) {
      // Set under the lock, matching the read-and-clear in executeBindings().
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // pushes the bound attention into the views when it is dirty
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy then clear under the lock so a setAttention arriving later is kept for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String tipsAndContent = null;
    com.hikvision.security.support.b2b.bean.SecKillDescBean.DataBean.ActivityInfoBean.AttentionBean attention = this.attention;
    java.lang.String attentionContent = null;
    java.lang.String attentionTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null attention or a null content, Java string concatenation yields the tips
        // prefix followed by the text null; a content of abc gives the prefix followed by abc.
        if (attention != null) {
          // read attention.title
          attentionTitle = attention.getTitle();
          // read attention.content
          attentionContent = attention.getContent();
        }

        // prefix text resource followed by attention.content
        tipsAndContent = titleView.getResources().getString(R.string.label_tips) + attentionContent;
    }
    // Written only when bit 0x1 or 0x2 was set, both texts together.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, tipsAndContent);
      TextViewBindingAdapter.setText(this.contentView, attentionTitle);
    }
  }
}
