/*
 * Rotates a VerticalTextView through its text list two lines at a time. Message 0 shows the next
 * pair and re-posts itself after the view's still time. Message 1 removes pending message 0
 * entries, which stops the loop.
 */
package app.databinding2.widget;

import android.os.Handler;
import android.os.Message;

import com.hikvision.security.support.widget.VerticalTextView;

public class VerticalTextHandler extends Handler {

    public final VerticalTextView textView;

    public VerticalTextHandler(VerticalTextView textView){
        this.textView = textView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if(VerticalTextView.getTextList(textView).size() > 0) {
                    // The index steps by two because two texts show at once. Both reads wrap with
                    // modulo: with 3 texts and the index stepped to 2, the pair is items 2 and 0.
                    VerticalTextView.setCurrentIndex(textView, VerticalTextView.getCurrentIndex(textView) + 2);
                    String t = (String) VerticalTextView.getTextList(textView).get(VerticalTextView.getCurrentIndex(textView) % VerticalTextView.getTextList(textView).size());
                    String t2 = (String) VerticalTextView.getTextList(textView).get((VerticalTextView.getCurrentIndex(textView) + 1) % VerticalTextView.getTextList(textView).size());
                    textView.showTexts(t, t2);
                }
                // The message is re-posted even when the list is empty, so the loop keeps running
                // until message 1 arrives.
                VerticalTextView.getHandler(textView).sendEmptyMessageDelayed(0, VerticalTextView.getTextStillTime(textView));
                break;
            case 1:
                VerticalTextView.getHandler(textView).removeMessages(0);
            default:
                break;
        }
    }
}
