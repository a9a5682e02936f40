package app.live.invitation

import com.orhanobut.logger.Logger
import d.l.a.BarParams
import d.l.a.OnBarListener

/**
 * Bar-change callback only logs under the same tag as showStatusBarOnImmersion.
 */
internal object ImmersionBarChangeListener : OnBarListener {
        override fun onBarChange(barParams: BarParams?) {
            Logger.t("ImmersionBarUtils3").d("onBarChange")
        }
    }
