/*
 * Builds the discussion list adapter, whose item click opens the post detail page using the
 * discussion view's current bean.
 */
package app.product.detail.anchor

import app.flutter.openFlutterPageWithMap
import app.product.adapter.ProductEvaluateAdapter
import com.hikvision.product.detail.view.AnchorDiscuss

class DiscussAdapterProvider(private val discuss: AnchorDiscuss) :
    () -> ProductEvaluateAdapter {

    /**
     * Both click arguments are ignored, and the current bean is read when the click happens, not
     * when the adapter is built.
     */
    override fun invoke() =
        ProductEvaluateAdapter(discuss.context, true) { _, _ ->
            val bean = discuss.currentBean
            // With no current bean, a click does nothing.
            if (bean != null) {
                openFlutterPageWithMap(
                    "postDetail", mapOf(
                        "postId" to bean.id
                    )
                )
            }
        }

}
