/*
 * Equality check used by getStringDiffUtil for contents; equals gives the same result as ==.
 */
package app.recycler.adapter

object StringComparator {

    fun isSameString(old: String, new: String): Boolean {
        return old.equals(new)
    }
}
