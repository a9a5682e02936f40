/*
 * Presenter contract for modifying a match product, typed to ModifyMatchProductView.
 */
package matchlist.commoditymanage

import app.mvp.BasePresenterContract

interface ModifyMatchProductPresenter : BasePresenterContract<ModifyMatchProductView>
