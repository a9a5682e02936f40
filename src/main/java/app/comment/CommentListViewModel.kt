/*
 * Holds paged comment list state for a screen. loadComments fetches the current page through
 * CommentRepository on the IO dispatcher and posts the Resource to comments. page starts at 1, and
 * only advancePage or reloadComments change it, so callers advance the page before loading the
 * next one.
 */
package app.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.ugc.bean.CommentListBean
import app.http.result.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommentListViewModel(internal val repository: CommentRepository) : MvvmViewModel() {

    internal val _comments = MutableLiveData<Resource<CommentListBean>>()
    val comments: LiveData<Resource<CommentListBean>> get() = _comments

    var page: Int = 1
        private set
    internal val pageSize: Int = 20

    fun loadComments(topicId: Long, commentType: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            _comments.postValue(repository.fetchComments(topicId, commentType, page, pageSize))
        }
    }

    fun loadCommentsWithRefresh(commentId: Long, topicId: Long, refresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (refresh) {
                repository.fetchCommentPage(commentId, topicId, 1)
            } else {
                repository.fetchCommentPage(commentId, topicId, 0)
            }
        }
    }

    /**
     * A short page, such as 12 items of 20, returns false without moving; a full page advances
     * page only when hasMore is true.
     */
    fun advancePage(dataSize: Int, hasMore: Boolean): Boolean {
        if (dataSize < pageSize) return false
        if (hasMore) {
            page += 1
        }
        return hasMore
    }

    fun reloadComments(topicId: Long, commentType: Long) {
        page = 1
        loadComments(topicId, commentType)
    }
}
