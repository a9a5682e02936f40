/*
 * Hosts the live room introduction page. Its view model comes from the hosting activity, so the
 * liveDetail LiveData is shared with the other users of that activity's view model. initView
 * configures the web view and then starts observing the detail through IntroObserver.
 */
package app.live.invitation

import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalsabex.base.mvvm.core.MvvmFragment
import com.dalsabex.base.ui.webview.SupportWebView
import com.hikvision.ugc.R

class LiveIntroFragment : MvvmFragment<LiveRoomViewModel>() {

    override fun getLayout(): Any = R.layout.ugc_fragment_brief_introduction

    override fun createViewModel(): Lazy<LiveRoomViewModel> {
        // The Koin lookup is deferred until vm is first read. At that point the fragment must be
        // attached, because ActivityOwnerProvider casts its activity to a store owner.
        val ownerProducer = ActivityOwnerProvider(fragment = this)
        return lazy(FragmentViewModelLazy(this, null, ownerProducer, null))
    }

    override fun initView() {
        val settings = requireView().findViewById<SupportWebView>(R.id.webView).settings
        settings.apply {
            defaultTextEncodingName = "utf-8"
            setSupportZoom(false)
            builtInZoomControls = true
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            setAppCacheEnabled(false)
        }

        requireView().findViewById<SupportWebView>(R.id.webView).webViewClient =
                object : WebViewClient() {
                    // Returning false lets the web view load clicked links itself instead of
                    // handing them to another app.
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        return false
                    }
                }

        // Observation starts only after the settings and client are in place, so the first
        // delivered content is rendered with them.
        observeLiveDetail()
    }

    private fun observeLiveDetail() {
        // Observed with the fragment's view as lifecycle owner, so updates stop when its view is destroyed.
        vm.liveDetail.observe(viewLifecycleOwner, IntroObserver(introFragment = this))
    }

    companion object {
        @JvmStatic
        fun newInstance() = LiveIntroFragment()
    }
}
