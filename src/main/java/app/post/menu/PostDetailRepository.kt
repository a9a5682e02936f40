/*
 * Declares a repository that adds nothing beyond ApiCallHelper's inherited helpers.
 */
package app.post.menu

import com.dalsabex.base.mvvm.core.ApiCallHelper

class PostDetailRepository: ApiCallHelper()
