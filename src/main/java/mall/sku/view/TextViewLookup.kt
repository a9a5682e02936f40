/*
 * A function object that looks up a TextView by id in the given view on each call.
 */
package mall.sku.view

import android.view.View
import com.hikvision.security.support.R
import android.widget.TextView

class TextViewLookup(private val view: View) : () -> TextView by {
    view.findViewById<TextView>(R.id.tv_motify_spec)
}
