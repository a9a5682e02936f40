/*
 * Holds the observable state of a post detail screen. Each slot wraps its data in Resource, so one
 * field carries both the result and its status. No member here fills these fields, so other code
 * must set them.
 */
package app.post.menu

import androidx.lifecycle.MutableLiveData
import com.dalsabex.base.bean.PagingBaseBean
import com.hikvision.ugc.bean.PostDetailBean
import com.hikvision.ugc.bean.PostDetailUserBean
import com.hikvision.ugc.bean.PostProductBean
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel

/**
 * productList pairs each product result with a Boolean whose meaning is set by whoever posts it.
 * followResult and unfollowResult are kept as separate fields, so observers can tell the two
 * outcomes apart.
 */
class PostDetailViewModel(private val repository: PostDetailRepository) : MvvmViewModel() {

    //帖子详情
    val postDetail = MutableLiveData<Resource<PostDetailBean>>()

    //点赞用户列表
    val praiseUsers = MutableLiveData<Resource<PagingBaseBean<PostDetailUserBean>>>()

    //评论用户列表
    val commentUsers = MutableLiveData<Resource<PagingBaseBean<PostDetailUserBean>>>()

    //刷新页面
    val refreshSignal = MutableLiveData<Any?>()

    //帖子商品
    val productList = MutableLiveData<Resource<Pair<PostProductBean, Boolean>>>()

    //关注状态
    val followResult = MutableLiveData<Resource<Any>>()

    //取消关注状态
    val unfollowResult = MutableLiveData<Resource<Any>>()

}
