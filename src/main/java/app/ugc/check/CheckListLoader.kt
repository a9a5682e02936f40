package app.ugc.check

import app.http.result.Resource
import app.lib.util.collection.isNotEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分页加载列表数据
 */
class CheckListLoader(val viewModel: CheckViewModel, val loadMore: Boolean) {
    /**
     * Call with loadMore false for a first or refresh load, true to append the next page; the
     * resulting list is published to checkBeans in both cases.
     */
    suspend fun load() {
        // A refresh restarts from page 1; a load-more reuses the page number the previous
        // successful load advanced.
        if (!loadMore) {
            viewModel.page = 1
        }

        val result = withContext(Dispatchers.IO) {
            val pageResult = viewModel.repository.loadPage(viewModel.pageSize, viewModel.page)
            viewModel.convertPage(pageResult)
        }
        val list = (result as? Resource.Success)?.data
        list?.let {
            // A full page means more may follow, so the page counter moves on only then; a short
            // or empty page ends paging and the counter stays.
            if (list.size >= viewModel.pageSize) {
                viewModel.loadState.b(CheckViewModel.LoadState.HASMORE)
                viewModel.page += 1
            } else {
                viewModel.loadState.b(CheckViewModel.LoadState.NOMORE)
            }
            for (check in list) {
                // New items copy the current checking mode; this throws if checking has no value
                // yet.
                check.isChecking = viewModel.checking.value!!
            }
        }

        if (result is Resource.Error) {
            viewModel.loadState.b(CheckViewModel.LoadState.FAIL)
        }

        // 加载更多时把新数据追加到现有列表，并重新发布现有结果
        val newValue = if (loadMore) {
            val currentValue = viewModel.checkBeans.value
            val existList = (currentValue as? Resource.Success)?.data
            if (existList != null) {
                val newResultList = (result as? Resource.Success)?.data
                // New items go into the existing list in place, even when the first page was empty.
                if (newResultList != null) {
                    (existList as ArrayList).addAll(newResultList)
                }
            }
            // On load-more a failed result is never published; the old list is re-emitted instead.
            currentValue
        } else {
            result
        }
        viewModel.checkBeans.b(newValue)
    }

}
