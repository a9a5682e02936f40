/*
 * Adds a DialogFragment in a transaction committed with commitAllowingStateLoss, so it does not
 * throw after state is saved, but the dialog may be missing after a restore.
 */
package app.ui.util

/**
 * 防止Can not perform this action after onSaveInstanceState
 */
fun androidx.fragment.app.FragmentActivity.showDialogAllowingStateLoss(
    fragmentManager: androidx.fragment.app.FragmentManager,
    dialogFragment: androidx.fragment.app.DialogFragment,
    tag: String
) {
    val beginTransaction = fragmentManager.beginTransaction()
    beginTransaction.add(dialogFragment, tag)
    beginTransaction.commitAllowingStateLoss()
}
