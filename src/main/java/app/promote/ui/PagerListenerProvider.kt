/*
 * Builds a new PagerChangeListener bound to this provider's activity on each invoke.
 */
package app.promote.ui

import com.hikvision.b2b.promotesales.ui.PromoteTopActivity

class PagerListenerProvider(val activity: PromoteTopActivity) : () -> PagerChangeListener {
  override fun invoke(): PagerChangeListener = PagerChangeListener(this)
}
