/*
 * Clickable text span that hands clicks to a callback and reports each click to the Sensors Data
 * SDK. It is drawn as a fixed-color link with no underline on a transparent background.
 */
package app.text;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalsabex.base.ui.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**自定义span*/
public class LinkSpan extends ClickableSpan {

	public Context context;

	public OnClickCallback listener;

	public Object tag;

	public boolean highlighted = false;

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public LinkSpan(Context context, OnClickCallback listener, Object tag) {
		this.context = context;
		this.listener = listener;
		this.tag = tag;
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View widget) {
        // The span's tag is stored on the clicked view before the callback runs, so the callback
        // can read it with getTag. With no listener, the click is still tracked.
        if(listener != null) {
        	widget.setTag(tag);
        	listener.onClick(widget);
        }
		SensorsDataAutoTrackHelper.trackViewOnClick(widget);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// Colors are read from resources on every draw-state update, so context must be non-null.
		ds.bgColor = context.getResources().getColor(android.R.color.transparent);
		ds.setColor(context.getResources().getColor(R.color.color_1585fe));
		ds.setUnderlineText(false);
	}

    public interface OnClickCallback {
    	void onClick(View target);
    }

}
