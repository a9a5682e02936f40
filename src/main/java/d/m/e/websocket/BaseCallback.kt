/*
 * Base for subscription callbacks. Each instance gets a random UUID at construction, and equality
 * compares only those ids.
 */
package d.m.e.websocket

import android.text.TextUtils
import app.messaging.topic.Resource
import java.util.UUID

abstract class BaseCallback<T> {

    val id: String = UUID.randomUUID().toString()

    /**
     * By default a result is ignored; subclasses override this to handle it.
     */
    open fun onResult(result: Resource<T>) {

    }

    override fun equals(other: Any?): Boolean {
        if (other is BaseCallback<*>) {
            return TextUtils.equals(id, other.id)
        }
        return false
    }
}
