package com.dalsabex.base.bean

/**
 * Posted when one file of an upload grid has finished, successfully or not.
 */
class FileUploadEvent(val success: Boolean)
