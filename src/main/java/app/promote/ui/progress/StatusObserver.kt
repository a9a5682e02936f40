package app.promote.ui.progress

import androidx.lifecycle.Observer

class StatusObserver<T>(private val host: ProgressTaskFragment) : Observer<Boolean> {
  override fun onChanged(b: Boolean?) {
    // Only a true value ends load-more; false or null leaves it enabled.
    if (b == true) host.adapter.loadMoreEnd()
  }
}
