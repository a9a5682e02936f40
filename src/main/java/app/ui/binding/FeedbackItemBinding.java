/*
 * Binds one feedback row: the item's feedback text goes to the title view and its timestamp to the
 * time view. setFeedbackItem, or setVariable with id 35, stores the item, sets bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock, then rewrites both texts whenever either bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.aop.R;
import com.hikvision.security.support.mvvm.bean.FeedbackRecord;

public class FeedbackItemBinding extends AbstractFeedbackBinding {
	@Nullable
	public static final IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The action button is located by its id and stored at slot 3 of the four-slot bindings
		// array; slots 0 to 2 hold the root and the two text views.
		sViewsWithIds.put(R.id.action_feedback, 3);
	}

	// views
	@NonNull
	public final LinearLayout root;

	public FeedbackItemBinding(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	public FeedbackItemBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slot 3 becomes the action button, slot 1 the title and slot 2 the time text; this order
		// must match the parent constructor's parameters.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[3]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[2]
			);
		this.root = (android.widget.LinearLayout) bindings[0];
		this.root.setTag(null);
		this.titleText.setTag(null);
		this.timeText.setTag(null);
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
		// Any other id returns false, telling the caller the variable does not belong to this
		// layout.
		if (35 == variableId) {
			setFeedbackItem((FeedbackRecord.DataBean.ItemsBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setFeedbackItem(@Nullable FeedbackRecord.DataBean.ItemsBean item) {
		this.item = item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies listeners with the same id that setVariable accepts.
		notifyPropertyChanged(35);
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
			// Clearing the flags before the views are written means a change made during binding
			// sets fresh bits and leads to another pass instead of being lost.
			mDirtyFlags = 0;
		}
		java.lang.String itemTimestamp = null;
		java.lang.String itemFeedback = null;
		FeedbackRecord.DataBean.ItemsBean item = this.item;

		if ((dirtyFlags & 0x3L) != 0) {


			if (item != null) {
				// read item.timestamp
				itemTimestamp = item.getTimestamp();
				// read item.feedback
				itemFeedback = item.getFeedback();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.titleText, itemFeedback);
			TextViewBindingAdapter.setText(this.timeText, itemTimestamp);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
