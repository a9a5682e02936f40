/*
 * Binds a deposit message item to a row whose text fields and item slot are inherited from
 * OrderDetailBase. Setting the item registers a change listener and raises dirty bits;
 * executeBindings then writes the item's display text, action text and formatted date into three
 * text views. The item's bean goes only to the included date bar, which is invalidated, given the
 * lifecycle owner and executed together with this row.
 */
package app.push.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.message.MessageType;
import app.push.message.DepositMessageItem;
import com.dalsabex.push.bean.DepositMessageBean;

public class DepositRecordBindingImpl extends OrderDetailBase  {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 to 3 are tagged text views, 4 receives the included date bar
        // and 5 to 9 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0, new String[] {"message_record_date_bar"}, new int[] {4}, new int[] {com.dalsabex.push.R.layout.message_record_date_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalsabex.push.R.id.cl_task_container, 5);
        sViewsWithIds.put(com.dalsabex.push.R.id.iv_right_arrow, 6);
        sViewsWithIds.put(com.dalsabex.push.R.id.guide_line, 7);
        sViewsWithIds.put(com.dalsabex.push.R.id.tv_deposit_title, 8);
        sViewsWithIds.put(com.dalsabex.push.R.id.tv_deposit_approval_date, 9);
    }
    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public final MessageRecordDateBarBase dateBarBinding;
    // dirty flag: 0x1 item set, 0x2 item property changed, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public DepositRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DepositRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the inherited constructor's parameter order, so reordering them would
        // hand views to the wrong fields.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (Guideline) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        this.dateBarBinding = (MessageRecordDateBarBase) bindings[4];
        setContainedBinding(this.dateBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Starts with 0x4, so the first pass writes all three texts even when no item has been
        // set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than VIEW_TYPE_CONTENT returns false so the caller can tell the variable
        // does not belong to this layout.
        if (MessageType.VIEW_TYPE_CONTENT == variableId) {
            setDepositMessage((DepositMessageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while this row holds any dirty bit or the date bar has unapplied
        // changes of its own.
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // The date bar is invalidated as well, so a full refresh reaches both bindings.
        this.dateBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dateBarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDepositChanged((DepositMessageItem) object, fieldId);
        }
        return false;
    }
    public final boolean onDepositChanged(DepositMessageItem detailModel, int fieldId) {
        // VIEW_TYPE_NONE marks 0x1 and VIEW_TYPE_TITLE marks 0x2; both return true so a rebind is
        // requested, while any other field id returns false and leaves the views as they are.
        if (fieldId == MessageType.VIEW_TYPE_NONE) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == MessageType.VIEW_TYPE_TITLE) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setDepositMessage(@Nullable DepositMessageItem depositMessage) {
        updateRegistration(0, depositMessage);
        // The item is kept in the inherited detailModel field, which executeBindings reads back.
        this.detailModel = depositMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MessageType.VIEW_TYPE_CONTENT);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DepositMessageItem detailModel = this.detailModel;
        CharSequence detailModelDisplayText = null;
        java.lang.String detailModelStatusText = null;
        java.lang.String detailModelDateText = null;
        DepositMessageBean bean = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // All three texts are read only on 0x1 or 0x4; for a null item they stay null, so
                // priceText, statusText and nameText are cleared.
                if ((dirtyFlags & 0x5L) != 0 && detailModel != null) {
                    // read detailModel.displayText
                    detailModelDisplayText = detailModel.getDisplayText();
                    // read detailModel.statusText
                    detailModelStatusText = detailModel.getActionText();
                    // read detailModel.dateText
                    detailModelDateText = detailModel.formatDate();
                }


                // The bean is fetched on any dirty pass, including one caused only by 0x2.
                if (detailModel != null) {
                    // read detailModel.bean
                    bean = detailModel.getBean();
                }
        }


        if ((dirtyFlags & 0x7L) != 0) {

            // The bean is used only by the date bar here; no bean fields are read into this row's
            // own views.
            this.dateBarBinding.setMessage(bean);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, detailModelDisplayText);
            TextViewBindingAdapter.setText(this.statusText, detailModelStatusText);
            // nameText receives the formatted date from formatDate, not a name.
            TextViewBindingAdapter.setText(this.nameText, detailModelDateText);
        }
        // Executes the date bar immediately so its update lands in the same pass as the texts
        // above.
        ViewDataBinding.executeBindingsOn(dateBarBinding);
    }
}
