package media.picker.callback.core.utils

import java.text.DecimalFormat

object PhotoMetadataUtils {

    /** A byte count in megabytes (1024 * 1024 bytes). */
    @JvmStatic
    fun getSizeInMB(sizeInBytes: Long): Float = sizeInBytes / (1024f * 1024f)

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
