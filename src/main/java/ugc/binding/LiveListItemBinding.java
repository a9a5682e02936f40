/*
 * Binds one live-styled post row. The constructor takes the 13 views located by
 * ViewDataBinding.mapBindings. setItem and setHandler store a PostItemHelper and a
 * PostItemClickListener, set dirty bits and request a rebind. executeBindings reads the helper
 * once, turns its flags into visibility values and texts, and pushes them into the views; it
 * attaches the click listeners only on a full invalidation. Clicks on the row, avatar, like icon
 * and comment icon reach onClick through ActionListener and go to the handler with the post bean.
 * The dirty-bit field is shared by the setters and the binding pass and is guarded by
 * synchronized(this).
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

import app.address.databinding.adapter.ViewBindingAdapters;
import app.image.binding.AvatarBindingAdapter;
import app.richtext.StringUtils;
import com.dalsabex.base.ui.textview.showall.ShowAllTextView;
import com.dalsabex.base.ui.widget.HikCheckBox;
import com.dalsabex.base.ui.widget.RoundImageView;
import com.hikvision.ugc.R;
import com.hikvision.ugc.bean.PostItemBean;
import com.hikvision.ugc.live.list.widget.LiveListGrahpicWidget;
import com.hikvision.ugc.postlist.widget.PostAddressAndTagWdiget;
import com.hikvision.ugc.postlist.widget.toolbar.PostActionToolBar;
import app.feature.ugc.BR;
import app.feature.ugc.generated.callback.ActionListener;
import app.post.binding.LivePostBindingAdapter;
import app.post.ui.PostItemClickListener;
import app.post.ui.PostItemHelper;

/**
 * Receives ActionListener callbacks by id and reads the inherited postItemHelper and
 * itemClickListener fields, together with the inherited view fields set through the superclass
 * constructor.
 */
public class LiveListItemBinding extends PostListItemBinding implements ActionListener.ActionCallback {

