/*
 * Supplies a new, empty mutable string list each time it is invoked.
 */
package app.search

import java.util.ArrayList

object EmptyStringListProvider:()->ArrayList<String>{

    override fun invoke(): ArrayList<String> {
        return ArrayList()
    }

}
