/*
 * Loads topic categories through CategoryRepository into a LiveData and converts between the
 * labels a user ticks and the PostLabelBody list that carries them. collectSelectedLabels reads
 * the LiveData, so it finds nothing until loadCategories has stored a Success. markChosenLabels
 * works the other way: it sets choosed on labels whose id matches an already selected label.
 */
package app.choosecategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.ugc.bean.CategoryBean
import com.hikvision.ugc.bean.PostLabelBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LabelViewModel(private val repository: CategoryRepository) : MvvmViewModel() {

    private val categoriesLiveData = MutableLiveData<Resource<List<CategoryBean>>>()

    val categories: LiveData<Resource<List<CategoryBean>>>
        get() = categoriesLiveData

    /**
     * The repository call runs on the IO dispatcher and the value is set on the main thread, so
     * observers get the Resource, success or error, on the main thread. The returned Job lets a
     * caller cancel or wait for the load.
     */
    fun loadCategories(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                repository.requestCategories()
            }
            categoriesLiveData.value = result
        }
    }

    /**
     * Returns null when categories holds no Success, such as before loading or after an error. It
     * returns an empty list when the Success data is null or nothing is chosen. For example,
     * category A with labels a (choosed) and b, and category B with label c (choosed), give [a/A,
     * c/B] in category order.
     */
    suspend fun collectSelectedLabels(): ArrayList<PostLabelBody>? {
        return withContext(Dispatchers.IO) {
            // Any other Resource type fails the safe cast and gives null here, which keeps result
            // null.
            val success = categories.value as? Resource.Success<List<CategoryBean>>
            var result: ArrayList<PostLabelBody>? = null
            if (success != null) {
                result = arrayListOf()
                val data = success.data
                if (data != null) {
                    for (category in data) {
                        for (label in category.labelList) {
                            if (label.choosed) {
                                result.add(PostLabelBody(label.id, label.name, category.id, category.name))
                            }
                        }
                    }
                }
            }
            result
        }
    }

    /**
     * Sets flags on the given objects in place and returns the same list. It only sets choosed to
     * true and never clears a flag already set. A null or empty selection returns categories
     * untouched, and null categories give null.
     */
    suspend fun markChosenLabels(
            selectedLabels: ArrayList<PostLabelBody>?,
            categories: List<CategoryBean>?): List<CategoryBean>? {
        return withContext(Dispatchers.IO) {
            if (selectedLabels.isNullOrEmpty()) {
                categories
            } else {
                categories?.forEach { category ->
                    category.labelList.forEach { label ->
                        selectedLabels.forEach { chosenLabel ->
                            if (chosenLabel.labelId == label.id) {
                                label.choosed = true
                            }
                        }
                    }
                }
                categories
            }
        }
    }

}
