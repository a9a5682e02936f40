/*
 * Binds an EmptyCartItem's hint into the title text of a next-step layout built on
 * ButtonBaseBinding. The constructor collects the container, title and button through mapBindings
 * and invalidates everything; setStepModel or setVariable store the model in the inherited
 * viewModel field and flag it dirty, and executeBindings copies the hint into titleText whenever
 * the model changed or a full invalidate is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.aop.R;

import cart.item.EmptyCartItem;

public class NextStepBinding extends ButtonBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The button is the only view found by id, in slot 2; slots 0 and 1 are the root container
        // and the title text, making the 3 slots passed to mapBindings.
        sViewsWithIds.put(R.id.btnNext, 2);
    }
    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    // state
    public long mDirtyFlags = -1L;


    public NextStepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NextStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button goes to ButtonBaseBinding while the container and title are kept in this
        // class's own fields.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object o) {

        boolean variableSet = true;
        // Id 16 is the only one handled; it casts the value to EmptyCartItem, so another type
        // under that id throws ClassCastException.
        if (16 == variableId) {
            setStepModel((EmptyCartItem) o);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStepModel(@Nullable EmptyCartItem StepModel) {
        this.viewModel = StepModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyCartItem stepModel = viewModel;
        java.lang.String stepModelHint = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the hint null, and that null is what titleText receives.
                if (stepModel != null) {
                    // read step_model.hint
                    stepModelHint = stepModel.getHint();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, stepModelHint);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this returns false for every call.
        return false;
    }
}
