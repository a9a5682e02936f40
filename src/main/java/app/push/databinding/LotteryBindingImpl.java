/*
 * Binds a lottery record item to its row. The display text, action text and special-prize flag
 * come from the item, the award type and name come from its bean, and the bean is also given to
 * the nested date bar. Setters and change listeners set bits in mDirtyFlags and schedule a rebind.
 * executeBindings snapshots the bits and refreshes only the views they cover, while onFieldChange
 * handles two local fields: the item and the date bar.
 */
package app.push.databinding;

import androidx.annotation.Nullable;

import app.message.MessageType;

public class LotteryBindingImpl extends AbstractLotteryBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root layout, 1 to 5 are the bound views, 6 is the included date bar,
        // and 7 to 9 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"message_record_date_bar"},
            new int[] {6},
            new int[] {com.dalsabex.push.R.layout.message_record_date_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsabex.push.R.id.iv_right_arrow, 7);
        sViewsWithIds.put(com.dalsabex.push.R.id.guide_line, 8);
        sViewsWithIds.put(com.dalsabex.push.R.id.tv_lottery_gift_title, 9);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public LotteryBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Declares two local fields to observe, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (app.push.databinding.MessageRecordDateBarBase) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.root.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.rewardText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x8, which both masks 0xd and 0x9 include, so the
                // next pass refreshes every view.
                mDirtyFlags = 0x8L;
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
            // The cast throws ClassCastException if the value under this id is not a LotteryItem;
            // other ids return false.
            setItem((app.push.message.LotteryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@androidx.annotation.Nullable app.push.message.LotteryItem item) {
        // Moves the change listener at local field 0 to the new item, so its later changes reach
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
                return onItemChanged((app.push.message.LotteryItem) object, fieldId);
            case 1 :
                return onDateBarChanged((app.push.databinding.MessageRecordDateBarBase) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(app.push.message.LotteryItem item, int fieldId) {
        // VIEW_TYPE_NONE marks the whole item as changed (0x1). VIEW_TYPE_TITLE sets 0x4, which
        // refreshes the award texts and the date bar but not the visibility, value text or date
        // text.
        if (fieldId == MessageType.VIEW_TYPE_NONE) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == MessageType.VIEW_TYPE_TITLE) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDateBarChanged(app.push.databinding.MessageRecordDateBarBase dateBarBinding, int fieldId) {
        // A date bar change sets 0x2, which neither 0xd nor 0x9 covers, so that pass only
        // re-executes the date bar at the end.
        if (fieldId == MessageType.VIEW_TYPE_NONE) {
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
        int itemIsSpecialPrizeViewGONEViewVISIBLE = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so bits set during binding survive for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemDisplayText = null;
        java.lang.String itemBeanAwardType = null;
        java.lang.String itemBeanAwardName = null;
        app.push.message.LotteryItem item = this.item;
        java.lang.String bindingHintActionText = null;
        boolean itemIsSpecialPrize = false;
        com.dalsabex.push.bean.LotteryBean itemBean = null;

        // 0xd combines item (0x1), item property change (0x4) and invalidate all (0x8); 0x9 leaves
        // out the property change.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                    if (item != null) {
                        // read item.displayText
                        itemDisplayText = item.getDisplayText();
                        // read item.specialPrize
                        itemIsSpecialPrize = item.isSpecialPrize();
                        // read item.actionText
                        bindingHintActionText = item.getActionText();
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemIsSpecialPrize) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read item.specialPrize ? View.GONE : View.VISIBLE
                    itemIsSpecialPrizeViewGONEViewVISIBLE = ((itemIsSpecialPrize) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                if (item != null) {
                    // read item.bean
                    itemBean = item.getBean();
                }
                // Without a bean both award strings stay null, so the title and reward texts are
                // blanked.
                if (itemBean != null) {
                    // read item.bean.awardType
                    itemBeanAwardType = itemBean.getAwardType();
                    // read item.bean.awardName
                    itemBeanAwardName = itemBean.getAwardName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The date bar's message is null whenever the item or its bean is null.
            this.dateBarBinding.setMessage(itemBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemBeanAwardType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, itemBeanAwardName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Visibility applies to the constraint layout held in root, not to rootLayout.
            this.root.setVisibility(itemIsSpecialPrizeViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemDisplayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, bindingHintActionText);
        }
        // Executes the date bar's pending bindings within this pass, which is the only refresh a
        // lone 0x2 causes.
        executeBindingsOn(dateBarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): date bar change
        flag 2 (0x4L): item property change
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): item.specialPrize is false
        flag 5 (0x20L): item.specialPrize is true
    */
}
