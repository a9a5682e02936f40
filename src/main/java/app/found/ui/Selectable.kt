/*
 * Declares a single readiness check for the classes that implement it.
 */
package app.found.ui

interface Selectable {

    fun isReady(): Boolean

}
