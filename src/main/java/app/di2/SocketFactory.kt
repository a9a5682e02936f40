package app.di2

import app.userinfo.ui.UserInfoRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Ignores both the scope and parameters; builds a fresh UserInfoRepository each call.
 */
val SocketFactory: Function2<b_2, a_2, UserInfoRepository> =
    { _: b_2, _: a_2 -> UserInfoRepository() }
