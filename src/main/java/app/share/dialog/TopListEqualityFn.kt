/*
 * Returns whether the two items are equal by ==, with null equal to null.
 */
package app.share.dialog

object TopListEqualityFn : Function2<Any?, Any?, Boolean> {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        return p1 == p2
    }
}
