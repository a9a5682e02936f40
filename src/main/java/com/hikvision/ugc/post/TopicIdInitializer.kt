package com.hikvision.ugc.post

/**
 * The topic the post is written for ("topicId" extra), -1 for a plain post.
 */
class TopicIdInitializer(private val activity: PostActivity) : () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra("topicId", -1)
}
