/*
 * Gives the rest of the app many entry points that all end in two workers. show(context, message,
 * duration) makes a plain toast, and show(message, icon, duration) builds a TextView with the
 * drawable above the text. Each worker either runs at once on the main thread or posts its work to
 * one shared main-looper Handler. The other overloads and aliases only choose a context from
 * ServiceLocator or from the caller, resolve a string resource, or fix the duration before
 * forwarding.
 */
package app.ui.callbacks.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.DrawableRes
import android.widget.Toast
import service.locator.ServiceLocator

/**
 * Shows toasts from any thread with the application context; empty messages are skipped.
 */
object ToastUtils {

    /**
     * The Handler is built on first access, which only happens from a non-main thread. Because it
     * is bound to the main looper, posted toasts run on the UI thread whichever thread posted
     * them.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    @JvmOverloads
    fun show(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        // When ServiceLocator has no app context, no toast is shown at all.
        val context = ServiceLocator.getAppContext() ?: return
        show(context, message, duration)
    }

    @JvmStatic
    fun show(resId: Int) {
        val context = ServiceLocator.getAppContext() ?: return
        // getString throws Resources.NotFoundException for an unknown id, and nothing here catches
        // it.
        show(context, context.getString(resId), Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun show(context: Context?, message: CharSequence?, duration: Int) {
        if (context == null || message.isNullOrEmpty()) {
            return
        }
        // Uses the application context when there is one, otherwise the context that was passed
        // in.
        val appContext = context.applicationContext ?: context
        // Comparing loopers decides whether to build the toast directly or hand it to the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, duration).show()
        } else {
            mainHandler.post { Toast.makeText(appContext, message, duration).show() }
        }
    }

    /** A toast with the icon above its text. */
    @JvmStatic
    fun show(message: CharSequence?, @DrawableRes icon: Int, duration: Int) {
        // Unlike the worker above, this uses the ServiceLocator context as is, without asking it
        // for applicationContext.
        val context = ServiceLocator.getAppContext() ?: return
        if (message.isNullOrEmpty()) return
        val show = Runnable {
            val text = TextView(context)
            text.text = message
            text.gravity = Gravity.CENTER
            text.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
            val toast = Toast(context)
            // A custom view replaces the standard toast layout, so the text and icon come only
            // from this TextView.
            toast.view = text
            toast.duration = duration
            toast.show()
        }
        // Uses the same thread dispatch as the plain worker, with the whole build deferred when
        // posted.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else mainHandler.post(show)
    }

    /**
     * This alias and the later ones that take only a message or a resId forward to show(message)
     * or show(resId), which gives a short toast with the app context.
     */
    @JvmStatic
    fun showToast(message: CharSequence?) = show(message)

    @JvmStatic
    fun showToast(resId: Int) = show(resId)

    @JvmStatic
    fun showResToast(resId: Int) = show(resId)

    @JvmStatic
    fun showRes(resId: Int) = show(resId)

    @JvmStatic
    fun showShort(message: CharSequence?) = show(message)

    @JvmStatic
    fun showShort(context: Context?, message: CharSequence?) = show(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(context: Context?, resId: Int) {
        // A null context returns early, before getString would be called on it.
        context ?: return
        show(context, context.getString(resId), Toast.LENGTH_SHORT)
    }

    /**
     * Same as show(message), except that the toast stays up for the long duration.
     */
    @JvmStatic
    fun showLong(message: CharSequence?) = show(message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showLong(context: Context?, message: CharSequence?) = show(context, message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showLong(context: Context?, resId: Int) {
        context ?: return
        show(context, context.getString(resId), Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun toastShort(message: CharSequence?) = show(message)

    @JvmStatic
    fun showMessage(message: CharSequence?) = show(message)

    @JvmStatic
    fun showMsg(message: CharSequence?) = show(message)

    @JvmStatic
    fun showText(message: CharSequence?) = show(message)

    @JvmStatic
    fun showTextToast(message: CharSequence?) = show(message)

    @JvmStatic
    fun showTip(message: CharSequence?) = show(message)

    @JvmStatic
    fun showNotice(message: CharSequence?) = show(message)

    @JvmStatic
    fun showSuccess(message: CharSequence?) = show(message)

    @JvmStatic
    fun showWarning(message: CharSequence?) = show(message)

    @JvmStatic
    fun showError(message: CharSequence?) = show(message)

    @JvmStatic
    fun showErrorToast(message: CharSequence?) = show(message)

    @JvmStatic
    fun showSelected(message: CharSequence?) = show(message)
}

/**
 * Lets Kotlin code write text.showToast(). A null or empty receiver is dropped by the worker's
 * check.
 */
fun CharSequence?.showToast() = ToastUtils.show(this)
