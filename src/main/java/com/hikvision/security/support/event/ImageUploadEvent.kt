package com.hikvision.security.support.event

/**
 * Posted by the image upload callbacks: true when an upload starts, false when one ends.
 */
class ImageUploadEvent(val uploading: Boolean)
