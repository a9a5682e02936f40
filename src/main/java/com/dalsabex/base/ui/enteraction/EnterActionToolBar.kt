/*
 * Inflates a comment toolbar into itself and turns taps on its three clickable children into the
 * WORD, COMMENT or LIKE codes passed to actionClick. Callers fill the word and like counts through
 * setCounts, set the comment hint through setTextHint, and can reach the like button and count
 * views through the getters. Every click is also reported to the click-tracking helper, even when
 * actionClick is null.
 */
package com.dalsabex.base.ui.enteraction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.widget.shinebutton.ShineButton
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class EnterActionToolBar(context: Context, attributeSet: AttributeSet? = null)
    : FrameLayout(context, attributeSet), View.OnClickListener {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_enter_action_toolbar, this, true)
        // Each lookup is null-safe, so an id missing from the inflated layout is skipped rather
        // than crashing, and each found view reports its clicks to this toolbar.
        arrayOf<View?>(findViewById<FrameLayout>(R.id.flDetailComment), findViewById<LinearLayout>(R.id.llComment),
                findViewById<ShineButton>(R.id.sbLike)).forEach { view -> view?.setOnClickListener(this) }
    }

    /**
     * -1 means keep the current text, so setCounts(-1, 5) changes only the like count, to "5".
     */
    fun setCounts(wordCount: Int, likeCount: Int) {
        if (wordCount != -1) findViewById<TextView>(R.id.tvWord).text = wordCount.toString()
        if (likeCount != -1) findViewById<TextView>(R.id.tvLike).text = likeCount.toString()
    }

    fun getsbLike(): ShineButton {return findViewById(R.id.sbLike)}

    fun gettvLike(): TextView {return findViewById(R.id.tvLike)}

    fun gettvWord(): TextView {return findViewById(R.id.tvWord)}

    var actionClick: ((Int) -> Unit)? = null

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so only the tracking call runs.
        val id = v?.id
        when(id) {
            R.id.flDetailComment -> actionClick?.invoke(Action.WORD)
            R.id.llComment -> actionClick?.invoke(Action.COMMENT)
            R.id.sbLike -> actionClick?.invoke(Action.LIKE)
        }
        // Runs after the action is dispatched, for every click whatever its id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setTextHint(hint: String) {
        findViewById<TextView>(R.id.tvComment).text = hint
    }


    /**
     * The companion is named, so the codes are reachable both as EnterActionToolBar.WORD and
     * through Action.
     */
    companion object Action {
        const val WORD = 0
        const val COMMENT = 1
        const val LIKE = 2
    }
}
