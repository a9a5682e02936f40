package app.live.invitation

import d.c.a.a_2

internal class PasswordDecryptJob(
    private val viewModel: LiveRoomViewModel,
    private val password: String,
    private val roomId: Long
) {
    suspend operator fun invoke() {
        // Logs the password as received, before the repository checks it.
        a_2.a("json").b("密文密码：$password")
        // The check result is posted as-is for observers to act on.
        viewModel.actionResult.a(
            viewModel.repository.checkContent(
                roomId,
                password
            )
        )
    }
}
