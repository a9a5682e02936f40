/*
 * Suspends on the service's unlikeComment call for contentId, with the result unwrapped by
 * executeResponse.
 */
package app.program.comment

import program.api.ProgramApiProvider

suspend fun CommentRepository.loadListSuspend(contentId: Int) =
    executeResponse(ProgramApiProvider.getService().unlikeComment(contentId))
