/*
 * No-argument callback that calls Navigator.openSroWebChecked each time it is invoked.
 */
package app.mine

import app.support.nav.Navigator

object FlutterReleaseAction: () -> Unit {
    override fun invoke() {
        Navigator.openSroWebChecked()
    }
}
