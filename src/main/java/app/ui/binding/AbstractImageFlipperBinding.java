/*
 * Holds an image view, a view flipper and a bindable list of strings for a data binding subclass
 * to fill. The constructor only stores the views after the base setup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class AbstractImageFlipperBinding extends ViewDataBinding {

	@NonNull
	public final ImageView image;
	@NonNull
	public final ViewFlipper flipper;

	@Bindable
	public List<String> urls;

	public AbstractImageFlipperBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView image, ViewFlipper flipper
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
		this.flipper = flipper;
	}
}
