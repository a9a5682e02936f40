/*
 * Factory that gives a new product parameter adapter for the parameter view's context on each
 * call.
 */
package app.product.detail.anchor

import app.product.adapter.ProductParamAdapter
import com.hikvision.product.detail.view.AnchorParameter

class ParameterAdapterProvider(
    private val parameter: AnchorParameter
) : () -> ProductParamAdapter {

    override fun invoke() =
        ProductParamAdapter(parameter.context)

}
