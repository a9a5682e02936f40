package com.dalsabex.base.ui.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Written from its callers (the post list): shows a placeholder layout in a container while the
 * first page loads. `Skeleton.bind(container).load(layout).show()` gives the controller whose
 * `hide()` takes it away.
 */
object Skeleton {
    fun bind(view: View): Builder = Builder(view)

    class Builder(private val view: View) {
        private var layoutId = 0

        fun load(layoutId: Int): Builder {
            this.layoutId = layoutId
            return this
        }

        fun show(): SkeletonController {
            val group = view as? ViewGroup
            val skeleton = if (group != null && layoutId != 0)
                LayoutInflater.from(view.context).inflate(layoutId, group, false) else null
            skeleton?.let { group!!.addView(it) }
            return SkeletonController(group, skeleton)
        }
    }
}

class SkeletonController(private val group: ViewGroup?, private val skeleton: View?) {
    fun hide() {
        if (skeleton != null) group?.removeView(skeleton)
    }
}
