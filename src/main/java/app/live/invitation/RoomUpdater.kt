/*
 * Passes roomId and flag to setSubscribed; the result goes to reportResult.
 */
package app.live.invitation

internal suspend fun updateRoom(viewModel: LiveRoomViewModel, roomId: Long, flag: Boolean) {
    viewModel.reportResult.value = viewModel.repository.setSubscribed(roomId, flag)
}
