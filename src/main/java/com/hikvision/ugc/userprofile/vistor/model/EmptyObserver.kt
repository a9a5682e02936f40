package com.hikvision.ugc.userprofile.vistor.model

import app.http.result.Resource
import app.lifecycle.w_2

/**
 * Observer that ignores every value. It is used where a result only needs to be observed and not
 * handled.
 */
object EmptyObserver : w_2<Resource<*>> {
    /**
     * Called when the data is changed.
     *
     * @param d The new data
     */
    override fun a(d: Resource<*>) {
    }
}
