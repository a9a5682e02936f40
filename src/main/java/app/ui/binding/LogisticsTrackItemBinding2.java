/*
 * Binds a logistics track detail to a row that shows the logistic name and number. setTrackDetail
 * stores the detail, sets bit 1 and requests a rebind, and invalidateAll sets bit 2. When either
 * bit is set, executeBindings reads both strings from the detail and writes them. The icon is
 * located but never given data here. The detail is not registered for change callbacks, so edits
 * inside it show only after another set or invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.b2b.bean.LogisticsTrackDetailBean;
import com.hikvision.security.support.R;

public class LogisticsTrackItemBinding2 extends LogisticsTrackBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // Only the icon is found by id, in slot 3; slots 0 to 2 (root, name text and number text)
        // come from layout binding tags.
        sViewsWithIds.put(R.id.imageIcon, 3);
    }

    public LogisticsTrackItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 79 is the same id setTrackDetail reports through notifyPropertyChanged; other ids return
        // false.
        if (79 == variableId) {
            this.setTrackDetail((LogisticsTrackDetailBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public LogisticsTrackItemBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root and the two text views have their binding tags cleared; the icon, located by
        // id, is left as is.
        this.textLogisticName.setTag(null);
        this.textLogisticNum.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setTrackDetail(@Nullable LogisticsTrackDetailBean trackDetail) {
        this.trackDetail = trackDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        String trackNum = null;
        String logisticName = null;
        boolean trackNotNull = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LogisticsTrackDetailBean trackDetail = this.trackDetail;

        if ((dirtyFlags & 3L) != 0) {
            // A null detail leaves both strings null, so the pass blanks both text views instead
            // of skipping them.
            trackNotNull = (trackDetail != null);
            if ((dirtyFlags & 3L) != 0) {
                if (trackNotNull) {
                    logisticName = trackDetail.getLogisticName();
                    trackNum = trackDetail.getLogisticNum();
                }
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.textLogisticName, logisticName);
            TextViewBindingAdapter.setText(this.textLogisticNum, trackNum);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so the first pass after construction writes both texts.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
