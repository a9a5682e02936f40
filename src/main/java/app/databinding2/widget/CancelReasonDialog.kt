/*
 * Shows a bottom sheet with four cancel-reason rows and reports the chosen row's label through
 * CancelReasonCallback. onCreate fills optionLayouts with the rows in order cl1 to cl4, attaches
 * click handling and checks the first row. onClick maps each row to its index in that list and
 * calls selectOption. Confirm then finds the checked row, dismisses the sheet and passes that
 * row's text on. Each row must hold its label TextView as child 0 and its CheckBox as child 1,
 * because both lookups cast by position.
 */
package app.databinding2.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.hikvision.security.support.R

import com.google.android.material.bottomsheet.BottomSheetDialog

class CancelReasonDialog(
    private val mContext: Context, private val listener: CancelReasonCallback
) : BottomSheetDialog(mContext), View.OnClickListener {

    private val optionLayouts = ArrayList<ConstraintLayout>()

    /**
     * Unchecks every row and then checks the one at index, so after the call only that row's
     * CheckBox is checked; for example index 2 leaves only cl3 checked. An index outside 0 to 3
     * throws, and so does any call before onCreate has filled the list.
     */
    fun selectOption(index: Int) {
        for (group in optionLayouts) {
            (group.getChildAt(1) as CheckBox).run {
                isChecked = false
            }
        }
        (optionLayouts[index].getChildAt(1) as CheckBox).run {
            isChecked = true
        }
    }

    override fun onClick(v: View?) {
        // The when compares the clicked view against views looked up by id, so a clicked view that
        // matches none of these branches does nothing.
        when (v) {
            findViewById<ImageView>(R.id.ivClose) -> {
                dismiss()
            }

            findViewById<ConstraintLayout>(R.id.cl1) -> {
                selectOption(0)
            }

            findViewById<ConstraintLayout>(R.id.cl2) -> {
                selectOption(1)
            }

            findViewById<ConstraintLayout>(R.id.cl3) -> {
                selectOption(2)
            }

            findViewById<ConstraintLayout>(R.id.cl4) -> {
                selectOption(3)
            }

            findViewById<Button>(R.id.btnConfirm) -> {
                // Only the first checked row is used; if no row is checked, the click is ignored
                // and the sheet stays open.
                for (group in optionLayouts) {
                    if ((group.getChildAt(1) as CheckBox).isChecked) {
                        dismiss()
                        listener.onSelected((group.getChildAt(0) as TextView).text.toString())
                        return
                    }
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_cancel_reason)
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(this)
        findViewById<Button>(R.id.btnConfirm)!!.setOnClickListener(this)
        optionLayouts.run {
            add(findViewById<ConstraintLayout>(R.id.cl1)!!)
            add(findViewById<ConstraintLayout>(R.id.cl2)!!)
            add(findViewById<ConstraintLayout>(R.id.cl3)!!)
            add(findViewById<ConstraintLayout>(R.id.cl4)!!)
            findViewById<ConstraintLayout>(R.id.cl1)!!.setOnClickListener(this@CancelReasonDialog)
            findViewById<ConstraintLayout>(R.id.cl2)!!.setOnClickListener(this@CancelReasonDialog)
            findViewById<ConstraintLayout>(R.id.cl3)!!.setOnClickListener(this@CancelReasonDialog)
            findViewById<ConstraintLayout>(R.id.cl4)!!.setOnClickListener(this@CancelReasonDialog)
            selectOption(0)
        }
    }

    interface CancelReasonCallback {
        fun onSelected(reason: String)
    }

}
