/*
 * Binds a selectable list item: its name fills the title, and its isSelect flag picks the title's
 * text color and whether the status icon shows. setSingleBean, or setVariable with id 31, stores
 * the bean in the parent's mBaseItem, sets bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2. executeBindings swaps the flags out, reads the bean once, and then writes the name, color
 * and visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.security.support.b2b.bean.BaseSingleBean;
import com.hikvision.security.support.b2b.bean.TestColor;

public class SingleBeanBinding extends BaseSingleBinding {
	@Nullable
	public static final IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	// views
	@NonNull
	public final ImageView statusIcon;
	@NonNull
	public final TextView titleText;

	public SingleBeanBinding(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// There are three slots: 0 is the container, 1 the title and 2 the status icon.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public SingleBeanBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slot 0 goes to the parent as the container; the title and icon are kept in this class.
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[0]
			);
		this.container.setTag(null);
		this.titleText = (android.widget.TextView) bindings[1];
		this.titleText.setTag(null);
		this.statusIcon = (android.widget.ImageView) bindings[2];
		this.statusIcon.setTag(null);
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
		if (31 == variableId) {
			setSingleBean((BaseSingleBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setSingleBean(@Nullable BaseSingleBean singleBean) {
		// The bean is stored in the parent's field rather than one declared here, and
		// executeBindings reads it back from there.
		this.mBaseItem = singleBean;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(31);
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
		java.lang.String singleBeanName = null;
		boolean singleBeanIsSelect = false;
		int statusIconVisibility = 0;
		BaseSingleBean singleBean = this.mBaseItem;
		int titleTextTextColorInt = 0;

		if ((dirtyFlags & 0x3L) != 0) {


			// A null bean leaves the name null and isSelect false, so the item shows as
			// unselected.
			if (singleBean != null) {
				// read singleBean.name
				singleBeanName = singleBean.getName();
				// read singleBean.isSelect
				singleBeanIsSelect = singleBean.isSelect();
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(singleBeanIsSelect) {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x4L;
						dirtyFlags |= 0x10L;
				}
			}


				// A selected item takes the first integer and an unselected one the second; both
				// go to TestColor.setTextColor below.
				titleTextTextColorInt = singleBeanIsSelect ? -1037256 : -13421773;
				// read View.VISIBLE : View.INVISIBLE
				statusIconVisibility = singleBeanIsSelect ? View.VISIBLE : View.INVISIBLE;
		}
		// Example: a bean named A with isSelect true gives the title A, the first color value and
		// a visible icon; with isSelect false it gets the second value and a hidden icon.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, singleBeanName);
			TestColor.setTextColor(this.titleText, titleTextTextColorInt);
			// INVISIBLE, not GONE, keeps the icon's space in the layout while it is hidden.
			this.statusIcon.setVisibility(statusIconVisibility);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): singleBean
        flag 1 (0x2L): null
        flag 2 (0x4L): singleBean.select
        flag 3 (0x8L): singleBean.select
        flag 4 (0x10L): singleBean.select
        flag 5 (0x20L): singleBean.select
    flag mapping end*/
}
