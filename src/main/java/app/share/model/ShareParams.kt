/*
 * Holds one share's link, title, summary and image bytes; the text fields read back as empty,
 * never null.
 */
package app.share.model

class ShareParams {
    var targetUrl: String?=null
            get() = if(field==null) "" else field
    var title: String?=null
            get() = if(field==null) "" else field
    var summary: String?=null
            get() = if(field==null) "" else field
    var thumbData : ByteArray? = null
    var imageData : ByteArray? = null

}
