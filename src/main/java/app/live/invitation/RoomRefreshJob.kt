/*
 * Suspends for the room's comments from the repository and posts them to comments.
 */
package app.live.invitation

internal class RoomRefreshJob(
    private val viewModel: LiveRoomViewModel,
    private val roomId: Long
) {
    suspend operator fun invoke() {
        viewModel.comments.postValue(
            viewModel.repository.getLiveComments(roomId)
        )
    }
}
