package app.di2

import app.live.invitation.UgcRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Ignores both the scope and parameters; builds a fresh UgcRepository each call.
 */
val TokenFactory2: Function2<b_2, a_2, UgcRepository> =
    { _: b_2, _: a_2 -> UgcRepository() }
