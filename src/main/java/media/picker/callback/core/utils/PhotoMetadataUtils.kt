package media.picker.callback.core.utils

import java.text.DecimalFormat

object PhotoMetadataUtils {

    /**
     * Formats a byte count for display, in B, KB, MB or GB with up to two decimals.
     */
    @JvmStatic
    fun getFileSizeInKindly(size: Long): String {
        val format = DecimalFormat("#.##")
        return when {
            size < 1024 -> "${size}B"
            size < 1024L * 1024 -> format.format(size / 1024.0) + "KB"
            size < 1024L * 1024 * 1024 -> format.format(size / (1024.0 * 1024)) + "MB"
            else -> format.format(size / (1024.0 * 1024 * 1024)) + "GB"
        }
    }
}
