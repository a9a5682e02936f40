/*
 * Singleton supplier that returns a fresh empty BaseFragment2 list on each call.
 */
package app.home

import app.fragment.BaseFragment2

object EmptyItemsProvider : Function0<ArrayList<BaseFragment2>> {
    override fun invoke(): ArrayList<BaseFragment2> {
        return arrayListOf<BaseFragment2>()
    }
}
