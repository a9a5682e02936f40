package app.di2

import app.ugc.check.CheckRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Ignores both the scope and parameters; builds a fresh CheckRepository each call.
 */
val ParserFactory: Function2<b_2, a_2, CheckRepository> =
    { _: b_2, _: a_2 -> CheckRepository() }
