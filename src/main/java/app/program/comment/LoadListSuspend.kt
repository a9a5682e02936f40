package app.program.comment

import app.mvvm.handleResponse
import program.api.ProgramApiProvider

suspend fun CommentRepository.loadListSuspend(contentId: Int) =
    handleResponse(ProgramApiProvider.service.unlikeComment(contentId))
