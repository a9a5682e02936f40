package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.RoundImageView;

/**
 * The account page binding has no variables. It only hands 22 id-mapped views to the base class.
 */
public class MineFragmentBinding extends ScrollContentBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // The slot numbers here must match the indexes cast in the constructor below. Changing an
        // id mapping shifts which view each base field receives.
        sViewsWithIds.put(2131298142, 1);
        sViewsWithIds.put(2131298027, 2);
        sViewsWithIds.put(2131297430, 3);
        sViewsWithIds.put(2131298330, 4);
        sViewsWithIds.put(2131298952, 5);
        sViewsWithIds.put(2131299037, 6);
        sViewsWithIds.put(2131297688, 7);
        sViewsWithIds.put(2131297294, 8);
        sViewsWithIds.put(2131298874, 9);
        sViewsWithIds.put(2131298029, 10);
        sViewsWithIds.put(2131299042, 11);
        sViewsWithIds.put(2131298023, 12);
        sViewsWithIds.put(2131297613, 13);
        sViewsWithIds.put(2131297008, 14);
        sViewsWithIds.put(2131297153, 15);
        sViewsWithIds.put(2131297009, 16);
        sViewsWithIds.put(2131297010, 17);
        sViewsWithIds.put(2131297011, 18);
        sViewsWithIds.put(2131297607, 19);
        sViewsWithIds.put(2131297959, 20);
        sViewsWithIds.put(2131298298, 21);
        sViewsWithIds.put(2131297210, 22);
    }

    public MineFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 23 slots in total: the root at 0 plus the 22 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This returns true for any id, although nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public MineFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow base parameter order. For example, slot 14 is frameHeader, slot 1 is
        // scrollContent and slot 9 is textVersion.
        super(bindingComponent, root, 0, (FrameLayout) bindings[14], (FrameLayout) bindings[16], (FrameLayout) bindings[17], (FrameLayout) bindings[18],
                (ImageView) bindings[15], (ImageView) bindings[22], (ImageView) bindings[8], (RoundImageView) bindings[3], (FrameLayout) bindings[19],
                (LinearLayout) bindings[13], (LinearLayout) bindings[7], (RelativeLayout) bindings[20], (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[2], (RelativeLayout) bindings[10], (NestedScrollView) bindings[1], (TextView) bindings[21],
                (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[9]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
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
            // Bit 1 marks the first pass pending, and executeBindings only clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
