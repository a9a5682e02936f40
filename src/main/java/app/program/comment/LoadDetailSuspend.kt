package app.program.comment

import app.mvvm.handleResponse
import program.api.ProgramApiProvider

suspend fun CommentRepository.loadDetailSuspend(contentId: Int) =
    handleResponse(ProgramApiProvider.service.addView(contentId))
