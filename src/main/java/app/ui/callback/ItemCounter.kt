/*
 * Lets a caller ask an implementer for its item count.
 */
package app.ui.callback

interface ItemCounter {
    fun getCount(): Int
}
