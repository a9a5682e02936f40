/*
 * Fetches the live detail for roomId and stores it in viewModel.liveDetail.
 */
package app.live.invitation

internal suspend fun loadLiveDetail(viewModel: LiveRoomViewModel, roomId: Long) {
    viewModel.liveDetail.value = viewModel.repository.getLiveDetail(roomId)
}
