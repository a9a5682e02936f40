/*
 * Lists program files in a RecyclerView that is built in code, and shares ProgramDetailViewModel
 * with the activity's other fragments. initView attaches a linear layout, the file adapter and a
 * divider, then observes the program detail through DownloadCallback. showEmptyStatus puts a
 * message view into the adapter's empty-view slot.
 */
package quavinix.ui.discuss

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.mvvm.core.MvvmFragment
import com.dalsabex.base.ui.widget.EmptyStatusView
import app.program.comment.ProgramDetailViewModel
import app.feature.program.decoration.DividerItemDecoration
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FileListFragment : MvvmFragment<ProgramDetailViewModel>() {

  internal val fileAdapter by lazy(FileAdapterFactory(this))

  override fun getLayout(): RecyclerView {
    return RecyclerView(activity!!)
  }

  override fun initView() {
    (view as? RecyclerView)?.apply {
      layoutManager = LinearLayoutManager(activity)
      adapter = fileAdapter
      addItemDecoration(DividerItemDecoration(activity!!))
    }
    vm.detail.observe(this, DownloadCallback(this))
  }

  override fun createViewModel(): Lazy<ProgramDetailViewModel> {
    return sharedViewModel()
  }

  fun showEmptyStatus(text: String) {
    fileAdapter.setEmptyView(EmptyStatusView(context).apply { setMessage(text) })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
