package com.hikvision.hikhome.main

import com.dalsabex.base.mvbase.BaseSupportActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the home screens: requests started from the home shell are tied to this disposable and
 * dropped when the screen goes away.
 */
abstract class HomeSupportActivity : BaseSupportActivity() {

    val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
