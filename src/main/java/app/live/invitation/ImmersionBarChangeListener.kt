package app.live.invitation

import d.c.a.Logger
import d.l.a.BarParams
import d.l.a.OnBarListener

/**
 * Bar-change callback only logs under the same tag as showStatusBarOnImmersion.
 */
internal object ImmersionBarChangeListener : OnBarListener {
        override fun onBarChange(barParams: BarParams?) {
            Logger.tag("ImmersionBarUtils3").log("onBarChange")
        }
    }
