/*
 * Binds a review-status screen to a ReviewStatusBean. setReviewStatus stores the bean, sets dirty
 * bit 1 and requests a rebind. executeBindings then copies the bean's texts, image resource and
 * three visibility flags into the views. The two buttons from the base class take the gray and red
 * button values, the header bar is found by id and left alone, and eight tagged views are kept as
 * fields here. Bit 2, set by invalidateAll from the constructor, makes the first pass write every
 * view.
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

import com.dalsabex.base.ui.view.HikButton;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.ReviewStatusBean;
import com.hikvision.security.support.b2b.bean.ViewRes;

public class ReviewStatusBinding extends AbstractReviewStatusBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // headerBar has an id rather than a binding tag, so it is mapped by id into slot 10; that
        // is why mapBindings needs 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBar, 10);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;

    /**
     * Guarded by synchronized(this): bit 1 means the bean was replaced and bit 2 means a full
     * rebind. It starts as all ones, but the constructor's invalidateAll resets it to 2.
     */
    public long mDirtyFlags = -1L;

    public ReviewStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes,
                        sViewsWithIds)
        );
    }

    public ReviewStatusBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slot 9 is the reject button, slot 8 the approve button and slot 10 the header bar; slots
        // 0 to 7 become the mboundView fields below.
        super(bindingComponent, root, 0, (HikButton) bindings[9], (HikButton) bindings[8],
                (AppHeaderBar) bindings[10]);
        // Clears the tags mapBindings used to find each view; headerBar is not touched because it
        // was found by id.
        this.rejectButton.setTag(null);
        this.approveButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 54, the id setReviewStatus notifies, is accepted; others return false.
        if (54 == variableId) {
            setReviewStatus((ReviewStatusBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReviewStatus(@Nullable ReviewStatusBean reviewStatus) {
        this.reviewStatus = reviewStatus;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter racing with this pass leaves its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReviewStatusBean reviewStatus = this.reviewStatus;
        String dealerSid = null;
        String redBtnText = null;
        // Mask 3 matches bit 1 (bean replaced) or bit 2 (full rebind); either one recomputes every
        // value.
        long reviewStatusDirty = dirtyFlags & 3L;
        String companyName;
        String statusTitle;
        int drawable;
        String grayBtnText;
        int redBtnVisibility;
        String userSidText;
        int passVisibility;
        String dealerSidText;
        int grayBtnVisibility;
        String statusReason;
        String addressDetail;
        if (reviewStatusDirty != 0L) {
            boolean redBtnVisible;
            boolean pass;
            boolean grayBtnVisible;
            String userSid;
            // A null bean makes every text null, every visibility flag false and the image
            // resource 0, which hides both buttons and the user SID line.
            if (reviewStatus != null) {
                dealerSid = reviewStatus.getDealerSid();
                companyName = reviewStatus.getCompanyName();
                redBtnVisible = reviewStatus.isRedBtnVisible();
                statusTitle = reviewStatus.getStatusTitle();
                grayBtnText = reviewStatus.getGrayBtnText();
                statusReason = reviewStatus.getStatusReason();
                pass = reviewStatus.isPass();
                addressDetail = reviewStatus.getAddressDetail();
                redBtnText = reviewStatus.getRedBtnText();
                userSid = reviewStatus.getUserSid();
                grayBtnVisible = reviewStatus.isGrayBtnVisible();
                drawable = reviewStatus.getDrawable();
            } else {
                userSid = null;
                companyName = null;
                statusTitle = null;
                grayBtnText = null;
                statusReason = null;
                addressDetail = null;
                redBtnText = null;
                redBtnVisible = false;
                drawable = 0;
                pass = false;
                grayBtnVisible = false;
            }
            // mark which branch of each visibility condition was taken
            if (reviewStatusDirty != 0L) {
                dirtyFlags |= redBtnVisible ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= pass ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= grayBtnVisible ? 8L : 4L;
            }
            // The dealer and user SID lines are a label resource with the raw SID appended after
            // it.
            dealerSidText = mboundView2.getResources().getString(R.string.label_dealer_sid) + dealerSid;
            // Each boolean maps to VISIBLE or GONE, so a hidden button or SID line also gives up
            // its layout space.
            redBtnVisibility = redBtnVisible ? View.VISIBLE : View.GONE;
            passVisibility = pass ? View.VISIBLE : View.GONE;
            userSidText = mboundView6.getResources().getString(R.string.label_user_sid) + userSid;
            grayBtnVisibility = grayBtnVisible ? View.VISIBLE : View.GONE;
        } else {
            dealerSidText = null;
            addressDetail = null;
            companyName = null;
            userSidText = null;
            statusTitle = null;
            grayBtnText = null;
            statusReason = null;
            grayBtnVisibility = 0;
            passVisibility = 0;
            redBtnVisibility = 0;
            drawable = 0;
        }
        // The zeros from the else branch are never applied, because this guard uses the same mask
        // as the compute step.
        if ((dirtyFlags & 3L) != 0L) {
            // The reject button follows the bean's gray-button values and the approve button its
            // red-button values; mboundView6 is shown only when isPass is true.
            this.rejectButton.setVisibility(grayBtnVisibility);
            TextViewBindingAdapter.setText(this.rejectButton, grayBtnText);
            this.approveButton.setVisibility(redBtnVisibility);
            TextViewBindingAdapter.setText(this.approveButton, redBtnText);
            TextViewBindingAdapter.setText(this.mboundView1, companyName);
            TextViewBindingAdapter.setText(this.mboundView2, dealerSidText);
            TextViewBindingAdapter.setText(this.mboundView3, addressDetail);
            // The image is set as a background from the bean's resource id, which is 0 when the
            // bean is null.
            ViewRes.setBackground(this.mboundView4, drawable);
            TextViewBindingAdapter.setText(this.mboundView5, statusTitle);
            this.mboundView6.setVisibility(passVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, userSidText);
            TextViewBindingAdapter.setText(this.mboundView7, statusReason);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 1, which does no harm because bit 2 alone rebinds
            // everything.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (local field count 0), so every field change is ignored.
        return false;
    }
}
