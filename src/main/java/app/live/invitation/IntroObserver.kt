/*
 * Renders the live room's introduction when the detail resource changes. A success with non-empty
 * content is loaded into the web view as HTML. Otherwise the web view is hidden and the
 * empty-state view is shown. Loading and failure results leave the page unchanged.
 */
package app.live.invitation

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.http.result.Resource
import com.dalsabex.base.ui.webview.SupportWebView
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.LiveDetailBean

internal class IntroObserver(
    private val introFragment: LiveIntroFragment
): Observer<Resource<LiveDetailBean>> {
    override fun onChanged(result: Resource<LiveDetailBean>?) {
        if (result is Resource.Success) {
            // Null content and empty content both take the empty-state branch.
            if (!TextUtils.isEmpty(result.data?.content)) {
                // A head is prepended with a device-width, non-scalable viewport and a style that
                // forces images to full width with auto height, so wide images fit the screen
                // width.
                introFragment.requireView().findViewById<SupportWebView>(R.id.webView)
                    .loadDataWithBaseURL(
                        null,
                        "<head>" +
                                " <meta name=\"viewport\" content=\"width=device-width, " +
                                "initial-scale=1.0, " +
                                "user-scalable=no\"> " +
                                "<style>img{width:100%!important;height:auto!important}</style> " +
                                "</head>" + result.data?.content,
                        "text/html",
                        "utf-8",
                        null
                    )
            } else {
                introFragment.requireView().findViewById<SupportWebView>(R.id.webView)
                    .visibility = View.GONE
                
                // The empty-state view gets its image and message before it is made visible, so it
                // never shows without content.
                introFragment.requireView().findViewById<EmptyStatusView>(R.id.esvEmpty)
                    .setEmptyStatus(
                        R.drawable.img_detail_empty_default,
                        R.string.ugc_live_room_introduction_empty,
                        null,
                        0
                    )

                introFragment.requireView().findViewById<EmptyStatusView>(R.id.esvEmpty)
                    .visibility = View.VISIBLE
            }
        }
    }
}
