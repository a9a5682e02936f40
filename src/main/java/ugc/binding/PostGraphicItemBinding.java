/*
 * Binds one graphic post row on top of PostGraphicItemBindingBase, which holds the view fields and
 * the bindable item and handler. The setters store the variables, set dirty bits and request a
 * rebind. executeBindings reads the helper and its post bean once and writes texts, visibility
 * values, the cover image and its background into the views; it attaches the four click listeners
 * only on a full invalidation. onClick sends clicks from the row, cover image and the two icons to
 * the handler's onItemChildClick with the post bean. The dirty bits are shared between the setters
 * and the binding pass under synchronized(this).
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

import app.image.binding.AvatarBindingAdapter;
import app.address.databinding.adapter.ViewBindingAdapters;
import app.richtext.StringUtils;
import com.dalsabex.base.ui.textview.showall.ShowAllTextView;
import com.dalsabex.base.ui.widget.HikCheckBox;
import com.dalsabex.base.ui.widget.RoundImageView;
import com.hikvision.ugc.R;
import com.hikvision.ugc.bean.PostItemBean;
import com.hikvision.ugc.postlist.widget.PostAddressAndTagWdiget;
import com.hikvision.ugc.postlist.widget.PostGraphicListWidget;
import com.hikvision.ugc.postlist.widget.toolbar.PostActionToolBar;
import app.feature.ugc.BR;
import app.feature.ugc.generated.callback.ActionListener;
import app.post.ui.PostItemClickListener;
import app.post.ui.PostItemHelper;

/**
 * Implements ActionListener.ActionCallback so the four listeners can route clicks back here by id.
 */
public class PostGraphicItemBinding extends PostGraphicItemBindingBase implements ActionListener.ActionCallback {

