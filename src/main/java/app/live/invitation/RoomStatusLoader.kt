/*
 * Calls sendFocusAction with groupCode and stores the result in shareResult.
 */
package app.live.invitation

internal suspend fun loadRoomStatus(viewModel: LiveRoomViewModel, groupCode: String) {
    viewModel.shareResult.value = viewModel.repository.sendFocusAction(groupCode)
}
