/*
 * When invoked with an ARouter Postcard, serializes the held token through ObjectSerializer and
 * adds it under "token_data".
 */
package app.account.login

import com.alibaba.android.arouter.facade.Postcard
import common.util.ObjectSerializer

// 有令牌数据时附加到路由参数中
class TokenDataRouteInjector(val token: Any?) : Function1<Postcard, Unit> {
    override fun invoke(postcard: Postcard) {
        token?.let {
            postcard.withString("token_data", ObjectSerializer.serialize(it))
        }
    }

}
