/*
 * Returns the host's binding2 cast to AbstractRefreshListBinding. The cast throws if binding2 is
 * any other type.
 */
package grouppurchase.order

import app.grouppurchase.databinding.AbstractRefreshListBinding

class VoucherListBinderProvider(private val host: VoucherListFragment) : () -> AbstractRefreshListBinding {
    override fun invoke(): AbstractRefreshListBinding = host.binding2 as AbstractRefreshListBinding
}
