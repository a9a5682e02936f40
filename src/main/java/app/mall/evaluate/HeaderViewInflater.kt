/*
 * Inflates the evaluation header layout with no parent, so no container supplies its root layout
 * params.
 */
package app.mall.evaluate

import android.view.LayoutInflater
import android.view.View
import com.hikvision.aop.R
import com.hikvision.security.support.mall.evaluate.EvaluateActivity

class HeaderViewInflater(private val activity: EvaluateActivity) : () -> View {
    override fun invoke(): View {
        return LayoutInflater.from(activity).inflate(R.layout.header_publish_evaluate, null)
    }
}