    /**
     * Null because mapBindings is given no included sub-layouts to resolve for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The graphic list (slot 9), tags view (10), divider (11) and toolbar (12) are found by layout
     * id. mapBindings fills slots 0 to 8 from the views' binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pglwGraphics, 9);
        sViewsWithIds.put(R.id.paatTags, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.patbToolBar, 12);
    }

    /**
     * Pending work as bits: 0x1 means the item changed, 0x2 the handler changed, 0x4 a full
     * invalidation that also attaches the listeners. The value starts at -1, and the constructor's
     * invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 2, assigned here because the base constructor takes only the other twelve views; it is
     * visible only when the helper reports a VIP user.
     */
    @NonNull
    public final ImageView actionIcon;
    /**
     * The digit in each name is not its ActionListener id: mCallback5 is id 3, mCallback2 id 1,
     * mCallback6 id 4 and mCallback4 id 2.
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
    public PostGraphicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }


    /**
     * invalidateAll comes last, once every view field and listener is set, so the first binding
     * pass both fills the views and attaches the listeners.
     */
    public PostGraphicItemBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Passes 0 observed local fields, with the slots in the base constructor's parameter
        // order. For example, slot 9 becomes graphicList and slot 1 becomes coverImage.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[11]
                , (HikCheckBox) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (PostAddressAndTagWdiget) bindings[10]
                , (PostActionToolBar) bindings[12]
                , (PostGraphicListWidget) bindings[9]
                , (RoundImageView) bindings[1]
                , (ShowAllTextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                );
        // Clears the binding tags mapBindings used. The graphic list, tags view, divider and
        // toolbar were found by id, so they are not cleared.
        this.root.setTag(null);
        this.checkBox.setTag(null);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.actionIcon = (ImageView) bindings[2];
        this.actionIcon.setTag(null);
        this.coverImage.setTag(null);
        this.contentText.setTag(null);
        this.addressText.setTag(null);
        this.nickNameText.setTag(null);
        // Ties this binding to the root view so that it can later be fetched from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new ActionListener(this, 3);
        // Each ActionListener calls onClick with its own id; the clicked view passed along is what
        // tells the sources apart.
        mCallback2 = new ActionListener(this, 1);
        mCallback6 = new ActionListener(this, 4);
        mCallback4 = new ActionListener(this, 2);
        invalidateAll();
    }

    /**
     * Returns false for any id other than BR.item and BR.handler so the caller knows the variable
     * was not taken. A value of the wrong type throws ClassCastException at the cast.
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
     * Stores the helper, then sets bit 0x1 under the lock, so a running binding pass either sees
     * both or leaves the bit for the next one. A null helper makes the next pass hide the gated
     * views and clear the texts.
     */
    public void setItem(@Nullable PostItemHelper Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is never tested in executeBindings, because onClick reads the handler field when a
     * click happens.
     */
    public void setHandler(@Nullable PostItemClickListener Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Copies and clears the bits under the lock and then uses only the copy. A setter that runs
     * mid-pass leaves its bit for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep their names even where these differ from their sources: normalStyle
        // holds specialType, special holds vipUser, back holds liveStyled, pictureId holds the
        // dateAndTitle string, avatarBorderColor holds avatarBorderRes and addressVisible gates
        // the check box.
        String content = null;
        int primaryVisible = 0;
        int avatarBorderColor = 0;
        int actionVisible = 0;
        boolean normalStyle = false;
        int secondaryVisible = 0;
        String followText = null;
        int addressVisible = 0;
        int dateTitleVisible = 0;
        boolean special = false;
        boolean back = false;
        String nickName = null;
        PostItemBean item = null;
        String pictureId = null;
        boolean followShow = false;
        String avatarUrl = null;
        // The local named item is the post bean read later, while this.item is the helper. Both
        // variables are read once so the whole pass uses the same values.
        PostItemHelper Item = this.item;
        PostItemClickListener Handler = handler;

        // Runs on bit 0x1 or 0x4. For example, dirty 0x2 gives 0x2 & 0x5 = 0, so a handler-only
        // change skips all view work.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null helper every flag stays false, so every gated view becomes GONE (8)
                // and every text becomes null.
                if (Item != null) {
                    // read Item.avatarBorderRes
                    avatarBorderColor = Item.getAvatarBorderRes();
                    // read Item.specialType
                    normalStyle = Item.isSpecialType();
                    // read Item.vipUser
                    special = Item.isVipUser();
                    // read Item.postItem
                    item = Item.getPostItem();
                    // read Item.liveStyled
                    back = Item.isLiveStyled();
                    // read Item.followText
                    followText = Item.getFollowText();
                    // read Item.shouldShowFollow()
                    followShow = Item.shouldShowFollow();
                    // read Item.dateAndTitle
                    pictureId = Item.getDateAndTitle();
                }
            // Records each branch in local bits only. The outer 0x5 test has already passed, so
            // each repeated test here holds.
            if((dirtyFlags & 0x5L) != 0) {
                if(normalStyle) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(special) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Each gated view follows one helper flag: liveStyled shows primaryImage, specialType
            // secondaryImage, vipUser actionIcon and shouldShowFollow the check box. For example,
            // liveStyled false hides primaryImage.
            if((dirtyFlags & 0x5L) != 0) {
                if(back) {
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
                primaryVisible = back ? 0 : 8;
                // read normalStyle ? VISIBLE : GONE
                secondaryVisible = normalStyle ? 0 : 8;
                // read special ? VISIBLE : GONE
                actionVisible = special ? 0 : 8;
                // read followShow ? VISIBLE : GONE
                addressVisible = followShow ? 0 : 8;
            // read StringUtils.hasText(Item.getDateAndTitle())
            boolean StringUtilsIsNotBlankItemGetDateAndTitleVar = StringUtils.hasText(pictureId);
            // addressText shows the dateAndTitle string and is visible only when
            // StringUtils.hasText accepts it.
            if((dirtyFlags & 0x5L) != 0) {
                if(StringUtilsIsNotBlankItemGetDateAndTitleVar) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read StringUtilsIsNotBlankItemGetDateAndTitleVar ? VISIBLE : GONE
                dateTitleVisible = StringUtilsIsNotBlankItemGetDateAndTitleVar ? 0 : 8;

            // Post text comes from the bean's normal content, not the helper's content. A null
            // bean leaves the content, nick name and avatar URL null.
            if (item != null) {
                // read item.getNormalContent()
                content = item.getNormalContent();
                // read item.getUserName()
                nickName = item.getUserName();
                // read item.getPicUrl()
                avatarUrl = item.getPicUrl();
            }
        }
        // Listeners are attached only on bit 0x4, which the constructor sets, so item or handler
        // updates do not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(mCallback2);
            this.primaryImage.setOnClickListener(mCallback5);
            this.secondaryImage.setOnClickListener(mCallback6);
            this.coverImage.setOnClickListener(mCallback4);
        }
        // The cover image loads the avatar from picUrl and takes avatarBorderRes as its
        // background.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.checkBox, followText);
            this.checkBox.setVisibility(addressVisible);
            this.primaryImage.setVisibility(primaryVisible);
            this.secondaryImage.setVisibility(secondaryVisible);
            this.actionIcon.setVisibility(actionVisible);
            AvatarBindingAdapter.loadAvatar(this.coverImage, avatarUrl);
            ViewBindingAdapters.setBackground(this.coverImage, avatarBorderColor);
            this.contentText.setAllText(content);
            TextViewBindingAdapter.setText(this.addressText, pictureId);
            this.addressText.setVisibility(dateTitleVisible);
            TextViewBindingAdapter.setText(this.nickNameText, nickName);
        }
    }

    /**
     * Overwrites the bits with 0x4. That is enough, since 0x4 triggers all the item work and 0x2
     * drives none.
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
     * Each case reads item and handler at click time. When both are non-null it calls
     * onItemChildClick with the clicked view and the helper's post bean; otherwise the click is
     * ignored.
     */
    @Override
    public final void onClick(int callbackId, View arg0) {
        switch(callbackId) {
            // Id 1 is the row. Id 2 is the cover image, id 3 primaryImage and id 4 secondaryImage;
            // every case behaves the same.
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean FilterJavaLangObjectNull = false;
                // item
                PostItemHelper Item = this.item;
                // handler != null
                boolean sortJavaLangObjectNull = false;
                // handler
                PostItemClickListener Handler = this.handler;



                sortJavaLangObjectNull = (Handler) != (null);
                if (sortJavaLangObjectNull) {



                    FilterJavaLangObjectNull = (Item) != (null);
                    if (FilterJavaLangObjectNull) {



                        // The post bean is passed as getPostItem returns it, null included.
                        Handler.onItemChildClick(arg0, Item.getPostItem());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean FilterJavaLangObjectNull = false;
                // item
                PostItemHelper Item = this.item;
                // handler != null
                boolean sortJavaLangObjectNull = false;
                // handler
                PostItemClickListener Handler = this.handler;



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
                // item != null
                boolean FilterJavaLangObjectNull = false;
                // item
                PostItemHelper Item = this.item;
                // handler != null
                boolean sortJavaLangObjectNull = false;
                // handler
                PostItemClickListener Handler = this.handler;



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
                // item != null
                boolean FilterJavaLangObjectNull = false;
                // item
                PostItemHelper Item = this.item;
                // handler != null
                boolean sortJavaLangObjectNull = false;
                // handler
                PostItemClickListener Handler = this.handler;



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
     * show only after setItem or invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
