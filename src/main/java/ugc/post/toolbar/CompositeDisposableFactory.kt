/*
 * Supplies a fresh RxJava CompositeDisposable on each invocation, as a no-argument function
 * object.
 */
package ugc.post.toolbar

/**
 * 每次调用创建新的实例
 */
object CompositeDisposableFactory: () -> io.reactivex.disposables.CompositeDisposable {

    override fun invoke(): io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

}
