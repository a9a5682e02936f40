package app.di2

import app.post.publish.PostRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Ignores both the scope and parameters; builds a fresh PostRepository each call.
 */
val ReaderFactory: Function2<b_2, a_2, PostRepository> =
    { _: b_2, _: a_2 -> PostRepository() }
