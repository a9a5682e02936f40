package quavinix.ui.discuss

import androidx.lifecycle.Observer
import app.http.result.Resource
import com.hikvision.quavinix.bean.ProgramDetailBean

/**
 * Lists the attachments of a loaded detail; an error shows its message in place of the list.
 */
class DownloadCallback(private val fragment: FileListFragment) : Observer<Resource<ProgramDetailBean>> {
  override fun onChanged(value: Resource<ProgramDetailBean>?) {
    when (value) {
      is Resource.Success -> if (value.data?.attachs.isNullOrEmpty()) {
        fragment.showEmptyStatus("暂无附件")
      } else {
        fragment.fileAdapter.setNewData(value.data!!.attachs)
      }
      is Resource.Error -> fragment.showEmptyStatus(value.message)
      else -> Unit
    }
  }
}
