package app.home

import h.b.c.a_2

object DefaultHolderProvider : Function0<a_2> {
    override fun invoke(): a_2 {
        return a_2()
    }
}
