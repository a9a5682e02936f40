/*
 * Declares nothing of its own; all its behaviour comes from ApiCallHelper.
 */
package app.post.vm

import com.dalsabex.base.mvvm.core.ApiCallHelper

class LivePostRepository: ApiCallHelper()
