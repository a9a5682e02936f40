/*
 * View contract for the search input screen, with no members of its own.
 */
package app.velvavo.searchinput

import app.mvp.BaseView

interface SearchView2 : BaseView
