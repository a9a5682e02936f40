/*
 * Maps login status to stored integers; fromInt turns 1 into LOGIN and any other value, including
 * unknown ones, into NOT_LOGIN.
 */
package user.login

/**
 * 用户的登录信息
 */
enum class LoginState(private val value: Int) {
    NOT_LOGIN(0),  //未登录
    LOGIN(1);       //已登录

    fun getValue(): Int {
        return value
    }

    companion object {
        fun fromInt(value: Int): LoginState {
            return when (value) {
                1 -> LOGIN
                else -> NOT_LOGIN
            }
        }
    }
}
