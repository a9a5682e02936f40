/*
 * Builds two ProgressTaskFragment pages, each given a "status" argument: 0 for the first page and
 * 1 for the second, which StatusArgumentProvider reads back.
 */
package app.promote.ui.progress

import android.os.Bundle
import androidx.fragment.app.Fragment

object FragmentListProvider : () -> ArrayList<Fragment> {
  override fun invoke(): ArrayList<Fragment> = arrayListOf(
      ProgressTaskFragment().apply {
    arguments = Bundle().apply {
      putInt("status", 0)
    }
  },
      ProgressTaskFragment().apply {
    arguments = Bundle().apply {
      putInt("status", 1)
    }
  }
      )
}
