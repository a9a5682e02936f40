/*
 * Treats two items as the same, and as unchanged, exactly when their strings are equal.
 */
package app.home.fastenter

import androidx.recyclerview.widget.DiffUtil

class ServiceDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
