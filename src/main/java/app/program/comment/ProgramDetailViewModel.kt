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
class ProgramDetailViewModel(private val repository: CommentRepository) :
    MvvmViewModel() {
    private val detailData = MutableLiveData<Resource<ProgramDetailBean>>()
    private val favoriteData = MutableLiveData<Pair<Boolean, Int>>()
    private val commentsData = MutableLiveData<Resource<List<ProjectDetailComment>>>()
    private val loadingData = MutableLiveData<Boolean>()
    private val favoriteResultData = MutableLiveData<Pair<Boolean, Int>>()
    private val pageInfoData = MutableLiveData<Pair<Int, Int>>()
    val detail: LiveData<Resource<ProgramDetailBean>>
        get() = detailData

    val comments: LiveData<Resource<List<ProjectDetailComment>>>
        get() = commentsData

    val loading: LiveData<Boolean>
        get() = loadingData

    val favorite: LiveData<Pair<Boolean, Int>>
        get() = favoriteData

    val favoriteResult: LiveData<Pair<Boolean, Int>>
        get() = favoriteResultData

    val pageInfo: LiveData<Pair<Int, Int>>
        get() = pageInfoData

    fun loadDetail(id: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = LikeContentLauncher(this, id))
    }

    fun addView(id: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = ProgramDetailLauncher(this, id))
    }

    fun addFavorite(id: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = ResultPostJob(this, id))
    }

    fun deleteComment(id: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = RemoveJob(this, id))
    }

    fun addComment(id: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = CommentStatusObserverCoroutine(this, id))
    }

    fun unlikeComment(id: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = LoadJob(this, id))
    }

    fun addComment(id: Int, content: String, uid: Int, flag: Boolean): Job {
        return viewModelScope.launch(Dispatchers.IO, block = SaveJob(this, id, content, uid, flag))
    }

    fun replyComment(id: Int, content: Int): Job {
        return viewModelScope.launch(Dispatchers.IO, block = CommentPageLauncher(this, content, id))
    }
    /**
     * 加载评论列表
     */
    fun loadComments(id: Int, pageNumber: Int = 1, pageSize: Int = 20, orderBy: String = "gmt_create", orderRole: String = "desc") {

        viewModelScope.launch(Dispatchers.IO, block = ItemUpdateJob(this, id, pageNumber, pageSize, orderBy, orderRole))

    }

    var pendingRefresh=false
}
