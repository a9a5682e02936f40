package app.velvavo.searchinput

import com.dalsabex.base.mvp.BaseView

/**
 * A marker view type with no members beyond the base view.
 */
interface SearchView2 : BaseView
