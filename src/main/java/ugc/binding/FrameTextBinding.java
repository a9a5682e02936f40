/*
 * Shows a single string in a TextView inside a FrameLayout. setText, or setVariable with the text
 * id, stores the string, marks bit 1 dirty and asks for a rebind, while invalidateAll marks bit 2.
 * executeBindings then takes and clears the flags under the lock and copies the text into the view
 * when either bit is set.
 */
package ugc.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feature.ugc.BR;

public class FrameTextBinding extends FrameTextBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout mboundView0;

    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView textView;

    static {
        sIncludes = null;
        // No views are looked up by id, so both the frame and the text view come from their
        // binding tags, at indices 0 and 1.
        sViewsWithIds = null;
    }

    public FrameTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, so the caller knows it was not handled here.
        if (BR.text == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.text;

        // 3 is bits 1 and 2. After setText the flags are 1, and 1 & 3 = 1, so the view is updated.
        // After the constructor's invalidateAll the flags are 2, so the first pass writes the
        // current text, or null if none was set.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setText(@Nullable String text) {
        super.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    public FrameTextBinding(DataBindingComponent binds, View view, Object[] bindings) {
        super(binds, view, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
