package app.di2

import app.comment.CommentRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Ignores both the scope and parameters; builds a fresh CommentRepository each call.
 */
val NetworkFactory: Function2<b_2, a_2, CommentRepository> =
    { _: b_2, _: a_2 -> CommentRepository() }
