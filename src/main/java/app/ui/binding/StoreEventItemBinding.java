/*
 * Binds one store event row to its single text view, showing the event's title. setStoreEvent, or
 * setVariable with id 71, stores the event, sets bit 0x1 and requests a rebind; invalidateAll sets
 * bit 0x2. executeBindings clears the flags under the lock and rewrites the title when either bit
 * is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.security.support.b2b.bean.StoreEventBean;

public class StoreEventItemBinding extends AbstractStoreEventBinding {
	@Nullable
	public static final IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public StoreEventItemBinding(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// There is one slot, and the root itself is the title text view.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	public StoreEventItemBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[0]
			);
		// Clears the tag that mapBindings used to locate the view.
		this.titleText.setTag(null);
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
			// Any set bit means a rebind is still owed.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (71 == variableId) {
			setStoreEvent((StoreEventBean.DataBean) variable);
		}
		else {
			// Ids other than 71 are refused with false.
			variableSet = false;
		}
		return variableSet;
	}

	public void setStoreEvent(@Nullable StoreEventBean.DataBean event) {
		this.event = event;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Uses the same id as setVariable, so observers of this binding hear of the change.
		notifyPropertyChanged(71);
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
			mDirtyFlags = 0;
		}
		java.lang.String eventTitle = null;
		StoreEventBean.DataBean event = this.event;

		if ((dirtyFlags & 0x3L) != 0) {


			// A null event leaves the title text null.
			if (event != null) {
				// read event.title
				eventTitle = event.getTitle();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.titleText, eventTitle);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
