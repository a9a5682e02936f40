package app.di2

import app.answer.AnswerRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Ignores both the scope and parameters; builds a fresh AnswerRepository each call.
 */
val WriterFactory: Function2<b_2, a_2, AnswerRepository> =
    { _: b_2, _: a_2 -> AnswerRepository() }
