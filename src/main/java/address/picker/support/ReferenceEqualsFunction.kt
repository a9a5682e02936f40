/*
 * Compares with Kotlin ==, meaning equals with null handled, not identity.
 */
package address.picker.support

class ReferenceEqualsFunction : Function2<Any?, Any?, Boolean> {
    override fun invoke(old: Any?, new: Any?): Boolean {
        return old == new
    }
}
