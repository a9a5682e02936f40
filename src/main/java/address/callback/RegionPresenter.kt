package address.callback

import base.mvp.BasePresenterContract

/**
 * Presenter contract for the region list screens.
 */
interface RegionPresenter : BasePresenterContract<RegionView?>
