/*
 * Holds the detail screen's LiveData and starts each request as a coroutine on Dispatchers.IO in
 * viewModelScope, so the work is cancelled when the model is cleared. Each method hands the model
 * itself to a separate job or launcher type. The backing MutableLiveData fields are internal or
 * private, and the public getters expose them read-only.
 */
package app.program.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.quavinix.bean.ProgramDetailBean
import com.hikvision.quavinix.bean.ProjectDetailComment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 方案详情相关评论相关ViewModel
 */
class ProgramDetailViewModel(internal val repository: CommentRepository) :
    MvvmViewModel() {
    internal val detailData = MutableLiveData<Resource<ProgramDetailBean>>()
    internal val favoriteData = MutableLiveData<Pair<Int, Int>>()
    internal val commentsData = MutableLiveData<Resource<List<ProjectDetailComment>>>()
    internal val loadingData = MutableLiveData<Boolean>()
    /**
     * Private, unlike the internal fields above, so job types outside this class cannot post to it
     * directly.
     */
    private val favoriteResultData = MutableLiveData<Pair<Boolean, Int>>()
    private val pageInfoData = MutableLiveData<Pair<Int, Int>>()
    val detail: LiveData<Resource<ProgramDetailBean>>
        get() = detailData

    val comments: LiveData<Resource<List<ProjectDetailComment>>>
        get() = commentsData

    val loading: LiveData<Boolean>
        get() = loadingData

    val favorite: LiveData<Pair<Int, Int>>
        get() = favoriteData

    val favoriteResult: LiveData<Pair<Boolean, Int>>
        get() = favoriteResultData

    val pageInfo: LiveData<Pair<Int, Int>>
        get() = pageInfoData

    /**
     * Runs LikeContentLauncher for id. The returned Job lets callers cancel or join the work.
     */
    fun loadDetail(id: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = { LikeContentLauncher(this@ProgramDetailViewModel, id).launch() })
    }

    fun addView(id: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = { ProgramDetailLauncher(this@ProgramDetailViewModel).launch(id) })
    }

    fun addFavorite(id: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = { ResultPostJob(this@ProgramDetailViewModel, id).run() })
    }

    fun deleteComment(id: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = { RemoveJob(this@ProgramDetailViewModel, id).run() })
    }

    /**
     * CommentStatusObserverCoroutine is passed directly as the launch block, so that type must
     * itself be a suspend function on CoroutineScope.
     */
    fun addComment(id: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = CommentStatusObserverCoroutine(this, id))
    }

    fun unlikeComment(id: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = { LoadJob(this@ProgramDetailViewModel, id).run() })
    }

    fun addComment(id: Int, content: String, uid: Int, flag: Boolean): Job {
        return viewModelScope.launch(Dispatchers.IO, block = { SaveJob(this@ProgramDetailViewModel, id, content, uid, flag).run() })
    }

    /**
     * Records a view of the content once its detail is loaded.
     */
    fun likeComment(id: Int): Job {
        // The repository result is discarded.
        return viewModelScope.launch(Dispatchers.IO) { repository.loadDetailSuspend(id) }
    }

    /**
     * Argument order matters: content is passed to CommentPageLauncher before id.
     */
    fun replyComment(id: Int, content: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = { CommentPageLauncher(this@ProgramDetailViewModel, content, id).launch() })
    }
    /**
     * 加载评论列表
     */
    fun loadComments(id: Int, pageNumber: Int = 1, pageSize: Int = 20, orderBy: String = "gmt_create", orderRole: String = "desc") {

        // Called with only an id, this requests page 1 of 20 items by gmt_create, descending.
        // Unlike the other methods, it returns no Job.
        viewModelScope.launch(Dispatchers.IO, block = { ItemUpdateJob(this@ProgramDetailViewModel, id, pageNumber, pageSize, orderBy, orderRole).run() })

    }

    /**
     * A plain flag rather than LiveData, so changing it notifies no observer.
     */
    var pendingRefresh=false
}
