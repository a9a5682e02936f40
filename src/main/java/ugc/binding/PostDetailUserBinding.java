/*
 * Fills a post author header from a PostDetailUserBean: avatar, name, date text and a VIP badge.
 * setUserBean stores the bean, sets dirty bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings takes and clears the flags under the lock, reads the bean's values once,
 * then writes all four views whenever either bit is set.
 */
package ugc.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsabex.base.ui.widget.RoundImageView;
import com.hikvision.ugc.R;
import com.hikvision.ugc.bean.PostDetailUserBean;

import app.image.binding.AvatarBindingAdapter;
import app.feature.ugc.BR;

public class PostDetailUserBinding extends PostDetailUserBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView dateView;

    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView0;

    @NonNull
    public final ImageView vipBadge;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is found by id, at index 5. The root and indices 1 to 4 come from
        // binding tags, and the constructor clears those tags.
        sViewsWithIds.put(R.id.guideLine, 5);
    }

    public PostDetailUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root, four tagged views and the guideline.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.userBean == variableId) {
            setUserBean((PostDetailUserBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        int userIsVip = 0;
        String userAvatar = null;
        int vipBadgeShowVis = 0;
        String dateText = null;
        String nameText = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PostDetailUserBean userInfo = this.userBean;
        // A null bean leaves the defaults: the avatar URL and texts stay null and isVip is treated
        // as 0, so the badge is hidden.
        if ((dirtyFlags & 3L) != 0) {
            if (userInfo != null) {
                userAvatar = userInfo.getUserAvatar();
                userIsVip = userInfo.isVip();
                dateText = userInfo.getDateMessage();
                nameText = userInfo.getName();
            }
            boolean vipShown = userIsVip != 0;
            if (vipShown) {
                dirtyFlags |= 8L;
            } else {
                dirtyFlags |= 4L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. A bean whose isVip returns 1 shows the
            // badge; one that returns 0 removes it from the layout.
            vipBadgeShowVis = vipShown ? 0 : 8;
        }
        // This is the same test as above, so the views are written for both a new bean and a full
        // invalidate, even when the bean is null.
        if ((dirtyFlags & 3L) != 0) {
            this.vipBadge.setVisibility(vipBadgeShowVis);
            TextViewBindingAdapter.setText(this.dateView, dateText);
            AvatarBindingAdapter.loadAvatar(this.ivAvatar, userAvatar);
            TextViewBindingAdapter.setText(this.tvName, nameText);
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

    public void setUserBean(@Nullable PostDetailUserBean userDetail) {
        super.userBean = userDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.userBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    public PostDetailUserBinding(DataBindingComponent binds, View view, Object[] bindings) {
        // Index 5 is the id-mapped guideline, 1 the avatar and 3 the name. The badge at 2 and the
        // date view at 4 are kept as fields of this class.
        super(binds, view, 0, (Guideline) bindings[5], (RoundImageView) bindings[1], (TextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vipBadge = (ImageView) bindings[2];
        this.vipBadge.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
