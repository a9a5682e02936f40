/*
 * Listener told the new integer index whenever it changes.
 */
package upload

interface IndexCallback {
    fun onIndexChanged(index: Int)
}
