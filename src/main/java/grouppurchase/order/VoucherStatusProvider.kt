/*
 * Supplies the fragment's status argument when the lazy status is first read.
 */
package grouppurchase.order

internal class VoucherStatusProvider(private val fragment: VoucherListFragment) : () -> Int? {
    override fun invoke(): Int? {
        return fragment.getStatusArgument()
    }
}
