/*
 * Shows a post author's avatar, name, date and a VIP badge from a PostDetailUserBean. The
 * constructor maps six view slots, hands the guideline, avatar and name to PostUserBindingBase,
 * keeps the VIP icon and date text itself, and then requests a full rebind. setUser stores the
 * bean, marks it dirty and requests a rebind; executeBindings then reads the bean once and writes
 * every bound view.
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

public class PostUserBinding extends PostUserBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the guideline is found by id, at slot 5; the other children come from binding tags
        // at slots 1 to 4.
        viewIds.put(R.id.guideLine, 5);
    }

    /**
     * Bit 0x1 marks a new user and 0x2 a full rebind. executeBindings also ORs 0x4 or 0x8 into its
     * local copy to record which VIP branch was taken.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final TextView dateText;


    public PostUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public PostUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[5]
                , (RoundImageView) bindings[1]
                , (TextView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.vipIcon = (ImageView) bindings[2];
        this.vipIcon.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        // Tag-located views get their tags cleared; the guideline, located by id, is left
        // untouched.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PostDetailUserBean bean = this.user;


        // Either a new user or a full rebind refreshes all four views, since no view depends on a
        // single bit.
        long flagsSum = dirtyFlags & 0x3L;
        int beanVip = 0;
        boolean beanIsVip = false;
        String beanAvatar = null;
        String beanName = null;
        String beanDate = null;
        int visibilityVipTrueOrFalse = 0;


        if (flagsSum != 0) {


            // isVip() is read as an int, and any nonzero value counts as VIP. Example: isVip()
            // returning 1 gives VISIBLE, while a null user keeps beanVip at 0, so the icon goes
            // GONE and the texts and avatar are set from null.
            if (bean != null) {
                // read bean.userAvatar
                beanAvatar = bean.getUserAvatar();
                // read bean.isVip()
                beanVip = bean.isVip();
                // read bean.dateMessage
                beanDate = bean.getDateMessage();
                // read bean.name
                beanName = bean.getName();
            }
            // read bean.isVip() != 0
            beanIsVip = beanVip != 0;
            if (flagsSum != 0) {
                if (beanIsVip) {
                    dirtyFlags |= 0x1L << 3;
                } else {
                    dirtyFlags |= 0x1L << 2;
                }
            }
            // read bean.isVip() != 0 ? View.VISIBLE : View.GONE
            visibilityVipTrueOrFalse = beanIsVip ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.vipIcon.setVisibility(visibilityVipTrueOrFalse);


            TextViewBindingAdapter.setText(this.dateText, beanDate);
            AvatarBindingAdapter.loadAvatar(this.avatarImage, beanAvatar);
            TextViewBindingAdapter.setText(this.nameText, beanName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.user is taken; any other id returns false.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((PostDetailUserBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable PostDetailUserBean User) {
        this.user = User;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers hear of the new user before the rebind is scheduled, and the views change only
        // when executeBindings runs.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

}
