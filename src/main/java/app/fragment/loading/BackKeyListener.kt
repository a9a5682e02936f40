package app.fragment.loading

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(private val owner: LoadingDelegate) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        dialog!!.dismiss()
        owner.activity!!.finish()
        return true
    }
}
