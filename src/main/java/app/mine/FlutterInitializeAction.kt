/*
 * No-argument callback that calls Navigator.openSroWeb each time it is invoked.
 */
package app.mine

import app.support.nav.Navigator

object FlutterInitializeAction: () -> Unit {
    override fun invoke() {
        Navigator.openSroWeb()
    }
}
