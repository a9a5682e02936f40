/*
 * Builds a new TabPageChangeListener on each invoke; that listener reads the activity through this
 * provider.
 */
package app.promote.ui

import com.hikvision.b2b.promotesales.ui.PromoteTopActivity

class TabListenerProvider(val activity: PromoteTopActivity) : () -> TabPageChangeListener {
  override fun invoke(): TabPageChangeListener = TabPageChangeListener(this)
}
