/*
 * Binds the base presenter contract to ConsultView, so an implementation can attach only that view
 * type.
 */
package app.consult.presenter

import app.mvp.BasePresenterContract

interface ConsultPresenter :
  BasePresenterContract<ConsultView>
