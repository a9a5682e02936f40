/*
 * Forwards each paged post-list Resource from the observed LiveData straight to the fragment's
 * handleResult, with no filtering or state of its own.
 */
package app.goods.relative

import androidx.lifecycle.Observer
import app.http.result.Resource
import com.dalsabex.base.bean.PagingBaseBean
import com.hikvision.ugc.bean.PostItemBean

class PostListObserver(private val fragment: GoodsRelativePostFragment) : Observer<Resource<PagingBaseBean<PostItemBean>>> {
    override fun onChanged(resource: Resource<PagingBaseBean<PostItemBean>>) {
        fragment.handleResult(resource)
    }
}
