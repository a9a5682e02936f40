/*
 * Turns answer parameters into a request body, posts it through the repository on the view model's
 * scope, and publishes the outcome to observers through a read-only LiveData.
 */
package app.answer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.http.result.Resource
import app.util.GsonUtil
import com.hikvision.ugc.bean.AnwserQuestionParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class AnswerViewModel(private val repository: AnswerRepository) : MvvmViewModel() {

    private val resultLiveData = MutableLiveData<Resource<Any>>()

    /**
     * 暴露请求结果
     */
    val result: LiveData<Resource<Any>>
        get() = resultLiveData


    /**
     * 发布回答
     */
    fun submitAnswer(postBodyBean: AnwserQuestionParams) {
        // Running on Main lets the result be assigned with value, which LiveData only accepts on
        // the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val requestBody: RequestBody = GsonUtil.toRequestBody(postBodyBean)
            val response = repository.postAnswer(requestBody)
            // Each submission overwrites the previous result, so observers only see the latest
            // one.
            resultLiveData.value = response
        }
    }
}
