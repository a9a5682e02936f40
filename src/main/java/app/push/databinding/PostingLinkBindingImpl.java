/*
 * Binds a posting item to its row. The item's picture URL is loaded into the image view held as
 * arrowIcon, its headline goes into adminText and its display text into subtitleText. The item's
 * bean goes to the nested date bar. Setting or changing the item sets bits in mDirtyFlags and
 * schedules a rebind, and executeBindings applies only the views those bits cover.
 */
package app.push.databinding;

import androidx.annotation.Nullable;

import app.message.MessageType;

public class PostingLinkBindingImpl extends AbstractPostingLinkBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root layout, 1 to 3 are the bound views, 4 is the included date
        // bar, and 5 and 6 are the image and text found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"message_record_date_bar"},
            new int[] {4},
            new int[] {com.dalsabex.push.R.layout.message_record_date_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsabex.push.R.id.ivAdmin, 5);
        sViewsWithIds.put(com.dalsabex.push.R.id.tvAdmin, 6);
    }
    // views
    @androidx.annotation.Nullable
    public final app.push.databinding.MessageRecordDateBarBase dateBarBinding;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView adminText;

    public PostingLinkBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PostingLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // avatarIcon and titleText come from slots 5 and 6, and executeBindings never writes to
        // them.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.arrowIcon.setTag(null);
        this.dateBarBinding = (app.push.databinding.MessageRecordDateBarBase) bindings[4];
        setContainedBinding(this.dateBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // adminText is declared in this class rather than the base, so it is assigned here from
        // slot 3.
        this.adminText = (android.widget.TextView) bindings[3];
        this.adminText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x4, which both masks include, so the next pass
                // refreshes every view.
                mDirtyFlags = 0x4L;
        }
        dateBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (MessageType.VIEW_TYPE_CONTENT == variableId) {
            // The cast throws ClassCastException for a non-PostingMessage under this id; other ids
            // return false.
            setItem((app.push.message.PostingMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@androidx.annotation.Nullable app.push.message.PostingMessage item) {
        // Moves the change listener at local field 0 to the new item, so its changes reach
        // onItemChanged.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MessageType.VIEW_TYPE_CONTENT);
        super.requestRebind();
    }
    @Override
    public  void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dateBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((app.push.message.PostingMessage) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(app.push.message.PostingMessage item, int fieldId) {
        // VIEW_TYPE_NONE counts as a new item (0x1). VIEW_TYPE_TITLE sets 0x2, which only passes
        // the bean to the date bar again and leaves the image and texts as they are.
        if (fieldId == MessageType.VIEW_TYPE_NONE) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == MessageType.VIEW_TYPE_TITLE) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Copy and reset under the lock, so changes during binding set bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemDisplayText = null;
        app.push.message.PostingMessage item = this.item;
        java.lang.String itemPicUrl = null;
        java.lang.String itemHeadline = null;
        com.dalsabex.push.bean.PostingBean itemBean = null;

        // The item's fields are read only under 0x5, and its bean under 0x7. Example: a lone 0x2
        // fails the 0x5 test, so just the bean is read.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.displayText
                    itemDisplayText = item.getDisplayText();
                    // read item.picUrl
                    itemPicUrl = item.getPicUrl();
                    // read item.headline
                    itemHeadline = item.getHeadline();
                }
            }

                if (item != null) {
                    // read item.bean
                    itemBean = item.getBean();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Image loading goes through ImageBindingAdapters.loadMessageImage, which receives a
            // null URL when the item is null.
            app.image.binding.ImageBindingAdapters.loadMessageImage(this.arrowIcon, itemPicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adminText, itemHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemDisplayText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The date bar's message is null when the item is null.
            this.dateBarBinding.setMessage(itemBean);
        }
        // Executes the date bar's pending bindings in this same pass.
        executeBindingsOn(dateBarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item property change
        flag 2 (0x4L): invalidate all
    */
}
