/*
 * Handles the like button on the consult detail screen. When it becomes checked, it starts a
 * background GoodCountTask for the article and updates the count display at once, without waiting
 * for the task.
 */
package app.ui.listener;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalsabex.base.ui.widget.shinebutton.ShineButton;
import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.ConsultDetailActivity;

import app.tools.CommentCountFormatter;

public class ConsultDetailFavoriteListener implements ShineButton.OnCheckStateChangeListener {

    public final ConsultDetailActivity activity;

    public ConsultDetailFavoriteListener(ConsultDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCheckStateChanged(View view, boolean checked) {
        // Only the checked change is handled, and unchecking does nothing; the button stops taking
        // clicks and the layout is disabled so the like cannot be sent twice.
        if (checked) {
            activity.new GoodCountTask().executeParallel(new String[]{ConsultDetailActivity.getArticleId(activity)});
            ConsultDetailActivity.getGoodCountText(activity).setTextColor(ContextCompat.getColor(activity, R.color.red));
            ConsultDetailActivity.getGoodButton(activity).setClickable(false);
            ConsultDetailActivity.getGoodLayout(activity).setEnabled(false);
            // The shown count is the stored count plus one, so a stored 41 is formatted as 42.
            ConsultDetailActivity.getGoodCountText(activity).setText(CommentCountFormatter.format(ConsultDetailActivity.getGoodCount2(activity) + 1));
        }
    }
}
