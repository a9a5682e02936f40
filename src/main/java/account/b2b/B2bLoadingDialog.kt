/*
 * Shows a frameless loading dialog that starts a B2B login through B2bLoginViewModel and closes
 * itself when the view model reports a result. The base MvvmDialogFragment calls the overridden
 * hooks. initView starts the frame animation from the layout's image. initData observes
 * loginResult and then calls vm.login(). onDismiss stops the animation and resets the view model.
 * Status 2 only closes the dialog, status 1 also finishes the hosting activity, and any other
 * value, such as the 0 written on reset, is ignored.
 */
package account.b2b

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalsabex.base.mvvm.core.MvvmDialogFragment
import com.hikvision.aop.R

class B2bLoadingDialog : MvvmDialogFragment<B2bLoginViewModel>() {

    companion object {}

    override fun getLayout(): Any = R.layout.default_loading_on_dialog

    private var loadingImage: ImageView? = null
    private var loadingText: TextView? = null
    private var loadingAnimation: AnimationDrawable? = null

    override fun createViewModel(): Lazy<B2bLoginViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.page_loading_dialog)
    }

    override fun initData() {
        vm.loginResult.observe(this, Observer<Int> {
            when (it) {
                2 -> {
                    dismiss()
                }
                1 -> {
                    dismiss()
                    activity?.finish()
                }
            }
        })
        vm.login()
    }

    override fun initView(contentViwe: View) {
        setCancelable(true)
        loadingImage = contentViwe.findViewById(R.id.img_page_loading)
        loadingText = contentViwe.findViewById(R.id.tv_loading_text)
        loadingText?.text = "请稍等"
        // The cast assumes the image's drawable in the layout is an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        loadingAnimation = loadingImage!!.drawable as AnimationDrawable
        loadingAnimation?.start()
    }

    override fun initDialog(dialog: Dialog) {
        dialog.setCancelable(true)
        val window = dialog.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window!!.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window!!.setWindowAnimations(R.style.page_loading_dialog_anim)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        loadingAnimation!!.stop()
        loadingImage!!.clearAnimation()
        // onCleared sets loginResult to 0, which the observer's when ignores, so the reset does
        // not trigger a second dismiss.
        vm.onCleared()
    }

}
