/*
 * Dispatches program detail updates for ContentFragment. Success passes the bean to
 * ContentWebLoader to render in the web view, errors go to EmptyErrorHandler, and loading or null
 * values do nothing.
 */
package quavinix.ui.discuss

import androidx.lifecycle.Observer
import app.http.result.Resource
import com.hikvision.quavinix.bean.ProgramDetailBean

class ContentDetailObserver(val owner: ContentFragment) : Observer<Resource<ProgramDetailBean>> {
  override fun onChanged(value: Resource<ProgramDetailBean>?) {
    value.handleDetailResource()
  }

  private fun Resource<ProgramDetailBean>?.handleDetailResource() = when (this) {
    is Resource.Success -> ContentWebLoader(this@ContentDetailObserver)(data)
    is Resource.Error -> EmptyErrorHandler(code, message)
    is Resource.Loading -> Unit
    null -> Unit
  }
}
