/*
 * Binds a message item to its row. The item's reason and action text go to the title and subtitle,
 * its bean's reference head and title go to the time and content texts, and the bean itself goes
 * to the included date bar. Setting or changing the item sets bits in mDirtyFlags and schedules a
 * rebind, and executeBindings later applies only what those bits cover.
 */
package app.push.databinding;

import androidx.annotation.Nullable;

import app.message.MessageType;

public class MessageBindingImpl extends AbstractMessageBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root layout, 1 to 4 are the four texts, 5 is the included date
        // bar, and 6 and 7 are the constraint layout and image view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"message_record_date_bar"},
            new int[] {5},
            new int[] {com.dalsabex.push.R.layout.message_record_date_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsabex.push.R.id.cl_news_container, 6);
        sViewsWithIds.put(com.dalsabex.push.R.id.iv_right_arrow, 7);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.Nullable
    public final app.push.databinding.MessageRecordDateBarBase dateBarBinding;

    public MessageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings fills an eight-slot array by those indices from the inflated tree; the other
        // constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 5 holds a nested binding, not a view, and it is registered as contained.
        this.dateBarBinding = (app.push.databinding.MessageRecordDateBarBase) bindings[5];
        setContainedBinding(this.dateBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x4; both masks in executeBindings include it, so
                // every view is refreshed next pass.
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
        // Pending work in the date bar also counts as pending here.
        if (dateBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (MessageType.VIEW_TYPE_CONTENT == variableId) {
            // The cast throws ClassCastException for a non-MessageItem under this id; other ids
            // return false.
            setItem((app.push.message.MessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@androidx.annotation.Nullable app.push.message.MessageItem item) {
        // Moves the change listener at local field 0 to the new item.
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
                return onItemChanged((app.push.message.MessageItem) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(app.push.message.MessageItem item, int fieldId) {
        // VIEW_TYPE_NONE is treated like a new item (0x1). VIEW_TYPE_TITLE sets 0x2, which
        // refreshes the time, content and date bar but not the title or subtitle.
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
            // Copy and reset under the lock, so concurrent changes set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemReason = null;
        java.lang.String bindingHintActionText = null;
        java.lang.String itemBeanReferenceHead = null;
        app.push.message.MessageItem item = this.item;
        java.lang.String itemBeanReferenceTitle = null;
        com.dalsabex.push.bean.MessageBean itemBean = null;

        // Example: a new item sets 0x1, and 0x1 is inside both 0x7 and 0x5, so all four texts and
        // the date bar update. A lone 0x2 skips the reason and action text.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.reason
                    itemReason = item.getReason();
                    // read item.actionText
                    bindingHintActionText = item.getActionText();
                }
            }

                if (item != null) {
                    // read item.bean
                    itemBean = item.getBean();
                }
                // A null item or bean leaves both reference strings null, which blanks the time
                // and content texts.
                if (itemBean != null) {
                    // read item.bean.referenceHead
                    itemBeanReferenceHead = itemBean.getReferenceHead();
                    // read item.bean.referenceTitle
                    itemBeanReferenceTitle = itemBean.getReferenceTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.dateBarBinding.setMessage(itemBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemBeanReferenceHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemBeanReferenceTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, bindingHintActionText);
        }
        // Runs the date bar's bindings in this pass, after its message is set.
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
