package com.dalsabex.base.ui.textview.showall

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Written from its callers (the post rows and their adapter): a text view showing a post's whole
 * text; a tap on it goes to the listener set with setOnAllSpanClickListener.
 */
class ShowAllTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setAllText(text: String?) {
        setText(text)
    }

    fun setOnAllSpanClickListener(listener: OnAllSpanClickListener?) {
        setOnClickListener(if (listener == null) null else OnClickListener { listener.onClick(it) })
    }
}
