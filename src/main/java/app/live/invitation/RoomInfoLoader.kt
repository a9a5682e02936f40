/*
 * Calls reportFocus with groupCode and stores the result in banResult.
 */
package app.live.invitation

internal suspend fun loadRoomInfo(viewModel: LiveRoomViewModel, groupCode: String) {
    viewModel.banResult.value = viewModel.repository.reportFocus(groupCode)
}
