package ugc

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import java.io.File

/**
 * The device's media store as the photo picker reads it: two pictures in "Camera", a video in
 * "Movies". Lists filter by folder (the last selection argument); an item answers its file path.
 * The files exist with their stated sizes, so the editor's uploads send them whole.
 */
class TestMediaStore : ContentProvider() {
    companion object {
        private val sdcard: File by lazy { kotlin.io.path.createTempDirectory("sdcard").toFile() }

        /** The file of a path under the store's storage ("DCIM/a.jpg"), made with the given size. */
        fun path(name: String, size: Long = 0): String =
            File(sdcard, name).apply { parentFile.mkdirs(); if (!exists()) writeBytes(ByteArray(size.toInt())) }.path
    }

    private val rows = listOf(
        arrayOf<Any>(1L, "10", "Camera", "image/jpeg", 2048L, 0L, path("DCIM/a.jpg", 2048)),
        arrayOf<Any>(2L, "10", "Camera", "image/png", 4096L, 0L, path("DCIM/b.png", 4096)),
        arrayOf<Any>(3L, "20", "Movies", "video/mp4", 8192L, 5000L, path("Movies/c.mp4", 8192)),
    )

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val id = uri.lastPathSegment!!.toLongOrNull()
        if (id != null) {
            return MatrixCursor(arrayOf("_data")).apply { rows.filter { it[0] == id }.forEach { addRow(arrayOf(it[6])) } }
        }
        val cursor = MatrixCursor(arrayOf("_id", "bucket_id", "bucket_display_name", "mime_type", "_size", "duration"))
        val bucket = if (args != null && args.size > 2) args[2] else null
        rows.filter { bucket == null || it[1] == bucket }.forEach { cursor.addRow(it.copyOf(6)) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
