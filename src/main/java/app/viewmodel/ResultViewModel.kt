/*
 * ViewModel holding one observable Resource<String> result that observers watch and callers set.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel

class ResultViewModel : MvvmViewModel() {
    val results: MutableLiveData<Resource<String>> = MutableLiveData()
}
