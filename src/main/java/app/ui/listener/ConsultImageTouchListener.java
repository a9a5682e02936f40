/*
 * Touch handler for the consult detail body text that looks for an ImageSpan under the finger and
 * opens the image preview screen when the finger lifts. Down and up events over an image are
 * consumed. Any other event, and any touch that is not on an image, returns false so the TextView
 * handles it as usual.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hikvision.security.support.ui.ConsultDetailActivity;
import com.hikvision.security.support.ui.PreViewConsultImageActivity;

import java.util.ArrayList;
import java.util.List;

public class ConsultImageTouchListener implements View.OnTouchListener {

    public final ConsultDetailActivity activity;

    public ConsultImageTouchListener(ConsultDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        TextView textView = (TextView) v;
        // The text is wrapped in a new Spannable so getSpans can be called on any CharSequence
        // type the TextView holds.
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(textView.getText());
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // The touch point is moved into layout space: padding is subtracted and scroll is
            // added. Then y is mapped to a line and x to a character offset on that line.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();
            x += textView.getScrollX();
            y += textView.getScrollY();
            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ImageSpan[] imageSpans = spannable.getSpans(off, off, ImageSpan.class);

            if (0 != imageSpans.length) {
                if (MotionEvent.ACTION_UP == action) {
                    Intent intent = new Intent(activity, PreViewConsultImageActivity.class);
                    ArrayList<String> images = new ArrayList<>();
                    // The tapped image's source goes first, followed by every image in the article
                    // detail in order. The preview gets this list under the key imgs.
                    images.add(imageSpans[0].getSource());
                    List<String> imgs = ConsultDetailActivity.getDetail(activity).getData().getImages();
                    for (int i = 0; i < imgs.size(); i++) {
                        images.add(imgs.get(i));
                    }
                    intent.putStringArrayListExtra("imgs", images);
                    activity.startActivity(intent);
                }
                // Consuming the down event as well keeps the TextView from acting on a press that
                // lands on an image.
                return true;
            }
            return false;
        }
        return false;
    }
}
