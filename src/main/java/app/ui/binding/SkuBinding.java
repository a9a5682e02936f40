/*
 * Binds a product option to one text view, using its product name as the text and its drawable
 * value as the background. Unlike the other rows, this binding observes the sku. setSku registers
 * it at local slot 0, and onFieldChange routes its notifications to updateSkuFields, which maps a
 * whole-object change to bit 0x1 and field id 41 to bit 0x2. executeBindings then refreshes only
 * what those bits need.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.security.support.b2b.bean.ProductDetail;
import com.hikvision.security.support.b2b.bean.ViewRes;

public class SkuBinding extends AbstractSkuBinding {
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
	public final TextView nameText;

	public SkuBinding(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	public SkuBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Passes 1 as the local field count, giving the single observable slot where setSku
		// registers the sku.
		super(bindingComponent, root, 1
			);
		this.nameText = (android.widget.TextView) bindings[0];
		this.nameText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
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
		if (55 == variableId) {
			setSku((ProductDetail.SkusBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setSku(@Nullable ProductDetail.SkusBean sku) {
		// Moves the change listener from any previous sku to the new one before the field is
		// replaced.
		updateRegistration(0, sku);
		this.sku = sku;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(55);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return updateSkuFields((ProductDetail.SkusBean) object, fieldId);
		}
		return false;
	}
	public final boolean updateSkuFields(ProductDetail.SkusBean sku, int fieldId) {
		switch (fieldId) {
			// Field id 0 is the id data binding uses for a change to the whole object, so it marks
			// everything about the sku dirty.
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x1L;
				}
				return true;
			}
			case 41: {
				synchronized(this) {
						mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		// Other field ids need no view update and report false.
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int skuDrawable = 0;
		java.lang.String skuProductName = null;
		ProductDetail.SkusBean sku = this.sku;

		if ((dirtyFlags & 0x7L) != 0) {


			if (sku != null) {
				// read sku.drawable
				skuDrawable = sku.getDrawable();
			}
			// The product name is read only when the sku itself or everything changed; a
			// drawable-only change leaves it unread.
			if ((dirtyFlags & 0x5L) != 0 && sku != null) {
				// read sku.productName
				skuProductName = sku.getProductName();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {

			ViewRes.setBackground(this.nameText, skuDrawable);
		}
		// Example: a drawable notification sets 0x2. Since 0x2 & 0x7 is nonzero, the background is
		// reset, but 0x2 & 0x5 is zero, so the text keeps its value.
		if ((dirtyFlags & 0x5L) != 0) {
			TextViewBindingAdapter.setText(this.nameText, skuProductName);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): sku
        flag 1 (0x2L): sku.drawable
        flag 2 (0x4L): null
    flag mapping end*/
}
