package ugc.preview.callbacks

import android.widget.TextView
import app.ui.view.updateVisibility
import com.hikvision.ugc.R
import com.hikvision.ugc.preview.PreviewActivity

/**
 * Runs after tvDesc has been laid out, because layout and lineCount are not ready before that.
 */
class DescLayoutListener(val activity: PreviewActivity): Runnable{
    override fun run() {
        // the toggle is only offered when the last line of the description is ellipsized
        if (activity.findViewById<TextView>(R.id.tvDesc).layout.getEllipsisCount(activity.findViewById<TextView>(R.id.tvDesc).lineCount-1) > 0) {
            activity.findViewById<TextView>(R.id.tvToggle).setOnClickListener {
                activity.toggleDescription()
            }
            // The toggle only becomes visible here, so a description that fits never shows it.
            activity.findViewById<TextView>(R.id.tvToggle).updateVisibility(0)
        }
    }
}
