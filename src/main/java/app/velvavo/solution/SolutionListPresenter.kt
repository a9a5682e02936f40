package app.velvavo.solution

import com.dalsabex.base.mvp.BasePresenterContract

interface SolutionListPresenter : BasePresenterContract<SolutionListView>
