/*
 * Contract that binds the video detail presenter to VideoDetailView.
 */
package app.consult.video.task

import app.mvp.BasePresenterContract

interface VideoDetailPresenterContract : BasePresenterContract<VideoDetailView>
