/*
 * A linear layout manager built from XML attributes that always lays items out horizontally.
 */
package com.dalsabex.base.ui.recycleview.layoutmanager

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

class HorizontalManager(context: Context, attrs: AttributeSet,defStyleAttr: Int,
                        defStyleRes: Int) : LinearLayoutManager(context,attrs,defStyleAttr,defStyleRes) {

init {
    // Runs after the superclass constructor has read the XML, so it overrides any orientation
    // given there.
    orientation = LinearLayoutManager.HORIZONTAL
}

}
