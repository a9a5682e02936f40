package app.di2

import app.fans.viewmodel.UgcUserRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Ignores both the scope and parameters; builds a fresh UgcUserRepository each call.
 */
val PrefsFactory: Function2<b_2, a_2, UgcUserRepository> =
    { _: b_2, _: a_2 -> UgcUserRepository() }
