package app.home

import android.view.View
import app.dialog.ConfirmDialog

class PresenterClickListener(private val presenter: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        presenter.dismiss()
    }
}
