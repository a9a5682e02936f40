/*
 * Both checks test string equality, so DiffUtil treats an edited string as removed and inserted.
 */
package app.recycler.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Diff辅助方法，字符串的比较
 */
fun RecyclerView.getStringDiffUtil(): DiffItemCallback<String> {
    return DiffItemCallback(
        NullSafeStringComparator::isSameString,
        StringComparator::isSameString
    )
}
