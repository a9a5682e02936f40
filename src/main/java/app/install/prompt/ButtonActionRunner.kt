/*
 * Maps a nullable button code to one InstallPromptHelper action and runs it when invoked as a
 * no-argument function.
 */
package app.install.prompt

/**
 * Runs the [InstallPromptHelper] action that belongs to the given button [code].
 */
class ButtonActionRunner(private val code: Int?) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        when {
            // Null runs nothing, and so does any code outside 0 through 4, because the when has no
            // else branch.
            code == null -> {
            }
            code == 0 -> InstallPromptHelper.promptSentinelsInstall()
            code == 1 -> InstallPromptHelper.openWebActivity()
            code == 2 -> InstallPromptHelper.promptIvmsInstall()
            code == 3 -> InstallPromptHelper.openWebOrLogin()
            code == 4 -> InstallPromptHelper.promptVideogoInstall()
        }
    }
}
