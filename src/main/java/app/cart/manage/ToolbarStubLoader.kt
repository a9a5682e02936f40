/*
 * Inflates the cart toolbar from its stub and wires its select checkbox and manage text to the
 * fragment, which must implement both listener types.
 */
package app.cart.manage

import android.view.View
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.TextView
import com.hikvision.security.support.R

/**
 * Inflates the toolbar stub and hooks its controls up to the fragment.
 */
internal class ToolbarStubLoader(private val presenter: CartFragment) : (() -> View?) {
    override fun invoke(): View? {
        // Needs the fragment's view to exist. Inflating replaces the stub, so only the first call
        // can find it.
        val view = presenter.view!!.findViewById<ViewStub>(R.id.stubToolbar).inflate()
        view?.apply {
            findViewById<CheckBox>(R.id.cbSelect).setOnCheckedChangeListener(presenter)
            findViewById<TextView>(R.id.tvManage).setOnClickListener(presenter)
        }
        return view
    }
}
