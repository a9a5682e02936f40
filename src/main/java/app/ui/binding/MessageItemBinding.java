/*
 * Binds one message-center row: the message title fills the title text and its date string fills
 * the date text. setMessage, or setVariable with id 53, stores the message, sets bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings swaps the flags out under the
 * lock and writes both texts when either bit is set, writing null to both when no message is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.security.support.b2b.bean.MessageCenterBean;

public class MessageItemBinding extends AbstractMessageBinding {
	@Nullable
	public static final IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public MessageItemBinding(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// There are three slots: 0 is the container root, 1 the date text and 2 the title text.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public MessageItemBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Note the order: slot 2 is passed as the title and slot 1 as the date, matching the
		// parent's parameter order.
		super(bindingComponent, root, 0
			, (android.widget.RelativeLayout) bindings[0]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[1]
			);
		this.container.setTag(null);
		this.titleText.setTag(null);
		this.dateText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		if (53 == variableId) {
			setMessage((MessageCenterBean.DataBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setMessage(@Nullable MessageCenterBean.DataBean message) {
		this.message = message;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Fires the same id that setVariable accepts, so observers of this binding see the new
		// message.
		notifyPropertyChanged(53);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Clearing the flags before reading the message lets a setMessage during binding queue
			// another pass.
			mDirtyFlags = 0;
		}
		java.lang.String messageDateStr = null;
		MessageCenterBean.DataBean message = this.message;
		java.lang.String messageTitle = null;

		// The mask 0x3 covers both the message bit and the full-invalidate bit, so either one
		// refreshes the texts.
		if ((dirtyFlags & 0x3L) != 0) {


			if (message != null) {
				// read message.dateStr
				messageDateStr = message.getDateStr();
				// read message.title
				messageTitle = message.getTitle();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.titleText, messageTitle);
			TextViewBindingAdapter.setText(this.dateText, messageDateStr);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
