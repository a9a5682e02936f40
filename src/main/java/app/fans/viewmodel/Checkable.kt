/*
 * Declares a single query, isEnabled, answered with a Boolean by implementers.
 */
package app.fans.viewmodel

interface Checkable {
    fun isEnabled(): Boolean
}
