package app.bridge

import h.a.c.a.l_2
import h.a.c.a.n_2

object BridgeHandler {
    fun handleCall(call: l_2, result: n_2.d_2) {
    }
}
