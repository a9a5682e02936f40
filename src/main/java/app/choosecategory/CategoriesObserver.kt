/*
 * Observes the category list resource. On a non-empty success, it marks the labels passed in as
 * already chosen and submits the marked list to the activity's category adapter. Any other result
 * state is ignored, so the adapter keeps its previous content.
 */
package app.choosecategory

import androidx.lifecycle.Observer
import app.http.result.Resource
import com.hikvision.ugc.bean.CategoryBean
import com.hikvision.ugc.bean.PostLabelBody
import com.hikvision.ugc.choosecategory.ChooseCategoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *    function: 分类数据加载成功后标记已选标签并刷新列表
 */
class CategoriesObserver(val activity: ChooseCategoryActivity,val labels:ArrayList<PostLabelBody>?) :
    Observer<Resource<List<CategoryBean>>> {

    override fun onChanged(it: Resource<List<CategoryBean>>) {
        handleResult(it)
    }

    private fun handleResult(result: Resource<List<CategoryBean>>) {
        when (result) {
            is Resource.Success -> {
                // isNullOrEmpty skips both a null list and an empty one, leaving the adapter
                // unchanged.
                if (!result.data.isNullOrEmpty()) {
                    // Marking runs on the IO dispatcher (markChosenLabels); the list is handed to
                    // the adapter back on the main thread.
                    activity.launch(Dispatchers.Main) {
                        // labels may be null; it is handed to markChosenLabels as is.
                        val markData = activity.vm.markChosenLabels(labels,result.data)
                        activity.categoryAdapter.submitList(markData)
                    }
                }

            }
            else -> {}
        }
    }
}
