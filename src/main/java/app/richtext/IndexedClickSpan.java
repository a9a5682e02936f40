/*
 * A clickable text span that remembers which keyword occurrence it covers: onClick passes that
 * index and the view to the listener, then reports the click to the analytics helper.
 * updateDrawState sets the underline from the flag after the default link styling.
 */
package app.richtext;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 使用序列号处理关键词标记可点击，以便在多个相同关键字中指定可点击关键字
 */

public class IndexedClickSpan extends ClickableSpan {

    public final SpanBuilder builder;
    public final boolean underline;
    public final SpanBuilder.OnSpanClickListener listener;
    public final int index;

    public IndexedClickSpan(SpanBuilder builder, boolean underline, SpanBuilder.OnSpanClickListener listener, int clickIndex) {
        super();
        this.builder = builder;
        this.underline = underline;
        this.listener = listener;
        // Holds the zero-based order of this match among all keyword matches, as assigned in
        // SpanBuilder.setClickableKeyword.
        index = clickIndex;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (null != listener) {
            listener.onClick(index, view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Set after super, which applies the default link drawing, so this flag decides the
        // underline.
        ds.setUnderlineText(underline);
    }
}
