package quavinix.ui.discuss

import quavinix.detail.adapter.AttachAdapter

/**
 * The attachment list of the solution; the adapter itself opens a file's url in a browser.
 */
class FileAdapterFactory(private val fragment: FileListFragment) : () -> AttachAdapter {
  override fun invoke(): AttachAdapter =
      // The tree has no endpoint that counts downloads, so nothing follows the opening.
      AttachAdapter(fragment.activity!!) { }
}
