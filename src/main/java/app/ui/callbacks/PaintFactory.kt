/*
 * Creates a new default Paint on each invocation, so callers share none.
 */
package app.ui.callbacks

import android.graphics.Paint

object PaintFactory : () -> Paint{
    override fun invoke(): Paint {
        return Paint()
    }
}
