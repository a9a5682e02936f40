/*
 * Closes the preview activity it was built with when the clicked view fires.
 */
package ugc.preview.callbacks

import android.view.View
import com.hikvision.ugc.preview.PreviewActivity

class BackClickListener(val activity: PreviewActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}
