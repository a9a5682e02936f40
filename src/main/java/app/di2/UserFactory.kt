package app.di2

import app.choosecategory.CategoryRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Ignores both the scope and parameters; builds a fresh CategoryRepository each call.
 */
val UserFactory: Function2<b_2, a_2, CategoryRepository> =
    { _: b_2, _: a_2 -> CategoryRepository() }
