/*
 * Callbacks the image grid adapter raises for add, preview and delete taps.
 */
package app.apply.image

interface ImageActionListener {
    fun onAddClick()
    fun onPreviewClick(position: Int)
    fun onDeleteClick(position: Int)
}
