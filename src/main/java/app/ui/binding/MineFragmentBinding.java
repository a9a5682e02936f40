/*
 * Concrete binding for an account page layout that has no variables. It locates twenty-two child
 * views by id plus the root, passes the children to ScrollContentBaseBinding and keeps only the
 * root itself. setVariable, onFieldChange and executeBindings carry no data, so the dirty flags
 * only track whether a pass is pending, and this binding writes nothing to the views.
 */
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
import com.hikvision.security.support.R;

public class MineFragmentBinding extends ScrollContentBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // Each id names its slot in the bindings array that the constructor reads; slot 0 holds
        // the root FrameLayout.
        sViewsWithIds.put(R.id.scrollContent, 1);
        sViewsWithIds.put(R.id.rl_header, 2);
        sViewsWithIds.put(R.id.iv_my_header, 3);
        sViewsWithIds.put(R.id.layoutLogin, 4);
        sViewsWithIds.put(R.id.textLogin, 5);
        sViewsWithIds.put(R.id.textPoints, 6);
        sViewsWithIds.put(R.id.layoutMenu, 7);
        sViewsWithIds.put(R.id.iconQrCode, 8);
        sViewsWithIds.put(R.id.textVersion, 9);
        sViewsWithIds.put(R.id.rl_integral, 10);
        sViewsWithIds.put(R.id.tv_integral_count, 11);
        sViewsWithIds.put(R.id.rl_change_identity, 12);
        sViewsWithIds.put(R.id.layoutAccount, 13);
        sViewsWithIds.put(R.id.frameHeader, 14);
        sViewsWithIds.put(R.id.iconSetting, 15);
        sViewsWithIds.put(R.id.frameOrders, 16);
        sViewsWithIds.put(R.id.frameWaitPay, 17);
        sViewsWithIds.put(R.id.frameWaitDeliver, 18);
        sViewsWithIds.put(R.id.frameUserInfo, 19);
        sViewsWithIds.put(R.id.headerLayout, 20);
        sViewsWithIds.put(R.id.textView, 21);
        sViewsWithIds.put(R.id.iconMessage, 22);
    }

    public MineFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root plus the 22 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        // Arguments follow the base constructor's parameter order, not slot order. Several fields
        // take views whose ids differ from their names: avatarImage gets iv_my_header, layoutVip
        // gets headerLayout, layoutCoupon gets rl_change_identity, layoutGift gets rl_header,
        // layoutAddress gets rl_integral, textName gets textView and textBalance gets
        // tv_integral_count.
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
            // No expressions exist, so clearing the flags is the whole pass.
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
            // Set to 1 only so hasPendingBindings reports a pending pass until executeBindings
            // clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
