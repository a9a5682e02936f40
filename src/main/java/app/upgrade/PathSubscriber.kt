package app.upgrade

import app.file.FileUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Emits the file content read at path once and never completes or reports errors itself.
 */
class PathSubscriber<T>(private val path: String) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        emitter.onNext(FileUtils.read(path))
    }
}
