/*
 * Names the three layout states of a collapsing title bar: expanded, collapsed and in between.
 */
package com.dalsabex.base.bean

/**
 * 标题栏展开状态，收起状态，中间状态
 *
 */
enum class CollapsingToolbarLayoutState {
    EXPANDED,
    COLLAPSED,
    INTERNEDIATE
}
