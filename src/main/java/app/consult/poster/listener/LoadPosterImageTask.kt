/*
 * Downloads the image at url through Glide at its original size and stores the resulting file on
 * the activity. The poster download listener and the view update task both read that file.
 */
package app.consult.poster.listener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.hikvision.security.support.consult.posterdetail.PosterImageViewActivity

class LoadPosterImageTask internal constructor(val activity: PosterImageViewActivity, val url: String) : Runnable {

    override fun run() {

        try {
            // get() blocks until the download ends, so this task must run off the main thread. On
            // any exception the stack trace is printed and activity.imageFile keeps its previous
            // value.
            activity.imageFile = Glide.with(activity).download(url).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
