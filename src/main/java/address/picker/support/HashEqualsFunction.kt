package address.picker.support

/** Treats two items as the same when their hash codes match (null counts as 0). */
class HashEqualsFunction : Function2<Any?, Any?, Boolean> {
    /**
     * Different items with the same hash code count as equal.
     */
    override fun invoke(a: Any?, b: Any?): Boolean {
        return (a?.hashCode() ?: 0) == (b?.hashCode() ?: 0)
    }
}
