package com.hikvision.ugc.userprofile.vistor.model

import app.http.result.Resource
import androidx.lifecycle.Observer

/**
 * Observer that ignores every value. It is used where a result only needs to be observed and not
 * handled.
 */
object EmptyObserver : Observer<Resource<*>> {
    /**
     * Called when the data is changed.
     *
     * @param d The new data
     */
    override fun onChanged(d: Resource<*>) {
    }
}
