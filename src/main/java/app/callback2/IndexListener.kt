/*
 * Callback through which an implementer is told of a new integer index.
 */
package app.callback2

interface IndexListener {
    fun onIndexChanged(index: Int)
}
