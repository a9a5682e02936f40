package app.promote.ui.progress

import androidx.lifecycle.Observer

class StatusObserver<T>(private val host: ProgressTaskFragment) : Observer<Boolean> {
  override fun onChanged(b: Boolean?) {
    // Any emitted value, including false or null, ends load-more.
    host.adapter.loadMoreEnd()
  }
}
