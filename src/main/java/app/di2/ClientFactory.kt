package app.di2

import associate.product.ProductRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Ignores both the scope and parameters; builds a fresh ProductRepository each call.
 */
val ClientFactory: Function2<b_2, a_2, ProductRepository> =
    { _: b_2, _: a_2 -> ProductRepository() }
