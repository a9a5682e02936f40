/*
 * Starts repository calls on the IO dispatcher inside viewModelScope, so they are cancelled when
 * the ViewModel is cleared, and exposes the outcome as LiveData. Both publish methods write to
 * publishResult, the only result with a getter, so observers cannot tell which path produced a
 * value.
 */
package app.post.publish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.GsonUtil
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.http.result.Resource
import com.hikvision.ugc.bean.PostBodyBean
import com.hikvision.ugc.bean.PostDetailBean
import com.hikvision.ugc.bean.PostResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PublishViewModel(private val repository: PostRepository) : MvvmViewModel() {

    private val publishResult = MutableLiveData<Resource<Any>>()

    private val textPublishResult = MutableLiveData<Resource<PostResultBean>>()

    private val detailResult = MutableLiveData<Resource<PostDetailBean>>()

    fun getPublishResult(): LiveData<Resource<Any>> = publishResult

    fun publishPostBody(postBodyBean: PostBodyBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val body = GsonUtil.toRequestBody(postBodyBean)
            val result = repository.postBody(body)
            // postValue is needed because this runs off the main thread, where setting the value
            // directly is not allowed.
            publishResult.postValue(result)
        }
    }

    fun publishPostJson(postBodyBean: PostBodyBean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Here the bean is serialized to a JSON string and sent through postText rather than
            // as a request body.
            val body = GsonUtil.beanToJson(postBodyBean)
            val result = repository.postText(body)
            publishResult.postValue(result)
        }
    }
}
