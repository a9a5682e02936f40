/*
 * Builds the two lottery list tabs, type "2" first and type "3" second, which match
 * LotteryTabsFragment's titles by index.
 */
package app.lottery.list

import android.os.Bundle
import androidx.fragment.app.Fragment

object LotteryListTabsFactory : () -> ArrayList<Fragment> {
    override fun invoke(): ArrayList<Fragment> {
        return arrayOfNulls<Fragment>(2).apply {
            this[0] = LotteryListFragment().apply {
                arguments = Bundle().apply { putString("type", "2") }
            }
            this[1] = LotteryListFragment().apply {
                arguments = Bundle().apply { putString("type", "3") }
            }
        }.filterNotNullTo(ArrayList())
    }
}
