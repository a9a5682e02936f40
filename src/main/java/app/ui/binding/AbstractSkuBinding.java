/*
 * Holds the bindable product option for SkuBinding, which registers it as an observable so that
 * its field changes trigger partial rebinds.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.ProductDetail;

public abstract class AbstractSkuBinding extends ViewDataBinding {

	@Bindable
	public ProductDetail.SkusBean   sku;

	public AbstractSkuBinding(Object _bindingComponent, View _root, int _localFieldCount
			) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
