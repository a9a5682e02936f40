/*
 * Holds the views and the bindable feedback item of a list row binding. FeedbackItemBinding finds
 * the views, passes them to the constructor, and writes the item field each time a new row is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.mvvm.bean.FeedbackRecord;

public abstract class AbstractFeedbackBinding extends ViewDataBinding {

	@NonNull
	public final Button actionButton;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView timeText;

	/**
	 * FeedbackItemBinding reads this in executeBindings to fill the title and time texts; a null
	 * item leaves both texts null.
	 */
	@Bindable
	public FeedbackRecord.DataBean.ItemsBean item;

	public AbstractFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
			, Button actionButton, TextView titleText, TextView timeText
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.titleText = titleText;
		this.timeText = timeText;
	}
}
