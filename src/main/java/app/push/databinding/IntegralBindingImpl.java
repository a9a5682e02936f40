/*
 * Binds an integral record item to its row. The item's type label and action text go to the hint
 * and subtitle, its bean's three values go to the integral texts, and the bean itself goes to the
 * included date bar. Setting the item, or a change reported by it, sets bits in mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears those bits and updates only the views
 * the set bits cover.
 */
package app.push.databinding;

import androidx.annotation.Nullable;

import app.message.MessageType;

public class IntegralBindingImpl extends AbstractIntegralBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: index 0 is the root layout, 1 to 5 are the bound text views, 6 is the
        // included date bar, and 7 to 10 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"message_record_date_bar"},
            new int[] {6},
            new int[] {com.dalsabex.push.R.layout.message_record_date_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsabex.push.R.id.ll_value_container, 7);
        sViewsWithIds.put(com.dalsabex.push.R.id.line, 8);
        sViewsWithIds.put(com.dalsabex.push.R.id.tv_total_title, 9);
        sViewsWithIds.put(com.dalsabex.push.R.id.tv_payout_title, 10);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.Nullable
    public final app.push.databinding.MessageRecordDateBarBase dateBarBinding;

    public IntegralBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the inflated view tree once and fills an eleven-slot array by those
        // indices; the other constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public IntegralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.dateBarBinding = (app.push.databinding.MessageRecordDateBarBase) bindings[6];
        setContainedBinding(this.dateBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.payoutIntegral.setTag(null);
        this.totalIntegral.setTag(null);
        this.hint.setTag(null);
        this.subtitle.setTag(null);
        this.thisIntegral.setTag(null);
        setRootTag(root);
        // This call runs after the field initialisers, so the all-ones start value is replaced by
        // the invalidate-all bit before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x4 alone. Both
                // masks in executeBindings include 0x4, so the next pass refreshes every view.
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
        // Only MessageType.VIEW_TYPE_CONTENT is accepted; any other id returns false and leaves
        // the item unchanged. The cast throws ClassCastException if a value of another type
        // arrives under that id.
        if (MessageType.VIEW_TYPE_CONTENT == variableId) {
            setItem((app.push.message.IntegralItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@androidx.annotation.Nullable app.push.message.IntegralItem item) {
        // Moves the change listener at local field 0 to the new item, so later changes from it
        // arrive through onFieldChange with id 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x1 falls under both masks 0x7 and 0x5, so a new item refreshes every view.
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
                return onItemChanged((app.push.message.IntegralItem) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(app.push.message.IntegralItem item, int fieldId) {
        // A VIEW_TYPE_NONE change is treated like a new item. A VIEW_TYPE_TITLE change sets only
        // 0x2, which refreshes the bean values and the date bar but not the hint or the subtitle.
        // Other ids return false.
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
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTypeLabel = null;
        java.lang.String bindingHintActionText = null;
        app.push.message.IntegralItem item = this.item;
        java.lang.String bindingHintTypeLabel = null;
        java.lang.String itemBeanTotalIntegral = null;
        java.lang.String itemBeanPayoutIntegral = null;
        java.lang.String itemBeanThisIntegral = null;
        com.dalsabex.push.bean.IntegralBean itemBean = null;

        // Example: after only a property change, dirtyFlags is 0x2. Because 0x2 & 0x7 is nonzero,
        // the bean values are read again; because 0x2 & 0x5 is zero, the label and action text are
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.typeLabel
                    bindingHintTypeLabel = item.getTypeLabel();
                    // read item.actionText
                    bindingHintActionText = item.getActionText();
                }
            }

                if (item != null) {
                    // read item.bean
                    itemBean = item.getBean();
                }
                // A null item or a null bean leaves all three values null, which blanks the
                // integral texts and passes null to the date bar.
                if (itemBean != null) {
                    // read item.bean.totalIntegral
                    itemBeanTotalIntegral = itemBean.getTotalIntegral();
                    // read item.bean.payoutIntegral
                    itemBeanPayoutIntegral = itemBean.getPayoutIntegral();
                    // read item.bean.thisIntegral
                    itemBeanThisIntegral = itemBean.getThisIntegral();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.dateBarBinding.setMessage(itemBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payoutIntegral, itemBeanPayoutIntegral);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalIntegral, itemBeanTotalIntegral);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thisIntegral, itemBeanThisIntegral);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hint, bindingHintTypeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, bindingHintActionText);
        }
        // Runs the date bar's own pending bindings in this same pass, after its message was set
        // above.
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
