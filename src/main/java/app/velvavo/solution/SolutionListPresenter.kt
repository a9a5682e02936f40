package app.velvavo.solution

import app.mvp.BasePresenterContract

interface SolutionListPresenter : BasePresenterContract<SolutionListView>
