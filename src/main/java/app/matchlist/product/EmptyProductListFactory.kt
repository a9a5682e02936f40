/*
 * Supplies a new, empty, mutable product list on each call.
 */
package app.matchlist.product

import com.hikvision.matchlist.bean.MatchProductBean

object EmptyProductListFactory : (() -> ArrayList<MatchProductBean>) {
    override fun invoke() = arrayListOf<MatchProductBean>()
}
