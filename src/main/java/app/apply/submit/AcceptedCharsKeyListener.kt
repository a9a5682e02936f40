/*
 * Limits text input to the characters that ApplySubmitV2Activity.acceptedChars returns, and reads
 * them again on every call.
 */
package app.apply.submit

import android.text.method.DigitsKeyListener
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity

class AcceptedCharsKeyListener(private val provider: KeyListenerProvider) : DigitsKeyListener() {
    public override fun getAcceptedChars(): CharArray {
        return ApplySubmitV2Activity.acceptedChars(provider.activity).toCharArray()
    }
}
