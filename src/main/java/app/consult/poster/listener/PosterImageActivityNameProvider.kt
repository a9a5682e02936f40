/*
 * Function object returning the fully qualified class name of PosterImageViewActivity.
 */
package app.consult.poster.listener

import com.hikvision.security.support.consult.posterdetail.PosterImageViewActivity

/**
 * 展示海报的activity类名提供器
 */

object PosterImageActivityNameProvider : () -> String {

    override fun invoke(): String {

        return PosterImageViewActivity::class.java.name
    }
}
