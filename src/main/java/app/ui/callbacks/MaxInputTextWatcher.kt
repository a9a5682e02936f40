/*
 * Enforces the character limit of a MaxInputEditText. After each edit it stores the length in
 * input.current, moves the cursor to the end at the limit, refreshes the "current/max" tip and
 * forwards the text to the listener. Text over the limit is cut back to maxInput characters.
 * beforeTextChanged counts deletions down, and onTextChanged only logs.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.dalsabex.base.ui.widget.MaxInputEditText
import app.log.Logger

class MaxInputTextWatcher(private val input: MaxInputEditText) : TextWatcher{

    override fun afterTextChanged(s: Editable?) {
        Logger.tag("Tobin").d("afterTextChanged-- $s")
        val length = s?.length ?: 0
        if (length <= input.maxInput) {
            input.current = length
            if (length == input.maxInput) {
                input.etMessage?.setSelection(input.maxInput)
            }
            if (s != null) {
                input.tvMessageTip?.text = "${input.current}/${input.maxInput}"
                input.textChangeListener?.onTextChanged(s.toString())
            }
        } else {
            // Example: maxInput 10 and a paste leaves 12 characters; setText keeps the first 10
            // and fires this watcher again, so the next pass takes the branch above with length
            // 10.
            input.etMessage?.setText(s?.subSequence(0, input.maxInput))
            input.etMessage?.setSelection(input.maxInput)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        Logger.tag("Tobin").d("beforeTextChanged-- " + s + ", " + start + ", " + count + ", " + after)

        if (after == 0) {//表示是删除操作
            // s must be non-null here; current drops by count, one step per removed character.
            val s1 = s!!.subSequence(start, count + start)
            for (i in 0 until s1.length) {
                val c = s1[i]
                input.current = input.current - 1
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        Logger.tag("Tobin").d("onTextChanged-- " + s + ", " + start + ", " + before + ", " + count)

    }

}
