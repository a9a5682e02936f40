package com.hikvision.ugc.post

import app.dialog.TextDialog

/**
 * A prompt dialog of the post editor with no buttons wired (the editor builds it but never shows it).
 */
class PopPromptDialogInitializer(private val activity: PostActivity) : () -> TextDialog {
    override fun invoke(): TextDialog = TextDialog(activity, TextDialog.DefaultButtonListener())
}
