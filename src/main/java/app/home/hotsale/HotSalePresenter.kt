/*
 * Hot-sale presenter contract, bound to the HotSaleView type.
 */
package app.home.hotsale

import app.mvp.BasePresenterContract

interface HotSalePresenter : BasePresenterContract<HotSaleView>
