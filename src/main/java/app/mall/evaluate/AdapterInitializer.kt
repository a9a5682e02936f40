/*
 * Builds the product adapter, passing the activity as both host and image-add index callback.
 */
package app.mall.evaluate

import com.hikvision.security.support.mall.evaluate.EvaluateActivity

class AdapterInitializer(private val activity: EvaluateActivity) : () -> EvaluateProductAdapter {
    override fun invoke(): EvaluateProductAdapter {
        return EvaluateProductAdapter(activity, activity)
    }
}
