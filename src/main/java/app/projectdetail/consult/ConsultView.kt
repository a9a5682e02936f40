/*
 * View contract for the consult screen, adding a callback through which the presenter pushes a
 * content item's collect state.
 */
package app.projectdetail.consult

import app.mvp.BaseView

interface ConsultView : BaseView {

  /**
   * CollectCallback calls this on failure with the id and collect value that were sent.
   */
  fun updateCollectState(id: Int, collect: Int)

}
