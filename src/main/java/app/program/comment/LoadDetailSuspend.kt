/*
 * Suspends on the service's addView call for contentId, with the result unwrapped by
 * executeResponse.
 */
package app.program.comment

import program.api.ProgramApiProvider

suspend fun CommentRepository.loadDetailSuspend(contentId: Int) =
    executeResponse(ProgramApiProvider.getService().addView(contentId))
