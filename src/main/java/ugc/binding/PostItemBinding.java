/*
 * Binds one post list row. A post item helper supplies visibility flags, image URLs and texts, and
 * a click handler receives clicks on the row and on four of its images. Bit 1 of the dirty flags
 * marks a new helper, bit 2 a new handler and bit 4 a full invalidate. executeBindings rewrites
 * all view content when bit 1 or 4 is set, and attaches the five click listeners only on bit 4.
 * Clicks go through onClick, which reads the helper and handler as they are at click time, so a
 * handler change needs no view update.
 */
package ugc.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsabex.base.ui.textview.showall.ShowAllTextView;
import com.dalsabex.base.ui.widget.HikCheckBox;
import com.dalsabex.base.ui.widget.RoundImageView;
import com.hikvision.ugc.R;
import com.hikvision.ugc.bean.PostItemBean;
import com.hikvision.ugc.postlist.widget.PostAddressAndTagWdiget;
import com.hikvision.ugc.postlist.widget.toolbar.PostActionToolBar;

import app.image.binding.AvatarBindingAdapter;
import app.image.binding.ImageBindingAdapters;
import app.richtext.StringUtils;
import app.address.databinding.adapter.ViewBindingAdapters;
import app.feature.ugc.BR;
import app.feature.ugc.generated.callback.ActionListener;
import app.post.ui.PostItemClickListener;
import app.post.ui.PostItemHelper;

