/*
 * Holds the image view and the bindable wheel entry for LuckWheelItemBinding, which passes in the
 * image from its mapped views and sets bean before each rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.LuckWheelBean;

public abstract class AbstractLuckWheelBinding extends ViewDataBinding {

	@NonNull
	public final ImageView image;

	@Bindable
	public LuckWheelBean.DataBean bean;

	public AbstractLuckWheelBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView image
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
	}
}
