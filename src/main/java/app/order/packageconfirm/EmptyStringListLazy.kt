/*
 * Singleton supplier that returns a new, empty, mutable ArrayList on every invoke.
 */
package app.order.packageconfirm

internal object EmptyStringListLazy : Function0<ArrayList<String>> {
    override fun invoke(): ArrayList<String> {
        return ArrayList()
    }
}
