package app.cart.manage

import app.lifecycle.v_2

internal object ManageStateLiveDataFactory : () -> v_2<Boolean> {
    override fun invoke(): v_2<Boolean> {
        val live = v_2<Boolean>()
        // Starts as false, not null, so the cart opens outside manage mode.
        live.a(false)
        return live
    }
}
