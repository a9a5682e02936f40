/*
 * Reads the required "type" argument; either `!!` throws if the arguments or the key are missing.
 */
package app.lottery.list

class FragmentTypeProvider(private val fragment: LotteryListFragment) : () -> String {
    override fun invoke(): String {
        return fragment.arguments!!.getString("type")!!
    }
}
