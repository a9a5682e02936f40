/*
 * View contract for the refund result screen, adding no methods.
 */
package refund.application

import app.mvp.BaseView

interface RefundResultView : BaseView {
}
