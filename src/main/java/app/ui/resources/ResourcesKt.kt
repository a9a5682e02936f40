/*
 * Resolves color, string and drawable resources against the application held by AppContextHolder,
 * plus a color lookup with an explicit context; JvmName names the Java class ResourcesKt.
 */
@file:JvmName("ResourcesKt")
package app.ui.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.context.AppContextHolder

/**
 * The !! throws when AppContextHolder has no application, while getAppString returns null in that
 * case instead.
 */
fun getAppColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppContextHolder.getApplication()!!, id)

fun getAppString(@StringRes id: Int): String? = AppContextHolder.getApplication()?.resources?.getString(id)

fun getAppDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(AppContextHolder.getApplication()!!, id)

@ColorInt
fun getContextColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
