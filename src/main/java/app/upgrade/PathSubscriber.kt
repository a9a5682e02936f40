package app.upgrade

import app.file.FileUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Emits the size text of the file at path (local or remote) once and never completes or reports
 * errors itself.
 */
class PathSubscriber(private val path: String) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        emitter.onNext(FileUtils.getRemoteSizeText(path))
    }
}
