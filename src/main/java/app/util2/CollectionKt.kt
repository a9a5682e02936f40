/*
 * Returns true only for a non-null collection with at least one element.
 */
package app.util2

fun isNotEmpty(collection: Collection<*>?): Boolean = collection != null && !collection.isEmpty()
