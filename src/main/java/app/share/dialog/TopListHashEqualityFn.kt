/*
 * Matches two items by comparing hash codes, where a null item counts as 0.
 */
package app.share.dialog

object TopListHashEqualityFn : Function2<Any?, Any?, Boolean> {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        return (if (p1 == null) 0 else p1.hashCode()) == (if (p2 == null) 0 else p2.hashCode())
    }
}
