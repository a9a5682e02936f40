/*
 * Data binding base with no views or variables; it only passes component, root and observed-field
 * count up to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractContainerBinding extends ViewDataBinding {

	public AbstractContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
			) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
