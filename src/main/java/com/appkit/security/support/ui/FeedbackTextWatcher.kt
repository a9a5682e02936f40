/*
 * Text watcher for the suggestion field that acts only after each change and leaves the other two
 * callbacks empty.
 */
package com.appkit.security.support.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.hikvision.security.support.R
import com.hikvision.security.support.ui.ComplainActivity

/** Shows how many characters the suggestion has, of the field's 200. */
class FeedbackTextWatcher(private val activity: ComplainActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Looked up by id on every change, and skipped if the page has no such view. For example,
        // 37 characters shows "37/200".
        activity.findViewById<TextView>(R.id.tvTextCount)?.text = "${s.length}/200"
    }
}
