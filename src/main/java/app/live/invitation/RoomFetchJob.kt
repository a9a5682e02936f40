/*
 * Suspends for the room's invitation rank from the repository and posts it to invitationRank.
 */
package app.live.invitation

internal class RoomFetchJob(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Long
) {
    suspend operator fun invoke() {
        viewModel.invitationRank.postValue(
            viewModel.repository.getInvitationRank(roomId)
        )
    }
}
