/*
 * Function object returning the credentialUrl string extra from the activity's launching intent,
 * or null when it is absent.
 */
package app.consult.poster.listener

import com.hikvision.security.support.consult.posterdetail.PosterImageViewActivity

/**
 * 证书地址
 */

class CredentialUrlProvider(private val activity: PosterImageViewActivity) : () -> String? {

    override fun invoke(): String? {

        return activity.intent.getStringExtra("credentialUrl")
    }
}
