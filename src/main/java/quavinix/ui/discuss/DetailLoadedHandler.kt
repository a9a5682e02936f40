/*
 * Once the program detail loads, stores its contentId on the discussion fragment and starts
 * loading comments. A null bean shows the empty-comments message instead.
 */
package quavinix.ui.discuss

import com.hikvision.quavinix.bean.ProgramDetailBean
import com.orhanobut.logger.Logger

class DetailLoadedHandler(private val owner: DetailObserver) : (ProgramDetailBean?) -> Unit {
  override fun invoke(bean: ProgramDetailBean?) {
    handleDetail(bean)
  }

  fun handleDetail(bean: ProgramDetailBean?) {
    if (bean != null) {
      owner.fragment.setContentId(bean.contentId)
      Logger.t("ProgramDicussFragment").d("详情加载成功后，开始加载评论")
      owner.fragment.loadComments()
    } else {
      owner.fragment.showEmptyStatus("暂无评论")
    }
  }
}
