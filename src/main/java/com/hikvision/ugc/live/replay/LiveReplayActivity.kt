/*
 * Hosts a replay screen by placing a LiveReplayFragment in the flRoot container, and closes when
 * the header's back action fires.
 */
package com.hikvision.ugc.live.replay

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.ugc.R

import app.fragment.replaceFragment

import kotlinx.android.synthetic.main.ugc_activity_live_replay.*

@Route(path = "/ugc/LiveReplayActivity")
class LiveReplayActivity : BaseSupportActivity() {
    // Created lazily, once per activity instance, and only when onCreate first reads it.
    val replayFragment by lazy { LiveReplayFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ugc_activity_live_replay)
        replaceFragment(R.id.flRoot, replayFragment)
        appHeader.setBackListener { finish() }
    }
}
