/*
 * Factory that builds a new AcceptedCharsKeyListener on each call and gives it the activity
 * through this provider.
 */
package app.apply.submit

import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity

class KeyListenerProvider(val activity: ApplySubmitV2Activity) : Function0<AcceptedCharsKeyListener> {
    override fun invoke(): AcceptedCharsKeyListener {
        return AcceptedCharsKeyListener(this)
    }
}
