/*
 * Backs a list screen of collection entries that has a selection mode. refresh pages rows from
 * CheckRepository into checkBeans, appending on load more and setting loadState from the page
 * size. In checking mode, item clicks and toggleAllChecked flip each bean's checked flag, and
 * loadFirstPage sends the checked ids for deletion and removes them locally when the call
 * succeeds. List changes mutate the list held in checkBeans and then reassign the same value so
 * observers are notified.
 */
package app.ugc.check

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.flutter.openFlutterPageWithMap
import app.ui.callbacks.toast.ToastUtils
import app.util2.isNotEmpty
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.ugc.bean.CheckBean
import com.hikvision.ugc.bean.CheckBeanWarp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckViewModel(private val repository: CheckRepository) : MvvmViewModel() {

    /**
     * Whether selection mode is on; it starts false so the !! reads in the toggles never hit null.
     */
    val checking = MutableLiveData<Boolean>().apply { value = false }
    val checkBeans = MutableLiveData<Resource<ArrayList<CheckBean>>>()
    /**
     * True when every bean is checked; it is reset whenever selection mode is toggled.
     */
    val checkedAll = MutableLiveData<Boolean>().apply { value = false }

    val loadState: MutableLiveData<LoadState> =
        MutableLiveData()
    /**
     * Next page to request; it is reset to 1 on a fresh refresh and advanced only after a
     * successful load.
     */
    private var page = 1
    private val pageSize = 20

    enum class LoadState {
        HASMORE,
        NOMORE,
        FAIL
    }

    /**
     * Returns early unless checkBeans holds a Success with a list; only checked beans are sent and
     * then removed.
     */
    fun loadFirstPage() = viewModelScope.launch(Dispatchers.Main) {
        //..内容主要是取消已选中的postResources，需要有toast提示
        val success =
            checkBeans.value as? Resource.Success<ArrayList<CheckBean>> ?: return@launch
        val list = success.data ?: return@launch
        if (list.isNotEmpty() && list.any { it.checked }) {

            val sb = StringBuilder()
            val listToBeRemoved = list.filter {
                it.checked
            }
            listToBeRemoved.forEach {
                sb.append("${it.id},")
            }
            if (sb.endsWith(",")) {
                sb.replace(sb.length - 1, sb.length, "")
            }
            val deleteResponse = withContext(Dispatchers.IO) {
                // Checked ids are joined as "1,2,3" with the trailing comma trimmed, so the call
                // gets one comma-separated string.
                repository.queryByKeyword("$sb")
            }
            if (deleteResponse is Resource.Success) {
                if (deleteResponse.data == true) {
                    listToBeRemoved.forEach {
                        list.remove(it)
                    }
                    // Reassigning the same Resource notifies observers after the list was changed
                    // in place.
                    checkBeans.value = checkBeans.value
                } else
                    ToastUtils.show("取消失败")
            } else if (deleteResponse is Resource.Error) {
                ErrorLogFunction.log(msg = deleteResponse.message, code = deleteResponse.code)
            }


        }
    }

    fun toggleChecking() {
        // Flips selection mode and clears every bean's checked flag, so each switch starts with
        // nothing selected.
        checkBeans.value = (checkBeans.value as? Resource.Success)?.apply {
            data?.apply {
                val checkingNow = !checking.value!!
                checking.value = checkingNow

                forEach {
                    it.checking = checkingNow
                    it.checked = false
                }
                checkedAll.value = false
            }
        }
    }

    fun toggleAllChecked() {
        checkBeans.value = (checkBeans.value as? Resource.Success)?.apply {
            data?.apply {
                val checkedAllNow = !checkedAll.value!!
                checkedAll.value = checkedAllNow
                forEach {
                    it.checked = checkedAllNow
                }
            }
        }
    }

    fun onItemClick(position: Int) {
        checkBeans.value = (checkBeans.value as? Resource.Success)?.apply {
            data?.apply {
                // Outside selection mode, a click opens the post detail page with the bean's id
                // instead of toggling it.
                if (checking.value!!) {
                    checkBeans.value = checkBeans.value.also {
                        get(position).checked = !get(position).checked
                    }
                    // With 3 beans of which 3 are checked, the count equals size and checkedAll
                    // becomes true; unchecking one makes it false.
                    checkedAll.value = count { it.checked } == size
                } else
                    openFlutterPageWithMap(path = "postDetail", params = mapOf("postId" to get(position).id))
            }
        }
    }

    /**
     * Unwraps the rows from a page result; any Resource other than Success or Error maps to null.
     */
    fun convertPage(result: Resource<CheckBeanWarp>): Resource<ArrayList<CheckBean>>? = when (result) {
        is Resource.Success -> Resource.Success(data = result.data?.rows)
        is Resource.Error -> Resource.Error(errMsg = result.message, errCode = result.code)
        else -> null
    }

    fun refresh(loadMore: Boolean = false) = viewModelScope.launch(Dispatchers.Main) {
        if (!loadMore) page = 1
        val result = convertPage(repository.loadPage(page, pageSize))
        if (result is Resource.Success) {
            // A null data list is treated as empty and gives NOMORE; with pageSize 20, 20 rows
            // give HASMORE and 7 give NOMORE.
            val rows = result.data ?: arrayListOf()
            // a short page means there is nothing left to load; set before the list, whose observer reads it
            loadState.value = if (rows.size < pageSize) LoadState.NOMORE else LoadState.HASMORE
            val current = (checkBeans.value as? Resource.Success)?.data
            // Rows are appended only when loading more onto an existing Success list; otherwise
            // the new page replaces the list.
            if (loadMore && current != null) {
                current.addAll(rows)
                checkBeans.value = checkBeans.value
            } else {
                checkBeans.value = result
            }
            // After the first page loads, page becomes 2, so the next refresh(true) requests page
            // 2.
            page++
        } else {
            // A null or Error result marks the load as failed and replaces checkBeans with it.
            loadState.value = LoadState.FAIL
            checkBeans.value = result
        }
    }
}
