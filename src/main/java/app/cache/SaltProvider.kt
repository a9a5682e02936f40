/*
 * Supplies PrefsHelper's salt as a function so lazy can invoke it.
 */
package app.cache

object SaltProvider: ()->String {
    override fun invoke(): String {
        return "saltByacme001"
    }
}
