/*
 * Shows a MessageBaseBean's date string in a single TextView that is itself the layout root.
 * setMessage stores the bean and sets a dirty bit. executeBindings then reads getDateString and
 * writes the text. Parent bindings in this package call setMessage through the base type and run
 * this pass from their own.
 */
package app.push.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.message.MessageType;

import com.dalsabex.push.bean.MessageBaseBean;

public class MessageRecordDateBarBinding extends MessageRecordDateBarBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView dateText;

    public MessageRecordDateBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only, the root TextView at index 0, with no includes and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public MessageRecordDateBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.dateText = (TextView) bindings[0];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full refresh. Together with 0x1 (a new message) it forms the 0x3 mask
            // checked in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The bar accepts its message under VIEW_TYPE_TITLE, and any other id returns false.
        if (MessageType.VIEW_TYPE_TITLE == variableId) {
            setMessage((MessageBaseBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable MessageBaseBean message) {
        // The bean is not registered as an observed field. Later changes inside it appear only
        // after another setMessage or invalidateAll.
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MessageType.VIEW_TYPE_TITLE);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageDateString = null;
        MessageBaseBean message = this.message;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null message leaves the date string null, and that null is written to dateText.
            if (message != null) {
                // read message.dateString
                messageDateString = message.getDateString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, messageDateString);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
