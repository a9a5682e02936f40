/*
 * Routes each touch to the button's click when an account is logged in, and to the SMS login page
 * otherwise.
 */
package com.hikvision.quavinix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import app.auth.LoginRouter
import com.dalsabex.base.ui.widget.shinebutton.ShineButton
import app.account.AccountManager

class ProgramShineButton(context: Context, attrs: AttributeSet):ShineButton(context, attrs) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (AccountManager.isLoggedIn()){
            super.performClick()
        }else{
            LoginRouter.openSmsLogin()
        }

        // Returning false on the down event stops the rest of the gesture from arriving, so each
        // touch acts once.
        return false
    }
}
