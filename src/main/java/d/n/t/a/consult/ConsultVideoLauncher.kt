/*
 * Opens the consult video detail screen, passing the video list, the selected position and the
 * video type to it as intent extras.
 */
package d.n.t.a.consult

import android.content.Context
import android.content.Intent
import com.hikvision.security.support.consult.bean.ConsultListItemBean
import com.hikvision.security.support.consult.videodetail.ConsultVideoDetailActivity

object ConsultVideoLauncher {

    fun startVideoDetail(context: Context, videoType: String, list: ArrayList<ConsultListItemBean>, position: Int) {
        val intent = Intent(context, ConsultVideoDetailActivity::class.java).apply {
            // The list goes in as a parcelable list extra, so ConsultListItemBean has to be
            // Parcelable for this call to compile.
            putParcelableArrayListExtra("video_list", list)
            putExtra("video_position", position)
            putExtra("video_type", videoType)
        }
        context.startActivity(intent)
    }
}
