/*
 * Binds a title bar layout that has no variables. It locates eleven views by id plus the root,
 * hands the eleven to PanelBinding and keeps only the root in this class. After construction the
 * dirty flag holds a single bit, and executeBindings merely clears it because there is nothing to
 * write.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hikvision.aop.R;

public class TitleBarBinding extends PanelBinding {
	@Nullable
	public static final IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Each id maps to the bindings slot it fills, while slot 0 holds the root, giving twelve
		// slots in all.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.customPanel, 1);
		sViewsWithIds.put(R.id.img_back, 2);
		sViewsWithIds.put(R.id.tv_title, 3);
		sViewsWithIds.put(R.id.left_op1, 4);
		sViewsWithIds.put(R.id.right_op1, 5);
		sViewsWithIds.put(R.id.right_op2, 6);
		sViewsWithIds.put(R.id.right_op2_btn, 7);
		sViewsWithIds.put(R.id.right_op2_icon, 8);
		sViewsWithIds.put(R.id.right_btn3_icon, 9);
		sViewsWithIds.put(R.id.left_op2_btn, 10);
		sViewsWithIds.put(R.id.right_btn_1, 11);
	}

	// views
	@NonNull
	public final RelativeLayout root;

	public TitleBarBinding(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	public TitleBarBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Arguments are positional, so the slot chosen for each one must line up with
		// PanelBinding's parameter order. For example, slot 11, the right_btn_1 view, comes first,
		// and slot 3, tv_title, comes last.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[11]
			, (android.widget.Button) bindings[10]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.LinearLayout) bindings[4]
			, (android.widget.LinearLayout) bindings[7]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[8]
			, (android.widget.RelativeLayout) bindings[1]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[3]
			);
		this.root = (android.widget.RelativeLayout) bindings[0];
		// Clears the tag that mapBindings used on the root.
		this.root.setTag(null);
		// Attaches this binding to the root view so that it can be looked up from the view later.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
