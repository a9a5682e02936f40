/*
 * Each call returns a new empty mutable list, so callers never share one instance.
 */
package app.program.comment

object EmptyStringListProvider : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> = arrayListOf()
}
