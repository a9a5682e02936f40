/*
 * Bar-change callback given to ImmersionBar that only writes a debug log line on each change.
 */
package app.live.invitation

import com.orhanobut.logger.Logger
import com.gyf.immersionbar.BarProperties
import com.gyf.immersionbar.OnBarListener

internal object ImmersionBarChangeListener : OnBarListener {
        override fun onBarChange(barParams: BarProperties?) {
            Logger.t("ImmersionBarUtils3").d("onBarChange")
        }
    }