    /**
     * Null because mapBindings is given no included sub-layouts to resolve for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots in the bindings array: tags view at 10, divider at 11, toolbar at
     * 12. mapBindings fills the other slots, 0 to 9, from the views' binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.paatTags, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.patbToolBar, 12);
    }

    /**
     * Pending work as bits: 0x1 means the item changed, 0x2 the handler changed, 0x4 a full
     * invalidation that also attaches the listeners. The field starts at -1 (all bits), but the
     * constructor's invalidateAll replaces that with 0x4. executeBindings sets bits 0x8 to 0x1000
     * only on its local copy.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 2 of the bindings array, assigned here because the superclass constructor takes only
     * the other twelve views; it is visible only when the helper reports a VIP user.
     */
    @NonNull
    public final ImageView actionIcon;
    /**
     * Created once in the constructor. The digit in each name is not its ActionListener id:
     * mCallback5 is id 3, mCallback2 is id 1, mCallback6 is id 4 and mCallback4 is id 2.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;

    /**
     * mapBindings returns an array of 13 views, indexed as the second constructor expects.
     */
    public LiveListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }


    /**
     * invalidateAll runs last, after every view field and listener is set, so the first
     * executeBindings sees bit 0x4 and both fills the views and attaches the listeners.
     */
    public LiveListItemBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Passes 0 observed local fields. The slots are listed in the superclass's parameter
        // order, not slot order: slot 0 comes first, then slot 11, slot 5, and so on.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[11]
                , (HikCheckBox) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (LiveListGrahpicWidget) bindings[9]
                , (PostAddressAndTagWdiget) bindings[10]
                , (PostActionToolBar) bindings[12]
                , (RoundImageView) bindings[1]
                , (ShowAllTextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                );
        // Clears the binding tag that mapBindings used to locate each bound view.
        this.root.setTag(null);
        this.checkBox.setTag(null);
        this.likeIcon.setTag(null);
        this.commentIcon.setTag(null);
        this.graphicWidget.setTag(null);
        this.actionIcon = (ImageView) bindings[2];
        this.actionIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        // Ties this binding to the root view so that it can later be fetched from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new ActionListener(this, 3);
        // Each ActionListener calls onClick with its own id. All four ids lead to the same handler
        // call, so only the clicked view passed along tells the sources apart.
        mCallback2 = new ActionListener(this, 1);
        mCallback6 = new ActionListener(this, 4);
        mCallback4 = new ActionListener(this, 2);
        invalidateAll();
    }

    /**
     * Entry point for callers that know only BR ids. It returns false for any other id so the
     * caller can tell the variable was not taken. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((PostItemHelper) variable);
        } else if (BR.handler == variableId) {
            setHandler((PostItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the helper, then sets bit 0x1 under the lock. A concurrent executeBindings either
     * picks up both the helper and the bit, or leaves the bit for the next pass. A null helper
     * makes the next pass clear the texts and hide the gated views.
     */
    public void setItem(@Nullable PostItemHelper Item) {
        this.postItemHelper = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which executeBindings never tests. onClick reads the handler field at click
     * time, so changing it needs no view update, although requestRebind still runs.
     */
    public void setHandler(@Nullable PostItemClickListener Handler) {
        this.itemClickListener = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Copies and clears the dirty bits under the lock, then works only on the local copy. A bit
     * that a setter sets during this pass therefore survives for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep their names even where these differ from their sources: back holds
        // specialType, followIcon holds avatarBorderRes, userActionViewVisble holds the
        // dateAndTitle string, timeContent holds the user name and item holds the post bean.
        String imageUrl = null;
        int actionVisible = 0;
        String timeContent = null;
        boolean liveStyled = false;
        boolean vipUser = false;
        int commentViewVisible = 0;
        int followIconVisible = 0;
        boolean back = false;
        int likeViewVisible = 0;
        PostItemBean item = null;
        int followIcon = 0;
        String userActionViewVisble = null;
        String userAction = null;
        String title = null;
        int timeViewVisible = 0;
        boolean followShow = false;
        // Reads both variables once, so every view in this pass sees the same helper even if
        // setItem runs meanwhile.
        PostItemHelper Item = postItemHelper;
        PostItemClickListener Handler = itemClickListener;

        // Bit 0x1 (item) or bit 0x4 (full invalidation) triggers the recompute. For example, dirty
        // 0x2 alone (only the handler changed) gives 0x2 & 0x5 = 0, and all view work is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null helper every flag stays false and every string stays null, so every
                // gated view below gets GONE (8).
                if (Item != null) {
                    // read Item.avatarBorderRes
                    followIcon = Item.getAvatarBorderRes();
                    // read Item.specialType
                    back = Item.isSpecialType();
                    // read Item.vipUser
                    vipUser = Item.isVipUser();
                    // read Item.postItem
                    item = Item.getPostItem();
                    // read Item.liveStyled
                    liveStyled = Item.isLiveStyled();
                    // read Item.content
                    title = Item.getContent();
                    // read Item.followText
                    userAction = Item.getFollowText();
                    // read Item.shouldShowFollow()
                    followShow = Item.shouldShowFollow();
                    // read Item.dateAndTitle
                    userActionViewVisble = Item.getDateAndTitle();
                }
            // These branches only record the chosen case in local bits 0x8 to 0x1000. The outer
            // 0x5 test has already passed, so each repeated test here holds.
            if((dirtyFlags & 0x5L) != 0) {
                if(back) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(vipUser) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Each gated view follows one helper flag: specialType shows the comment icon, vipUser
            // the action icon, liveStyled the like icon and shouldShowFollow the follow check box.
            // A false flag gives GONE (8); for example, vipUser false hides actionIcon.
            if((dirtyFlags & 0x5L) != 0) {
                if(liveStyled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(followShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read back ? VISIBLE : GONE
                commentViewVisible = back ? 0 : 8;
                // read vipUser ? VISIBLE : GONE
                actionVisible = vipUser ? 0 : 8;
                // read liveStyled ? VISIBLE : GONE
                likeViewVisible = liveStyled ? 0 : 8;
                // read followShow ? VISIBLE : GONE
                followIconVisible = followShow ? 0 : 8;
            // read StringUtils.hasText(Item.getDateAndTitle())
            boolean StringUtilsIsNotBlankItemGetDateAndTitleVar = StringUtils.hasText(userActionViewVisble);
            // timeText shows the dateAndTitle string only when StringUtils.hasText accepts it;
            // otherwise the view is GONE.
            if((dirtyFlags & 0x5L) != 0) {
                if(StringUtilsIsNotBlankItemGetDateAndTitleVar) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read StringUtilsIsNotBlankItemGetDateAndTitleVar ? VISIBLE : GONE
                timeViewVisible = StringUtilsIsNotBlankItemGetDateAndTitleVar ? 0 : 8;

            // A helper can return a null post bean. Then the avatar URL and user name stay null
            // while the values derived from the helper still apply.
            if (item != null) {
                // read item.getPicUrl()
                imageUrl = item.getPicUrl();
                // read item.getUserName()
                timeContent = item.getUserName();
            }
        }
        // Listeners are attached only when bit 0x4 is set. The constructor sets it, so later
        // setItem or setHandler passes do not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(mCallback2);
            this.likeIcon.setOnClickListener(mCallback5);
            this.commentIcon.setOnClickListener(mCallback6);
            this.avatarImage.setOnClickListener(mCallback4);
        }
        // The graphic widget gets the post bean itself, possibly null, through
        // LivePostBindingAdapter.bindLiveInfo. The avatar is loaded from picUrl, and
        // avatarBorderRes becomes its background.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.checkBox, userAction);
            this.checkBox.setVisibility(followIconVisible);
            this.likeIcon.setVisibility(likeViewVisible);
            this.commentIcon.setVisibility(commentViewVisible);
            LivePostBindingAdapter.bindLiveInfo(this.graphicWidget, item);
            this.actionIcon.setVisibility(actionVisible);
            AvatarBindingAdapter.loadAvatar(this.avatarImage, imageUrl);
            ViewBindingAdapters.setBackground(this.avatarImage, followIcon);
            this.contentText.setAllText(title);
            TextViewBindingAdapter.setText(this.timeText, userActionViewVisble);
            this.timeText.setVisibility(timeViewVisible);
            TextViewBindingAdapter.setText(this.nameText, timeContent);
        }
    }

    /**
     * Replaces the bits with 0x4 instead of OR-ing them in. Nothing is lost, because 0x4 triggers
     * all the item work and bit 0x2 drives none.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until executeBindings clears the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads both fields at click time, not at bind time, so a handler set after binding takes
     * effect at once. If either field is null the click is dropped.
     */
    @Override
    public final void onClick(int callbackId, View arg0) {
        switch(callbackId) {
            // Id 1 is the row listener. The avatar arrives as id 2, the like icon as id 3 and the
            // comment icon as id 4; all four cases do the same thing.
            case 1: {
                // localize variables for thread safety
                // filter != null
                boolean FilterJavaLangObjectNull = false;
                // filter
                PostItemHelper Item = this.postItemHelper;
                // sort != null
                boolean sortJavaLangObjectNull = false;
                // sort
                PostItemClickListener Handler = this.itemClickListener;



                sortJavaLangObjectNull = (Handler) != (null);
                if (sortJavaLangObjectNull) {



                    FilterJavaLangObjectNull = (Item) != (null);
                    if (FilterJavaLangObjectNull) {



                        // getPostItem() is passed as it stands, even if it returns null.
                        Handler.onItemChildClick(arg0, Item.getPostItem());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // filter != null
                boolean FilterJavaLangObjectNull = false;
                // filter
                PostItemHelper Item = this.postItemHelper;
                // sort != null
                boolean sortJavaLangObjectNull = false;
                // sort
                PostItemClickListener Handler = this.itemClickListener;



                sortJavaLangObjectNull = (Handler) != (null);
                if (sortJavaLangObjectNull) {



                    FilterJavaLangObjectNull = (Item) != (null);
                    if (FilterJavaLangObjectNull) {



                        Handler.onItemChildClick(arg0, Item.getPostItem());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // filter != null
                boolean FilterJavaLangObjectNull = false;
                // filter
                PostItemHelper Item = this.postItemHelper;
                // sort != null
                boolean sortJavaLangObjectNull = false;
                // sort
                PostItemClickListener Handler = this.itemClickListener;



                sortJavaLangObjectNull = (Handler) != (null);
                if (sortJavaLangObjectNull) {



                    FilterJavaLangObjectNull = (Item) != (null);
                    if (FilterJavaLangObjectNull) {



                        Handler.onItemChildClick(arg0, Item.getPostItem());
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // filter != null
                boolean FilterJavaLangObjectNull = false;
                // filter
                PostItemHelper Item = this.postItemHelper;
                // sort != null
                boolean sortJavaLangObjectNull = false;
                // sort
                PostItemClickListener Handler = this.itemClickListener;



                sortJavaLangObjectNull = (Handler) != (null);
                if (sortJavaLangObjectNull) {



                    FilterJavaLangObjectNull = (Item) != (null);
                    if (FilterJavaLangObjectNull) {



                        Handler.onItemChildClick(arg0, Item.getPostItem());
                    }
                }
                break;
            }
        }
    }

    /**
     * Always false, because no fields are observed (localFieldCount 0). Changes inside the helper
     * appear only after setItem or invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
