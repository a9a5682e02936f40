package app.cart.manage

import app.lifecycle.v_2

object LiveDataFactory : () -> v_2<Boolean> {
    override fun invoke(): v_2<Boolean> = v_2()
}
