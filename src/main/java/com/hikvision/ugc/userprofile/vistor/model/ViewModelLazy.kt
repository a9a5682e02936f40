package com.hikvision.ugc.userprofile.vistor.model

import app.lifecycle.D
import app.lifecycle.p_2
import r.d.b.a.b.a.b_2
import r.d.c.g.a_2

/**
 * Supplies the VisitorManageViewModel scoped to owner, passing the qualifier and parameters
 * through unchanged.
 */
class ViewModelLazy(
        private val owner: p_2,
        private val qualifier: a_2?,
        private val parameters: (() -> Any?)?
) : () -> D {

    override fun invoke(): D {
        return b_2.a(owner, VisitorManageViewModel::class, qualifier, parameters)
    }
}
