/*
 * Presenter contract bound to PerfectInfoView, adding no members of its own.
 */
package app.matchlist.perfectinfo.listener

import app.mvp.BasePresenterContract

interface PerfectInfoContract : BasePresenterContract<PerfectInfoView> {

}
