/*
 * Exposes observable state for post categories: the category list wrapped in Resource, and a
 * chosen category id held as a plain Int.
 */
package ugc.data

import androidx.lifecycle.MutableLiveData
import com.hikvision.data.bean.ugc.PostCategoryBean
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel

/**
 * The repository's DAO is created lazily, so it is not built along with this view model.
 */
class PostCategoryViewModel(private val repository: UgcLocalRepository):MvvmViewModel() {

    //帖子分类列表
    val categories = MutableLiveData<Resource<List<PostCategoryBean>>>()

    //分类id
    val categoryId = MutableLiveData<Int>()
}
