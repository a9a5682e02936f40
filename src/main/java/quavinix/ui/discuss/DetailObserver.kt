/*
 * Observes program detail for the discussion fragment. Success goes to DetailLoadedHandler, which
 * starts loading comments, and errors go to DetailErrorHandler, which shows the message. Loading
 * and null values are ignored.
 */
package quavinix.ui.discuss

import androidx.lifecycle.Observer
import app.http.result.Resource
import com.hikvision.quavinix.bean.ProgramDetailBean

class DetailObserver(val fragment: ProgramDiscussFragment) : Observer<Resource<ProgramDetailBean>> {
  override fun onChanged(value: Resource<ProgramDetailBean>?) {
    value.handleDetailResource()
  }

  private fun Resource<ProgramDetailBean>?.handleDetailResource() = when (this) {
    is Resource.Success -> DetailLoadedHandler(this@DetailObserver)(
        data)
    is Resource.Error -> DetailErrorHandler(this@DetailObserver)(code, message)
    is Resource.Loading -> Unit
    null -> Unit
  }

}
