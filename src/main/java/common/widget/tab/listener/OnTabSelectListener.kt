package common.widget.tab.listener

/**
 * Told by a SegmentTabLayout which segment the user picked, and when its page changed.
 */
interface OnTabSelectListener {
    fun selectPage(index: Int)

    fun onPageChanged(index: Int)
}
