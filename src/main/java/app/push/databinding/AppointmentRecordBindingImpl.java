/*
 * Binds an appointment item to a message row. It maps the inflated views, watches the item for
 * change notifications and writes its texts and bean fields into the views and an included date
 * bar. Setting the item or invalidating raises bits in mDirtyFlags and schedules a rebind;
 * executeBindings later takes those bits and refreshes only the views they cover. The date bar is
 * a child binding: invalidation, the lifecycle owner and pending checks are forwarded to it, and
 * it is executed at the end of each pass.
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
import app.push.message.AppointmentItem;
import com.dalsabex.push.bean.AppointmentBean;

public class AppointmentRecordBindingImpl extends AppointmentRecordBinding  {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots are mapped: 0 is the root, 1 to 4 are tagged views, 5 receives the included
        // date bar and 6 to 10 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0, new String[] {"message_record_date_bar"}, new int[] {5}, new int[] {com.dalsabex.push.R.layout.message_record_date_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalsabex.push.R.id.cl_ap, 6);
        sViewsWithIds.put(com.dalsabex.push.R.id.iv_right_arrow, 7);
        sViewsWithIds.put(com.dalsabex.push.R.id.guide_line, 8);
        sViewsWithIds.put(com.dalsabex.push.R.id.tv_appointment_number_title, 9);
        sViewsWithIds.put(com.dalsabex.push.R.id.tv_appointment_type_title, 10);
    }
    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public final MessageRecordDateBarBase dateBarBinding;
    // dirty flag: 0x1 item set, 0x2 item property changed, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public AppointmentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public AppointmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the slot layout above; for example primaryText takes slot 2 and
        // secondaryText slot 1, so swapping them would put the display text in the wrong view.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[6]
            , (Guideline) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            );
        this.dateBarBinding = (MessageRecordDateBarBase) bindings[5];
        // Makes this row the container of the date bar, so the date bar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.dateBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.numberText.setTag(null);
        this.secondaryText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        // Replaces the flags with 0x4 and schedules the first pass, so the row is filled even
        // before any item is set; with no item every text view receives null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the VIEW_TYPE_CONTENT id is accepted; any other id returns false and changes
        // nothing, and a non-null value of another class fails the cast with ClassCastException.
        if (MessageType.VIEW_TYPE_CONTENT == variableId) {
            setAppointment((AppointmentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x4 alone passes both the 0x7 and 0x5 masks in executeBindings, so every view is
            // rewritten.
            mDirtyFlags = 4L;
        }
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
                return onAppointmentChanged((AppointmentItem) object, fieldId);
        }
        return false;
    }
    public final boolean onAppointmentChanged(AppointmentItem appointment, int fieldId) {
        // A VIEW_TYPE_NONE notification sets 0x1, which refreshes every view; VIEW_TYPE_TITLE sets
        // 0x2, which refreshes only the bean-driven views. Returning true makes the base class
        // request a rebind; any other field id is ignored.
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

    public void setAppointment(@Nullable AppointmentItem appointment) {
        // Moves the slot-0 listener from the old item to the new one, or drops it for null, so
        // later notifications from this item reach onFieldChange.
        updateRegistration(0, appointment);
        this.mAppointment = appointment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MessageType.VIEW_TYPE_CONTENT);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointmentItem appointment = this.mAppointment;
        CharSequence appointmentDisplayText = null;
        java.lang.String appointmentSecondaryText = null;
        AppointmentBean bean = null;
        java.lang.String beanAppointmentNumber = null;
        java.lang.String beanAppointmentType = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Display and action text are read only for 0x1 or 0x4; a pass with only 0x2 (0x2
                // & 0x5 == 0) leaves primaryText and secondaryText unchanged.
                if ((dirtyFlags & 0x5L) != 0 && appointment != null) {
                    // read appointment.displayText
                    appointmentDisplayText = appointment.getDisplayText();
                    // read appointment.secondaryText
                    appointmentSecondaryText = appointment.getActionText();
                }


                if (appointment != null) {
                    // read appointment.bean
                    bean = appointment.getBean();
                }
        }


        if ((dirtyFlags & 0x7L) != 0) {



                if (bean != null) {
                    // read appointment.bean.appointmentNumber
                    beanAppointmentNumber = bean.getAppointmentNumber();
                    // read appointment.bean.appointmentType
                    beanAppointmentType = bean.getAppointmentType();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.dateBarBinding.setMessage(bean);
            TextViewBindingAdapter.setText(this.numberText, beanAppointmentNumber);
            TextViewBindingAdapter.setText(this.typeText, beanAppointmentType);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, appointmentDisplayText);
            TextViewBindingAdapter.setText(this.secondaryText, appointmentSecondaryText);
        }
        // Runs the date bar's pending bindings now, after setMessage, so it shows the same bean in
        // this pass.
        ViewDataBinding.executeBindingsOn(dateBarBinding);
    }
}
