/*
 * Acts as an ARouter Postcard callback that puts the held url and title onto the postcard as
 * string extras named "url" and "title".
 */
package app.bridge

import com.alibaba.android.arouter.facade.Postcard

class RouteArgsSetter(val url: String ,val title: String) : Function1<Postcard, Unit>{
    override fun invoke(p1: Postcard) {
        putRouteArgs(p1)
    }

    fun putRouteArgs(postcard: Postcard) {
        postcard.withString("url", url)
        postcard.withString("title", title)
    }
}
