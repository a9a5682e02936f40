/*
 * Closes the news search screen by finishing its activity when the back control is clicked.
 */
package app.search.input

import android.view.View
import com.hikvision.security.support.search.SearchNewsActivity

class SearchNewsBackClickListener(private val activity: SearchNewsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
