/*
 * Builds the H5 article page URL from URLs.getH5Url() and the activity's articleId each time it is
 * invoked.
 */
package app.consult.presenter

import com.hikvision.security.support.bean.URLs
import com.hikvision.security.support.consult.articledetail.ConsultArticleDetailsActivity

class ArticleUrlProvider(private val activity: ConsultArticleDetailsActivity):() -> String{
    /**
     * The id is read on every call, so a later change to articleId shows up in the next URL.
     */
    override fun invoke(): String {
        return URLs.getH5Url() + "informationfx/#/Infoarticles?id=${activity.articleId}"
    }
}
