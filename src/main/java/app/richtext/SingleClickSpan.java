/*
 * Makes one range of text clickable: onClick calls the listener with -1 as the index and then
 * reports the click to the analytics tracker, and updateDrawState keeps the default link color but
 * sets the underline from the flag.
 */
package app.richtext;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 单个文本链接
 */
public class SingleClickSpan extends ClickableSpan {

    public final SpanBuilder builder;
    public final boolean underline;
    public final SpanBuilder.OnSpanClickListener listener;

    public SingleClickSpan(SpanBuilder builder, boolean underline, SpanBuilder.OnSpanClickListener listener) {
        super();
        this.builder = builder;
        this.underline = underline;
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (null != listener) {
            // -1 follows the listener contract for single spans and lets one listener tell these
            // clicks apart from indexed keyword clicks.
            listener.onClick(-1, view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(underline);
    }
}
