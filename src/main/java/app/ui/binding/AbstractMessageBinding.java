/*
 * Holds the row container, title and date views plus the bindable message for MessageItemBinding.
 * The views arrive through the constructor and stay fixed, while message changes with each
 * setMessage call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.MessageCenterBean;

public abstract class AbstractMessageBinding extends ViewDataBinding {

	@NonNull
	public final RelativeLayout container;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView dateText;

	/**
	 * Null is allowed here; executeBindings then writes null to both texts.
	 */
	@Bindable
	public MessageCenterBean.DataBean message;

	public AbstractMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
			, RelativeLayout container, TextView titleText, TextView dateText
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.titleText = titleText;
		this.dateText = dateText;
	}
}
