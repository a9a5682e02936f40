/*
 * Base dialog fragment that takes its view from getLayout, runs initView, initData and then
 * initDialog once the view exists, and clears its view model whenever the dialog is dismissed.
 */
package com.dalsabex.base.mvvm.core

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

abstract class MvvmDialogFragment<VM : MvvmViewModel> : DialogFragment() {
    /**
     * The Lazy comes from createViewModel while this base class is being constructed; the view
     * model itself is created on the first read of vm.
     */
    val vm: VM by createViewModel()

    abstract fun createViewModel(): Lazy<VM>

    abstract fun getLayout(): Any

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View? = when (val layout = getLayout()) {
            is Int -> layoutInflater.inflate(layout, null, false)
            is View -> layout
            else -> throw IllegalArgumentException("getLayout 返回值只能为Int 或 View")
        }


        return v
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        vm.onCleared()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()

        // dialog is null when the fragment is not shown as a dialog, and initDialog is skipped
        // then.
        dialog?.let {
            initDialog(it)
        }
    }

    abstract fun initDialog(dialog: Dialog)

    abstract fun initView(root: View)

    abstract fun initData()

}