public class PostItemBinding extends PostItemBindingBase implements ActionListener.ActionCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with bit 4, so the
     * first executeBindings both fills the views and attaches the listeners.
     */
    public long mDirtyFlags = -1L;

    /**
     * Text view at tag index 10 that shows the post duration.
     */
    @NonNull
    public final TextView mboundView10;

    /**
     * Image at index 2 whose visibility follows the helper's VIP check.
     */
    @NonNull
    public final ImageView mboundView2;

    /**
     * The five listeners are created once in the constructor, each with this binding and a source
     * id from 1 to 5. They are attached to views only in executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback10;

    @Nullable
    public final android.view.View.OnClickListener mCallback11;

    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    @Nullable
    public final android.view.View.OnClickListener mCallback9;


    static {
        sIncludes = null;
        // Only the tag widget, divider and toolbar are found by id, at indices 11 to 13; indices 0
        // to 10 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paatTags, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.patbToolBar, 13);
    }

    public PostItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Setting the helper marks bit 1, so the next executeBindings refreshes every text, image and
     * visibility while leaving the click listeners as they are.
     */
    public void setPostItemViewModel(@Nullable PostItemHelper PostItemVM) {
        this.item = PostItemVM;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.postItemViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.postItemViewModel == variableId) {
            setPostItemViewModel((PostItemHelper) variable);
        } else {
            // Unknown ids return false, so the caller can tell that nothing was set.
            if (BR.clickHandler == variableId) {
                setClickHandler((PostItemClickListener) variable);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        PostItemHelper postItemViewModel;
        PostItemClickListener clickHandler;
        boolean clickHandlerSet;
        PostItemBean postItem;
        // every callback id forwards the bound post item to the click handler
        switch (sourceId) {
            // Ids 1 to 3 come from the listeners on the root, the cover image and the primary
            // image.
            case 1:
            case 2:
            case 3:
                postItemViewModel = this.item;
                clickHandler = this.handler;
                clickHandlerSet = false;
                if (clickHandler != null) {
                    clickHandlerSet = true;
                }
                // A click is dropped when either the handler or the helper is still null.
                if ((clickHandlerSet) && (postItemViewModel != null)) {
                    postItem = postItemViewModel.getPostItem();
                    clickHandler.onItemChildClick(callbackView, postItem);
                }
                break;
            // Ids 4 and 5 come from the listeners on the secondary image and the avatar image;
            // they are handled the same way as ids 1 to 3.
            case 4:
            case 5:
                postItemViewModel = this.item;
                clickHandler = this.handler;
                clickHandlerSet = false;
                if (clickHandler != null) {
                    clickHandlerSet = true;
                }
                if ((clickHandlerSet) && (postItemViewModel != null)) {
                    postItem = postItemViewModel.getPostItem();
                    clickHandler.onItemChildClick(callbackView, postItem);
                }
                break;

        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The helper is read once into a local, so every value in this pass comes from the same
        // reference.
        PostItemHelper postItemViewModel = item;
        String postitemvmFirstImageUrl = null;
        int postitemvmLiveRoomVisibility = 0;
        int postitemvmIsVipVisibility = 0;
        int postitemvmAvatarBorderRes = 0;
        String postitemvmDuration = null;
        String postitemitemUserName = null;
        String postitemvmDateAndTitle = null;
        String postitemitemPicUrl = null;
        String postitemitemNormalContent = null;
        int postitemvmFollowChecboxViewVisibility = 0;
        int postitemvmDateAndTitleVisibility = 0;
        int postitemvmSpecialVisibility = 0;
        String postitemvmFollowChecboxViewText = null;
        // 5 is bits 1 and 4, so a new helper or a full invalidate recomputes the values. A
        // handler-only change (flags 2) skips this block and leaves the views as they are.
        if ((dirtyFlags & 5L) != 0L) {
            boolean postisSpecial = false;
            boolean postitemvmIsVip = false;
            boolean postitemvmLiveRoomBoolean = false;
            boolean postitemvmFollowChecboxViewBoolean = false;
            PostItemBean postItem = null;
            // With a null helper, every text and URL stays null, every boolean stays false and the
            // border resource stays 0.
            if (postItemViewModel != null) {
                postitemvmAvatarBorderRes = postItemViewModel.getAvatarBorderRes();
                postisSpecial = postItemViewModel.isSpecialType();
                postitemvmIsVip = postItemViewModel.isVipUser();
                postitemvmFirstImageUrl = postItemViewModel.getFirstImageUrl();
                postItem = postItemViewModel.getPostItem();
                postitemvmLiveRoomBoolean = postItemViewModel.isLiveStyled();
                postitemvmFollowChecboxViewText = postItemViewModel.getFollowText();
                postitemvmFollowChecboxViewBoolean = postItemViewModel.shouldShowFollow();
                postitemvmDateAndTitle = postItemViewModel.getDateAndTitle();
                postitemvmDuration = postItemViewModel.getDuration();
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= postisSpecial ? 64L : 32L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= postitemvmIsVip ? 4096L : 2048L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= postitemvmLiveRoomBoolean ? 1024L : 512L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= postitemvmFollowChecboxViewBoolean ? 16L : 8L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, a helper whose isSpecialType
            // returns false gives 8, so the secondary image is removed from the layout.
            postitemvmSpecialVisibility = postisSpecial ? 0 : 8;
            postitemvmIsVipVisibility = postitemvmIsVip ? 0 : 8;
            postitemvmLiveRoomVisibility = postitemvmLiveRoomBoolean ? 0 : 8;
            postitemvmFollowChecboxViewVisibility = postitemvmFollowChecboxViewBoolean ? 0 : 8;
            // The date and title line works the other way round from the flags above: when
            // StringUtils.isBlank reports it blank it gets 8 and is hidden, and any other text
            // gets 0.
            boolean postitemvmDateAndTitleIsBlank = StringUtils.isBlank(postitemvmDateAndTitle);
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= postitemvmDateAndTitleIsBlank ? 256L : 128L;
            }
            // The user name, content and picture URL come from the post item itself rather than
            // from the helper, and stay null when there is no item.
            if (postItem != null) {
                postitemitemUserName = postItem.getUserName();
                postitemitemNormalContent = postItem.getNormalContent();
                postitemitemPicUrl = postItem.getPicUrl();
            }
            postitemvmDateAndTitleVisibility = postitemvmDateAndTitleIsBlank ? 8 : 0;
        }
        // bit 4 is only set by invalidateAll: attach the click listeners on the full rebind
        if ((dirtyFlags & 4L) != 0L) {
            this.avatarImage.setOnClickListener(this.mCallback12);
            this.coverImage.setOnClickListener(this.mCallback11);
            this.primaryImage.setOnClickListener(this.mCallback13);
            this.root.setOnClickListener(this.mCallback9);
            this.secondaryImage.setOnClickListener(this.mCallback10);
        }
        if ((dirtyFlags & 5L) != 0L) {

            // Each view is written on every refresh, null values included, rather than only the
            // views whose values changed.
            TextViewBindingAdapter.setText(this.checkBox, postitemvmFollowChecboxViewText);
            this.checkBox.setVisibility(postitemvmFollowChecboxViewVisibility);
            this.primaryImage.setVisibility(postitemvmLiveRoomVisibility);
            this.secondaryImage.setVisibility(postitemvmSpecialVisibility);
            ImageBindingAdapters.loadProductImage(this.avatarImage, postitemvmFirstImageUrl);
            TextViewBindingAdapter.setText(this.mboundView10, postitemvmDuration);
            this.mboundView2.setVisibility(postitemvmIsVipVisibility);
            AvatarBindingAdapter.loadAvatar(this.coverImage, postitemitemPicUrl);
            // The cover image gets both a loaded picture and a background resource from
            // getAvatarBorderRes; with a null helper that resource id is 0.
            ViewBindingAdapters.setBackground(this.coverImage, postitemvmAvatarBorderRes);
            // The content widget is filled through its own setAllText rather than through a text
            // adapter.
            this.contentText.setAllText(postitemitemNormalContent);
            TextViewBindingAdapter.setText(this.addressText, postitemvmDateAndTitle);
            this.addressText.setVisibility(postitemvmDateAndTitleVisibility);
            TextViewBindingAdapter.setText(this.nickNameText, postitemitemUserName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Only bit 4 is set, and both the listener block and the content block test for it.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Marks bit 2 only; no view depends on the handler, since onClick reads this field when a
     * click arrives.
     */
    public void setClickHandler(@Nullable PostItemClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public PostItemBinding(DataBindingComponent binds, View view, Object[] bindings) {
        // Passes the root, tagged and id-mapped views to the base class by index, then clears the
        // binding tags of the views that this class writes.
        super(binds, view, 0, (ConstraintLayout) bindings[0], (View) bindings[12], (HikCheckBox) bindings[5], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[9], (PostAddressAndTagWdiget) bindings[11], (PostActionToolBar) bindings[13], (RoundImageView) bindings[1], (ShowAllTextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6]);
        this.root.setTag(null);
        this.checkBox.setTag(null);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.coverImage.setTag(null);
        this.contentText.setTag(null);
        this.addressText.setTag(null);
        this.nickNameText.setTag(null);
        setRootTag(view);
        // The listeners are created after the views are assigned and before invalidateAll, so they
        // exist by the first executeBindings, which attaches them.
        mCallback10 = new ActionListener(this, 4);
        mCallback11 = new ActionListener(this, 2);
        mCallback12 = new ActionListener(this, 5);
        mCallback13 = new ActionListener(this, 3);
        mCallback9 = new ActionListener(this, 1);
        invalidateAll();
    }
}
