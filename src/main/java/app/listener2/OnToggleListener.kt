/*
 * Callback contract that reports a single boolean toggle state to whatever implements it.
 */
package app.listener2

interface OnToggleListener {
    fun onToggled(toggled: Boolean)
}
