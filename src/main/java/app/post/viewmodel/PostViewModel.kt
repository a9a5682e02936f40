/*
 * Holds post-list state for the UI. Each load method launches a coroutine on the main dispatcher
 * in viewModelScope, waits for one repository call and writes the result into a LiveData. Per-page
 * feeds pair that result with the caller's page index. Read-only LiveData properties expose
 * recommendations, post counts and detail posts.
 */
package app.post.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountManager
import com.dalsabex.base.bean.PagingBaseBean
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.ugc.bean.PostItemBean
import com.hikvision.ugc.bean.UgcUserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostViewModel(internal val repository: UgcRemoteRepository) : MvvmViewModel() {
    private val latestPosts = MutableLiveData<Resource<PagingBaseBean<PostItemBean>>>()

    private val hotPosts = MutableLiveData<Resource<PagingBaseBean<PostItemBean>>>()

    private val myPosts = MutableLiveData<Resource<PagingBaseBean<PostItemBean>>>()

    private val favoritePosts = MutableLiveData<Resource<PagingBaseBean<PostItemBean>>>()

    private val followingPosts = MutableLiveData<Resource<PagingBaseBean<PostItemBean>>>()

    private val userPosts = MutableLiveData<Resource<PagingBaseBean<PostItemBean>>>()

    internal val detailPosts = MutableLiveData<Resource<PagingBaseBean<PostItemBean>>>()

    /**
     * Pairs the caller's page index with the response, so observers can tell which request a
     * result answers.
     */
    private val postCountLive = MutableLiveData<Pair<Int, Resource<Any>>>()

    private val followStateLive = MutableLiveData<Pair<Int, Resource<Any>>>()

    internal val commentCountLive = MutableLiveData<Pair<Int, Resource<Any>>>()

    private val userList = MutableLiveData<Resource<List<UgcUserBean>>>()
    private val userPage = MutableLiveData<Resource<PagingBaseBean<UgcUserBean>>>()

    private val recommendPosts = MutableLiveData<Resource<PagingBaseBean<PostItemBean>>>()
    internal val recommendLive = MutableLiveData<Resource<PagingBaseBean<PostItemBean>>>()

    /**
     * Set to 2 when the account session is expired at construction time, otherwise 3. It is
     * evaluated only once.
     */
    private var pageSize = if (AccountManager.isExpired()) 2 else 3

    val recommendPostsData: LiveData<Resource<PagingBaseBean<PostItemBean>>>
        get() = recommendLive

    val postCountData: LiveData<Pair<Int, Resource<Any>>>
        get() = postCountLive

    val detailPostsData: LiveData<Resource<PagingBaseBean<PostItemBean>>>
        get() = detailPosts

    /**
     * The result lands in recommendLive, which recommendPostsData exposes. The coroutine runs on
     * Main, so assigning value directly is allowed here instead of using postValue.
     */
    fun loadPostsPage(page: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val posts = repository.loadRecommendPosts(page)
            recommendLive.value = posts
        }
    }

    /**
     * Publishes goods-related posts on detailPosts, the same LiveData that detailPostsData
     * exposes.
     */
    fun loadGoodsPosts(page: Int, goodsId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val posts = repository.loadGoodsPosts(page, goodsId)
            detailPosts.value = posts
        }
    }

    /**
     * Calls repository.setFollowState with the user's id and type, then publishes the resulting
     * Resource, tagged with page, on followStateLive.
     */
    fun loadUserFollow(page: Int, userBean: UgcUserBean) {
        viewModelScope.launch(Dispatchers.Main) {
            val state = repository.setFollowState(userBean.id, userBean.userType)
            followStateLive.value = Pair(page, state)
        }
    }

    /**
     * Passes timeMills to loadPostDetail and publishes the result, tagged with page, on
     * postCountLive, which postCountData exposes.
     */
    fun loadPostByTime(page: Int, timeMills: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            val postByTime = repository.loadPostDetail(timeMills)
            postCountLive.value = Pair(page, postByTime)
        }
    }

    /**
     * Loads the comment count for the user's id and publishes it, tagged with page, on
     * commentCountLive.
     */
    fun loadCommentCount(page: Int, userBean: UgcUserBean) {
        viewModelScope.launch(Dispatchers.Main) {
            val commentCount = repository.loadCommentCount(userBean.id)
            commentCountLive.value = Pair(page, commentCount)
        }
    }
}
