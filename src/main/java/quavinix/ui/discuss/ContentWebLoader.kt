/*
 * Renders the detail bean's HTML content in the fragment's web view. A style rule is prepended so
 * images fill the view width with auto height, and UTF-8 is set both in the settings and in the
 * MIME type.
 */
package quavinix.ui.discuss

import com.hikvision.quavinix.bean.ProgramDetailBean
import kotlinx.android.synthetic.main.programlib_fragment_content.*

class ContentWebLoader(private val owner: ContentDetailObserver) : (ProgramDetailBean?) -> Unit {
  override fun invoke(bean: ProgramDetailBean?) {
    showContent(bean)
  }

  fun showContent(bean: ProgramDetailBean?) {
    owner.owner.webView.apply {
      settings?.defaultTextEncodingName = "UTF-8"
    }.loadData(
        "<style>img{width:100%!important;height:auto!important}</style>"
            + bean?.content!!, "text/html; charset=UTF-8", null)
  }
}
