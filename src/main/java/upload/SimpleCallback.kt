/*
 * Listener with one argument-free method, called on confirmation.
 */
package upload

interface SimpleCallback {
    fun onConfirm()
}
