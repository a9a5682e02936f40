/*
 * Calls recordDecryptHistory for roomId synchronously; no result is kept.
 */
package app.live.invitation

internal fun keepRoomAlive(viewModel: LiveRoomViewModel, roomId: Long) {
    viewModel.repository.recordDecryptHistory(roomId)
}
