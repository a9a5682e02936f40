/*
 * Routed b2b entry activity: it shows its layout, initializes ARouter on the application, then
 * immediately navigates to the PromoteTopActivity route. Initialization must come before navigate.
 */
package com.hikvision.b2b

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route

import app.router.initARouter
import app.router.navigate

@Route(path = "/b2b/MainB2bActivity")
class MainB2bActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.b2b_activity_main)
    application.initARouter()
    navigate("/b2b/PromoteTopActivity")
  }

}
