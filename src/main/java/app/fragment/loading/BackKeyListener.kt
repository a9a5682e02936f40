package app.fragment.loading

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(private val owner: LoadingDelegate) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is consumed, and only its down event dismisses and finishes.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event?.action != KeyEvent.ACTION_DOWN) return true
        dialog!!.dismiss()
        owner.activity!!.finish()
        return true
    }
}
