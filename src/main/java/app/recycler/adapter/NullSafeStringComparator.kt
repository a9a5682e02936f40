/*
 * Equality check for DiffItemCallback using Kotlin == on two non-null strings.
 */
package app.recycler.adapter

/**
 * string类型数据的比较
 */
object NullSafeStringComparator {

    fun isSameString(old: String, new: String): Boolean {
        return old == new
    }

}
