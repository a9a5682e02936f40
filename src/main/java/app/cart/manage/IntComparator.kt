/*
 * Compares values by casting both to Number and comparing their Int values.
 */
package app.cart.manage

class IntComparator<T> : Comparator<T> {
    /**
     * Fractions are dropped first, so 1.9 and 1.2 both become 1 and compare equal.
     */
    override fun compare(a: T, b: T): Int = (a as Number).toInt().compareTo((b as Number).toInt())
}
