/*
 * Activity that only shows the activity_test_stub layout and has no other behaviour.
 */
package com.hikvision.security.support.stubtest

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hikvision.security.support.R

/**
 *@Description:乱七八糟东西测试
 */
class TestStubActivity :AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_stub)
    }
}
