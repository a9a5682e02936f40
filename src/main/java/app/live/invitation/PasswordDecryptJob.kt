/*
 * Suspends on the repository's content check for the room id and password, then posts the result
 * to actionResult.
 */
package app.live.invitation

import com.orhanobut.logger.Logger

internal class PasswordDecryptJob(
    private val viewModel: LiveRoomViewModel,
    private val password: String,
    private val roomId: Long
) {
    suspend operator fun invoke() {
        Logger.t("json").d("密文密码：$password")
        viewModel.actionResult.postValue(
            viewModel.repository.checkContent(
                roomId,
                password
            )
        )
    }
}
