/*
 * Wraps a Context as a function that returns LayoutInflater.from for that context on each call.
 */
package ugc.post.util

import android.content.Context
import android.view.LayoutInflater

class LayoutInflaterProvider(private val context: Context): () -> LayoutInflater {

    override fun invoke(): LayoutInflater = LayoutInflater.from(context)
}
