/*
 * The question bean is turned into a request body by GsonUtil and sent through the repository
 * inside viewModelScope, and the resulting Resource is stored in a LiveData that the screen reads
 * through postResult.
 */
package app.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.http.result.Resource
import app.util.GsonUtil
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.ugc.bean.PostQuestionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuestionViewModel(private val repository: QuestionRepository) : MvvmViewModel() {

    private val resultLiveData = MutableLiveData<Resource<Boolean>>()

    fun postResult(): LiveData<Resource<Boolean>> = resultLiveData

    fun postQuestion(body: PostQuestionBean) {
        // Runs on Main so the result can be assigned with value; the job is cancelled with the
        // ViewModel, and then no result is stored.
        viewModelScope.launch(Dispatchers.Main) {
            resultLiveData.value = repository.postQuestion(GsonUtil.toRequestBody(body))
        }
    }
}
