package ugc.post.toolbar

/**
 * 每次调用创建新的实例
 */
object PostRequestFactory: () -> h.b.c.a_2 {

    /**
     * Each call returns a new instance, so one observer's disposable is never shared with another.
     */
    override fun invoke(): h.b.c.a_2 = h.b.c.a_2()

}
