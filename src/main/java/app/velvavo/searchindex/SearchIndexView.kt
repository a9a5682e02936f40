/*
 * View contract for the search index screen, with no members of its own.
 */
package app.velvavo.searchindex

import app.mvp.BaseView

interface SearchIndexView : BaseView
