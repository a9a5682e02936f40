/*
 * Holds one photo or video and exposes it to upload code through the MediaFileInfo getters and
 * setters. The short constructor hands off to the full one with empty strings for key, optimized
 * path and thumbnails, zero progress and size, and fail set to false. The full constructor sets
 * every property, which the upload code then updates as work proceeds: key, status, progress,
 * failure, size, optimized path and image URLs.
 */
package com.dalsabex.base.bean

import app.common.base.widget.upload.MediaFileInfo

class PhotoVideoBean : MediaFileInfo {
    /**
     * Fresh items start with no key, no progress and no failure; only type, path, status and
     * original come from the caller.
     */
    constructor(
            type: Int,
            path: String,
            status: Int,
            original: Boolean
    ) : this(type, path, "", status, false, 0, original, "", "", "", 0)

    constructor(
            type: Int,
            path: String,
            key: String,
            status: Int,
            fail: Boolean,
            progress: Int,
            original: Boolean,
            optimizedPath: String,
            thumbnail: String,
            smallThumbnail: String,
            size: Long
    ) {
        this.type = type
        this.path = path
        this.key = key
        this.status = status
        this.fail = fail
        this.progress = progress
        this.original = original
        this.optimizedPath = optimizedPath
        this.thumbnail = thumbnail
        this.smallThumbnail = smallThumbnail
        this.size = size
    }

    /**
     * Properties with no initializer here get their values in the full constructor, which every
     * instance passes through.
     */
    var type = 0
    var path: String
    var key: String
    var status : Int
    var progress = 0
    var fail = false
    var original : Boolean
    /**
     * Stays null until setVideoDuration is called; getVideoDuration reports 0 meanwhile.
     */
    var videoDuraion : Int? = null
    var optimizedPath: String
    var smallThumbnail: String
    /**
     * Private, so it is read and written only through getThumbnailUrl and setThumbnailUrl.
     */
    private var thumbnail: String
    var size: Long

    override fun getFileType(): Int {
        return type
    }

    override fun getFilePath(): String {
        return path
    }

    override fun getFileKey(): String {
        return key
    }

    override fun setFileKey(key: String) {
        this.key = key
    }

    override fun getFileStatus(): Int {
        return status
    }

    override fun setFileStatus(status: Int) {
        this.status = status
    }

    override fun setFileProgress(progress: Int) {
        this.progress = progress
    }

    override fun getFileProgress(): Int {
        return progress
    }

    override fun setFileFail(fail: Boolean) {
        this.fail = fail
    }

    override fun getFileFail(): Boolean {
        return fail
    }

    override fun getFileSize(): Long {
        return size
    }

    override fun setFileSize(size: Long) {
        this.size = size
    }

    /**
     * There is no setter for this flag, so it stays as it was at construction.
     */
    override fun keepPhotoOriginal(): Boolean {
        return original
    }

    override fun setVideoDuration(duration: Int) {
        videoDuraion = duration
    }

    override fun getVideoDuration(): Int {
        return videoDuraion ?: 0
    }

    override fun setPhotoOptimizedPath(path: String) {
        this.optimizedPath = path
    }

    override fun getPhotoOptimizedPath(): String {
        return optimizedPath
    }

    override fun setSmallImageUrl(url: String) {
        smallThumbnail = url
    }

    override fun getSmallImageUrl(): String {
        return smallThumbnail
    }

    override fun setThumbnailUrl(url: String) {
        thumbnail = url
    }

    override fun getThumbnailUrl(): String {
        return thumbnail
    }

}
