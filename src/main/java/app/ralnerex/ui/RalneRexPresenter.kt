package app.ralnerex.ui

import app.mvp.BasePresenterContract

/**
 * Contract joining the presenter to RalneRexView; it adds no members.
 */
interface RalneRexPresenter : BasePresenterContract<RalneRexView>
