/*
 * Singleton bar-change listener for the immersion bar library that only logs each change and
 * alters nothing.
 */
package app.live.invitation

import com.gyf.immersionbar.BarProperties
import com.gyf.immersionbar.OnBarListener
import com.orhanobut.logger.Logger

object ImmersionBarListener : OnBarListener {

    override fun onBarChange(barProperties: BarProperties) {
        Logger.t("ImmersionBarUtils3").d("onBarChange")
    }
}
