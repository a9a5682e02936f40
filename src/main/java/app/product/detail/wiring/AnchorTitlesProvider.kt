/*
 * Lazily supplies anchor tab titles by calling the activity's createTitles anew on every
 * invocation.
 */
package app.product.detail.wiring

import com.hikvision.product.detail.BaseAnchorActivity

class AnchorTitlesProvider(
    private val activity: BaseAnchorActivity<*>
) : Function0<Array<String>> {

    override fun invoke(): Array<String> {
        return activity.createTitles()
    }
}
