package app.di2

import app.post.menu.PostDetailRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Ignores both the scope and parameters; builds a fresh PostDetailRepository each call.
 */
val ImageFactory: Function2<b_2, a_2, PostDetailRepository> =
    { _: b_2, _: a_2 -> PostDetailRepository() }
