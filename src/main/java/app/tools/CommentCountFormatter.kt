package app.tools

import app.util3.TextFormatter
import com.bumptech.glide.request.RequestOptions
import com.hikvision.security.support.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Counts and dates as list rows show them, and the Glide options their pictures load with.
 */
object CommentCountFormatter {

    /**
     * 1500 reads "1.5k"; counts under 1000 read as they are.
     */
    @JvmStatic
    fun format(count: Int): String = TextFormatter.toShortCount(count)

    @JvmStatic
    fun formatDate(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /**
     * The product placeholder shows while a picture loads and when it fails.
     */
    @JvmStatic
    fun placeholder(): RequestOptions = RequestOptions().placeholder(R.drawable.product_seat).error(R.drawable.product_seat)

    @JvmStatic
    fun options(): RequestOptions = placeholder()

    @JvmStatic
    fun imageOptions(): RequestOptions = placeholder()

    @JvmStatic
    fun requestOptions(): RequestOptions = placeholder()

    @JvmStatic
    fun defaultOptions(): RequestOptions = placeholder()

    @JvmStatic
    fun avatarRequestOptions(): RequestOptions =
        RequestOptions().circleCrop().placeholder(R.drawable.img_default_avatar).error(R.drawable.img_default_avatar)
}
