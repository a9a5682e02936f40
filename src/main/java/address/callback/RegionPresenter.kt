/*
 * Presenter contract for the region screens, bound to RegionView.
 */
package address.callback

import app.mvp.BasePresenterContract

interface RegionPresenter : BasePresenterContract<RegionView>
