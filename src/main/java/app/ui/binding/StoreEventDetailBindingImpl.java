/*
 * Fills a store event detail screen's summary, title and date text views from the detail bean.
 * setDetail stores the bean in mData, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x2 for the first bind. executeBindings snapshots and clears the flags, then reads the three
 * strings when either bit is set. The cover, description and extra views are looked up by resource
 * id but get no values from this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.StoreEventDetailBean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StoreEventDetailBindingImpl extends StoreEventDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Id-only views fill slots 4, 5 and 6 of the seven-slot array, and their ids come from two
    // different R classes.
    sViewsWithIds.put(R.id.img_back, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(com.hikvision.security.support.R.id.text_description, 6);
  }
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final TextView summaryView;
  // pending binding changes as bit flags
  public long mDirtyFlags = -1L;

  public StoreEventDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public StoreEventDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots passed up: 6 HTML description, 4 cover image, 1 title, 3 date, 5 extra text.
    super(bindingComponent, root, 0,
        (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[6],
        (android.widget.ImageView) bindings[4],
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[5]
        );
    // Root and summary are kept only in this class and come from tagged slots 0 and 2.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.summaryView = (android.widget.TextView) bindings[2];
    this.summaryView.setTag(null);
    // Only the tagged views (slots 0 to 3) have their tags cleared; the id-found slots keep
    // theirs.
    this.titleView.setTag(null);
    this.dateView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 27 routes to setDetail with a cast to the DataBean; any other id returns false.
    if (27 == variableId) {
      setDetail((com.hikvision.security.support.b2b.bean.StoreEventDetailBean.DataBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setDetail(@Nullable StoreEventDetailBean.DataBean Detail) {
    this.mData = Detail;
    synchronized(this) {
      // Bit 0x1 marks the detail as changed. Bit 0x2, set in invalidateAll(), forces the initial bind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataDateStr = null;
    java.lang.String dataTitle = null;
    // The field is read once, so summary, title and date come from the same bean even if setDetail
    // replaces it during the bind.
    com.hikvision.security.support.b2b.bean.StoreEventDetailBean.DataBean data = mData;
    java.lang.String dataSummary = null;

    // A null detail leaves all three strings null, and each text view is then set to null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (data != null) {
          // read data.dateStr
          dataDateStr = data.getDateStr();
          // read data.title
          dataTitle = data.getTitle();
          // read data.summary
          dataSummary = data.getSummary();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Only these three views are written; the title view here is the one in slot 1, not the
        // tv_title view in slot 5.
        TextViewBindingAdapter.setText(this.summaryView, dataSummary);
        TextViewBindingAdapter.setText(this.titleView, dataTitle);
        TextViewBindingAdapter.setText(this.dateView, dataDateStr);
    }
  }
}
