package app.search.input

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.security.support.search.SearchNewsActivity

class NewsClickListener(private val activity: SearchNewsActivity) : View.OnClickListener {
    /**
     * Tapping the read-only search box goes back to the input page with the current keyword.
     */
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/search/search_input_activity")
            .withString("keyword", activity.getKeyword())
            .navigation()
    }
}
