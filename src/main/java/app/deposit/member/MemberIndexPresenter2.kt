package app.deposit.member

import app.mvp.BasePresenterContract

/**
 * 会员模块 Presenter
 */
interface MemberIndexPresenter2 : BasePresenterContract<MemberIndexView>
