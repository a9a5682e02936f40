/*
 * Binds the manage screen to an observable ManageState. setManageState registers the state as
 * local field 0, so later property changes arrive through onFieldChange and onStateChanged, which
 * set one dirty bit per property. executeBindings copies the bits, recomputes only the values
 * whose mask is hit, and applies each value under that same mask, so untouched views keep their
 * state. Bit 0x1 (a new state) and bit 0x80 (invalidate all) are part of every mask, so either one
 * refreshes every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.widget.MaskView;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.ManageState;
import com.hikvision.security.support.b2b.bean.TestColor;
import com.hikvision.security.support.b2b.bean.ViewRes;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ManageBinding extends ManageListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.RelativeLayout mRootLayout;
    @NonNull
    public final android.widget.ImageButton mBackButton;
    @NonNull
    public final android.widget.LinearLayout mBottomBar;
    @NonNull
    public final android.widget.TextView mTotalPriceText;
    static {
        sIncludes = null;
        // Slots 8 to 15 are filled from these ids. Slots 0 to 7 come from tagged views, which are
        // the views whose tags the second constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 8);
        sViewsWithIds.put(R.id.ll_header_bar, 9);
        sViewsWithIds.put(R.id.ll_manage_tip, 10);
        sViewsWithIds.put(R.id.rl_content, 11);
        sViewsWithIds.put(R.id.fl_empty, 12);
        sViewsWithIds.put(R.id.ptrFrameLayout, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.loading_progress, 15);
    }

    public ManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, so it must exceed the highest index read, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot that setManageState
        // registers as field 0.
        super(bindingComponent, root, 1, (Button) bindings[4], (FrameLayout) bindings[12], (ImageView) bindings[8], (LinearLayout) bindings[11],
                (MaskView) bindings[7], (ProgressBar) bindings[15], (PtrFrameLayout) bindings[13], (RecyclerView) bindings[14],
                (RelativeLayout) bindings[10], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[3]);
        this.actionButton.setTag(null);
        this.maskView.setTag(null);
        // Besides the views handed to the superclass, this class keeps four views of its own, read
        // from slots 0, 2, 5 and 6.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBackButton = (ImageButton) bindings[2];
        this.mBackButton.setTag(null);
        this.mBottomBar = (LinearLayout) bindings[5];
        this.mBottomBar.setTag(null);
        this.mTotalPriceText = (TextView) bindings[6];
        this.mTotalPriceText.setTag(null);
        this.hintView.setTag(null);
        this.tipView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the invalidate bit. Every mask in executeBindings includes it, so a full
            // refresh recomputes and applies everything.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted, the same id that setManageState notifies.
        if (8 == variableId) {
            setManageState((ManageState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setManageState(@Nullable ManageState ManageState) {
        // Replaces any earlier registration with the new state as local field 0. Without this
        // call, property changes on the state would never reach onFieldChange.
        updateRegistration(0, ManageState);
        this.manageState = ManageState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only local field, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ManageState) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole state changed and sets 0x1, which refreshes every view. Each other
     * recognized id sets the one bit that the flag mapping lists for a property; for example, 44
     * sets edit (0x2) and 48 sets loading (0x40). Returning true has the base class schedule a
     * rebind, and an unknown id returns false with no bit set.
     */
    public final boolean onStateChanged(ManageState state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits under the lock, so a change that arrives afterwards sets
            // its bit again and is bound on the next pass.
            mDirtyFlags = 0;
        }
        ManageState manageState = this.manageState;
        java.lang.String selectNumText;
        int loadingVisibility;
        java.lang.String managestateEdit;
        int editTextColor;
        int selectNumVisibility;
        int actionButtonVisibility;
        int bottomBarVisibility;
        int managestateDrawable;
        java.lang.String managestateTotalPrice;

        // 0xff covers all eight bits. When none is set, the else branch only gives the locals
        // default values.
        if ((dirtyFlags & 0xffL) != 0) {
            // The mask joins selectNum 0x8 with 0x1 and 0x80. For example, selectNum 3 gives
            // manage_selected + manage_colon + "3" + manage_items_unit. A null state counts as 0.
            if ((dirtyFlags & 0x89L) != 0) {
                // read manageState.selectNum
                int managestateSelectNum = manageState != null ? manageState.getSelectNum() : 0;
                java.lang.String selectNumPrefix = tipView.getResources().getString(R.string.manage_selected) + tipView.getResources().getString(R.string.manage_colon) + managestateSelectNum;
                selectNumText = selectNumPrefix + tipView.getResources().getString(R.string.manage_items_unit);
            }
            else {
                selectNumText = null;
            }
            // A null state counts as not loading. Loading true gives View.VISIBLE and false gives
            // View.GONE, both for maskView.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read manageState.loading
                boolean managestateLoading = manageState != null && manageState.isLoading();
                // The 0x400, 0x800 and later high bits change only the local copy; mDirtyFlags is
                // not changed.
                if(managestateLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                loadingVisibility = ((managestateLoading) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                loadingVisibility = 0;
            }
            // The edit text is also the hint text. When it equals the manage string resource, the
            // first color is chosen; a null or different text gets -1037256.
            if ((dirtyFlags & 0x83L) != 0) {
                // read manageState.edit
                managestateEdit = manageState != null ? manageState.getEdit() : null;
                boolean editIsManage = managestateEdit != null && managestateEdit.equals(hintView.getResources().getString(R.string.manage));
                if(editIsManage) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                editTextColor = editIsManage ? -13421773 : -1037256;
            }
            else {
                managestateEdit = null;
                editTextColor = 0;
            }
            // Manage true shows the action button, makes the bottom bar INVISIBLE so it keeps its
            // space, and hides the tip with GONE. Manage false reverses this: the action button is
            // GONE and the bottom bar and tip are VISIBLE.
            if ((dirtyFlags & 0x91L) != 0) {
                // read manageState.manage
                boolean managestateManage = manageState != null && manageState.isManage();
                if(managestateManage) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                selectNumVisibility = ((managestateManage) ? (View.GONE) : (View.VISIBLE));
                actionButtonVisibility = ((managestateManage) ? (View.VISIBLE) : (View.GONE));
                bottomBarVisibility = ((managestateManage) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            else {
                // Zero equals View.VISIBLE, but it is only a placeholder. It is never applied,
                // because the apply block tests the same 0x91 mask.
                selectNumVisibility = 0;
                actionButtonVisibility = 0;
                bottomBarVisibility = 0;
            }
            // read manageState.drawable
            managestateDrawable = (dirtyFlags & 0x85L) != 0 && manageState != null ? manageState.getDrawable() : 0;
            // read manageState.totalPrice
            managestateTotalPrice = (dirtyFlags & 0xa1L) != 0 && manageState != null ? manageState.getTotalPrice() : null;
        }
        else {
            // These assignments exist only to satisfy Java's definite assignment rule. No apply
            // block below runs in this case.
            managestateTotalPrice = null;
            managestateEdit = null;
            selectNumText = null;
            actionButtonVisibility = 0;
            managestateDrawable = 0;
            loadingVisibility = 0;
            bottomBarVisibility = 0;
            selectNumVisibility = 0;
            editTextColor = 0;
        }
        // Each apply block tests the same mask that computed its values, so only current values
        // ever reach the views.
        if ((dirtyFlags & 0x91L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
            this.mBottomBar.setVisibility(bottomBarVisibility);
            this.tipView.setVisibility(selectNumVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // maskView receives the loading visibility.
            this.maskView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            ViewRes.setBackground(this.mBackButton, managestateDrawable);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.mTotalPriceText, managestateTotalPrice);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, managestateEdit);
            // The hint text and its color are set together, so the color always matches the text
            // it was chosen for.
            TestColor.setTextColor(this.hintView, editTextColor);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // The tip text updates separately from its visibility, which is set in the 0x91 block.
            TextViewBindingAdapter.setText(this.tipView, selectNumText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manageState
        flag 1 (0x2L): manageState.edit
        flag 2 (0x4L): manageState.drawable
        flag 3 (0x8L): manageState.selectNum
        flag 4 (0x10L): manageState.manage
        flag 5 (0x20L): manageState.totalPrice
        flag 6 (0x40L): manageState.loading
        flag 7 (0x80L): null
    flag mapping end*/
}
