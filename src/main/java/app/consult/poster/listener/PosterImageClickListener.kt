/*
 * Click handler that opens PosterImageViewActivity for the bean's picture, with a shared-element
 * transition from the ivPoster view.
 */
package app.consult.poster.listener

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.hikvision.security.support.R
import com.hikvision.security.support.consult.bean.ConsultDetailBean
import com.hikvision.security.support.consult.posterdetail.ConsultPosterDetailActivity
import com.hikvision.security.support.consult.posterdetail.PosterImageViewActivity

/**
 * 海报图片点击事件
 */

class PosterImageClickListener(val activity: ConsultPosterDetailActivity, private val bean: ConsultDetailBean) :
    View.OnClickListener {

    override fun onClick(v: View) {

        val intent = Intent().apply {

            setClass(activity, PosterImageViewActivity::class.java)

            // PosterImageViewActivity reads this back through CredentialUrlProvider under the same
            // key.
            putExtra("credentialUrl", bean.picUrl)
        }

        // The shared element name "posterImageView" has to match a transitionName in the launched
        // activity for the scene transition to pair the two views.
        val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
            activity.findViewById<SubsamplingScaleImageView>(R.id.ivPoster),
            "posterImageView")
            .toBundle()

        activity.startActivity(intent, bundle)
    }
}
