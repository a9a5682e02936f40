/*
 * Gets ProgramDetailViewModel from the activity scope through Koin's sharedViewModel, so it shares
 * the model with sibling fragments. Once its view is set up, it observes the program detail and
 * renders it through ContentDetailObserver.
 */
package quavinix.ui.discuss

import com.dalsabex.base.mvvm.core.MvvmFragment
import com.hikvision.quavinix.R
import app.program.comment.ProgramDetailViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ContentFragment : MvvmFragment<ProgramDetailViewModel>() {

  override fun getLayout() = R.layout.quavinix_fragment_content

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun initView() {
    vm.detail.observe(this, ContentDetailObserver(this))
  }

  override fun createViewModel(): Lazy<ProgramDetailViewModel> {
    return sharedViewModel()
  }
}
