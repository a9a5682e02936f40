package app.di2

import app.post.viewmodel.UgcRemoteRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Ignores both the scope and parameters; builds a fresh UgcRemoteRepository each call.
 */
val PlaylistFactory: Function2<b_2, a_2, UgcRemoteRepository> =
    { _: b_2, _: a_2 -> UgcRemoteRepository() }
