/*
 * Skeleton.bind(view).load(layout).show() inflates the layout into the view's parent. It takes the
 * view out and puts the placeholder at the same child index with the view's layout params. The
 * returned screen's hide() reverses the swap, putting the view back at the placeholder's index
 * with the placeholder's params. The screen remembers its placeholder, so a second show() before
 * hide() does nothing, and hide() without a shown placeholder does nothing.
 */
package com.base.ui.widget.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Swaps a view for a placeholder layout in its parent, at the same place and size, until hide().
 */
object Skeleton {

    @JvmStatic
    fun bind(view: View): Builder = Builder(view)

    class Builder(private val view: View) {
        @LayoutRes
        private var layoutRes: Int = 0

        fun load(@LayoutRes layoutRes: Int): Builder {
            this.layoutRes = layoutRes
            return this
        }

        fun show(): SkeletonScreen {
            val screen = ViewSkeletonScreen(view, layoutRes)
            screen.show()
            return screen
        }
    }

    private class ViewSkeletonScreen(private val view: View, @LayoutRes private val layoutRes: Int) : SkeletonScreen {
        private var skeletonView: View? = null

        override fun show() {
            // A view with no ViewGroup parent is left alone, and the screen stays hidden.
            val parent = view.parent as? ViewGroup ?: return
            if (skeletonView != null) return
            val placeholder = LayoutInflater.from(view.context).inflate(layoutRes, parent, false)
            // The index is read before removal, so the placeholder lands where the view was. For
            // example, view at index 2 gives placeholder at index 2.
            val index = parent.indexOfChild(view)
            parent.removeView(view)
            parent.addView(placeholder, index, view.layoutParams)
            skeletonView = placeholder
        }

        override fun hide() {
            val placeholder = skeletonView ?: return
            val parent = placeholder.parent as? ViewGroup ?: return
            val index = parent.indexOfChild(placeholder)
            parent.removeView(placeholder)
            parent.addView(view, index, placeholder.layoutParams)
            skeletonView = null
        }
    }
}
