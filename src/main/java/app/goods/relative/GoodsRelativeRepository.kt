/*
 * Declares no members of its own; all its behaviour comes from ApiCallHelper.
 */
package app.goods.relative

import com.dalsabex.base.mvvm.core.ApiCallHelper

class GoodsRelativeRepository: ApiCallHelper()
