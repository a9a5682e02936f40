/*
 * Holds the title view and the bindable store event for StoreEventItemBinding. The subclass passes
 * the title view from its mapped bindings and sets event before each rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.StoreEventBean;

public abstract class AbstractStoreEventBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleText;

	@Bindable
	public StoreEventBean.DataBean event;

	public AbstractStoreEventBinding(Object _bindingComponent, View _root, int _localFieldCount
			, TextView titleText
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
	}
}
