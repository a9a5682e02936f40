package app.di2

import r.d.c.f.a_2
import r.d.c.i.b_2
import ugc.data.UgcLocalRepository

/**
 * Ignores both the scope and parameters; builds a fresh UgcLocalRepository each call.
 */
val ItemFactory: Function2<b_2, a_2, UgcLocalRepository> =
    { _: b_2, _: a_2 -> UgcLocalRepository() }
