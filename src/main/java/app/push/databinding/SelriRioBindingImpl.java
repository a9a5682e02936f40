/*
 * Binds a SelriRioItem onto its message row. The view array comes from mapBindings, and a date-bar
 * include is embedded as a contained binding. Setters and property notices raise bits in
 * mDirtyFlags under the lock, then request a rebind. executeBindings reads the flags, copies item
 * and bean values into the time, name, content and action texts, and hands the bean to the date
 * bar before running it.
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
import app.push.message.SelriRioItem;

public class SelriRioBindingImpl extends AbstractSelriRioBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes the date-bar layout, whose binding is stored at index 5 of 10
        // slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0
            , new String[] {"message_record_date_bar"}
            , new int[] {5}
            , new int[] {com.dalsabex.push.R.layout.message_record_date_bar});
        // Views found by id take indices 6 to 9, after the root at 0, the bound text views at 1 to
        // 4 and the include at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalsabex.push.R.id.cl_task_container, 6);
        sViewsWithIds.put(com.dalsabex.push.R.id.iv_right_arrow, 7);
        sViewsWithIds.put(com.dalsabex.push.R.id.guide_line, 8);
        sViewsWithIds.put(com.dalsabex.push.R.id.tv_task_deadline_title, 9);
    }
    // views
    @Nullable
    public final MessageRecordDateBarBase dateBar;
    @NonNull
    public final LinearLayout rootLayout;

    public SelriRioBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The base receives a local field count of 1 for the single item slot; each cast index must
     * match the static maps, for example the container at slot 6.
     */
    public SelriRioBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
            , (ConstraintLayout) bindings[6]
            , (Guideline) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.dateBar = (MessageRecordDateBarBase) bindings[5];
        // Joins the date bar to this binding's rebind cycle; its bindings execute at the end of
        // each pass.
        setContainedBinding(this.dateBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first pass writes null into every bound view when no item is
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 matches both masks in executeBindings, so a full invalidation rewrites
                // every view and also resets the date bar.
                mDirtyFlags = 0x4L;
        }
        dateBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or its included date bar still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only MessageType.VIEW_TYPE_CONTENT; any other id returns false and changes
        // nothing.
        if (MessageType.VIEW_TYPE_CONTENT == variableId) {
            setSelriRio((SelriRioItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelriRio(@Nullable SelriRioItem SelriRio) {
        // Registers the item in observable slot 0, replacing any earlier item there, so its
        // notices reach onChangeSelriRio.
        updateRegistration(0, SelriRio);
        this.mSelriRio = SelriRio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MessageType.VIEW_TYPE_CONTENT);
        // Flag 0x1 lies in both masks, so the scheduled pass refreshes every view.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the included date bar as well.
        dateBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelriRio((SelriRioItem) object, fieldId);
        }
        return false;
    }
    /**
     * VIEW_TYPE_NONE marks the item (0x1) and VIEW_TYPE_TITLE marks the bean (0x2); other property
     * ids return false and no rebind follows. A 0x2 pass updates time, name and date bar but
     * leaves content and action text as they were.
     */
    public final boolean onChangeSelriRio(SelriRioItem object, int fieldId) {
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
            // Takes and clears the flags under the lock, so changes arriving during the pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence selriRioDisplayText = null;
        java.lang.String selriRioBeanTime = null;
        java.lang.String actionTextValue = null;
        java.lang.String selriRioBeanName = null;
        com.dalsabex.push.bean.SelriRioBean selriRioBean = null;
        SelriRioItem selriRio = mSelriRio;

        if ((dirtyFlags & 0x7L) != 0) {


                // Content and action text are recomputed only when 0x1 or 0x4 is set; a bean-only
                // change skips them.
                if (((dirtyFlags & 0x5L) != 0) && (selriRio != null)) {
                    // read selriRio.getDisplayText()
                    selriRioDisplayText = selriRio.getDisplayText();
                    // read selriRio.getActionText()
                    actionTextValue = selriRio.getActionText();
                }


                if (selriRio != null) {
                    // read selriRio.getBean()
                    selriRioBean = selriRio.getBean();
                }


                // The time and name stay null if the item or its bean is null, so those views are
                // cleared.
                if (selriRioBean != null) {
                    // read selriRio.getBean().getTime()
                    selriRioBeanTime = selriRioBean.getTime();
                    // read selriRio.getBean().getName()
                    selriRioBeanName = selriRioBean.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.dateBar.setMessage(selriRioBean);
            TextViewBindingAdapter.setText(this.timeText, selriRioBeanTime);
            TextViewBindingAdapter.setText(this.nameText, selriRioBeanName);
        }
        // Matches the read mask above, so these two views are written only when their values were
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, selriRioDisplayText);
            TextViewBindingAdapter.setText(this.actionText, actionTextValue);
        }
        // Runs the date bar's pending bindings after setMessage gave it the bean.
        executeBindingsOn(dateBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selriRio
        flag 1 (0x2L): selriRio.bean
        flag 2 (0x4L): null
    flag mapping end*/
}
