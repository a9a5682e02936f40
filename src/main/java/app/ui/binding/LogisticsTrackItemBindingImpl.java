/*
 * Binds a logistics track entry's date, time, info and status strings into four text views. The
 * line and icon views are found by resource id and receive no values here. setTrackInfo stores the
 * bean, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2 for the initial bind.
 * executeBindings snapshots and clears the flags under the lock, then reads all four strings and
 * sets them when either bit is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.b2b.bean.LogisticsTrackItemInfo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LogisticsTrackItemBindingImpl extends LogisticsTrackItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views without binding tags are found by resource id: line_time fills slot 5 and icon_time
    // fills slot 6 of the seven-slot array.
    sViewsWithIds.put(com.hikvision.b2b.R.id.line_time, 5);
    sViewsWithIds.put(com.hikvision.b2b.R.id.icon_time, 6);
  }
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView dateView;
  @NonNull
  public final android.widget.TextView timeView;
  @NonNull
  public final android.widget.TextView infoView;
  // pending binding changes as bit flags
  public long mDirtyFlags = -1L;

  public LogisticsTrackItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public LogisticsTrackItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 6 is the icon, slot 3 the status text and slot 5 the line, matching the id mapping
    // above.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (View) bindings[5]
        );
    // The root, date, time and info views live only in this class. They are found by tag in slots
    // 0, 1, 2 and 4, so their tags are cleared after the lookup.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dateView = (android.widget.TextView) bindings[1];
    this.dateView.setTag(null);
    this.timeView = (android.widget.TextView) bindings[2];
    this.timeView.setTag(null);
    this.infoView = (android.widget.TextView) bindings[4];
    this.infoView.setTag(null);
    this.statusView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized (this) {
      // Overwrites the flags with the full-rebind bit so the next bind refills every text view.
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
    // Only id 78 is handled, cast to LogisticsTrackItemInfo; any other id returns false.
    if (78 == variableId) {
      setTrackInfo((com.hikvision.b2b.bean.LogisticsTrackItemInfo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setTrackInfo(@Nullable LogisticsTrackItemInfo TrackInfo) {
    this.mTrackInfo = TrackInfo;
    synchronized(this) {
      // Marks the track info as changed so the next executeBindings() reads all four fields again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags inside the lock pairs with the locked bit set in setTrackInfo, so a
      // change made during a bind triggers another bind.
      mDirtyFlags = 0;
    }
    java.lang.String trackInfoInfo = null;
    com.hikvision.b2b.bean.LogisticsTrackItemInfo trackInfo = mTrackInfo;
    java.lang.String trackInfoStatus = null;
    java.lang.String trackInfoDate = null;
    java.lang.String trackInfoTime = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null track info leaves all four strings null, and each text view is then set to null.
        if (trackInfo != null) {
          // read trackInfo.info
          trackInfoInfo = trackInfo.getInfo();
          // read trackInfo.status
          trackInfoStatus = trackInfo.getStatus();
          // read trackInfo.date
          trackInfoDate = trackInfo.getDate();
          // read trackInfo.time
          trackInfoTime = trackInfo.getTime();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.dateView, trackInfoDate);
        TextViewBindingAdapter.setText(this.timeView, trackInfoTime);
        TextViewBindingAdapter.setText(this.infoView, trackInfoInfo);
        TextViewBindingAdapter.setText(this.statusView, trackInfoStatus);
    }
  }
}
