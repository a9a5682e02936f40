package app.net.rx

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs the upstream on the io scheduler and delivers results on the main thread. The other names
 * are the spellings the callers use for the same transformer.
 */
object RxSchedulers {

    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> ioToMain(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> ioMain(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> io_main(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> io2Main(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> applyIoMain(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> transformer(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> schedulers(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> compose(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> io(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> get(): ObservableTransformer<T, T> = applySchedulers()
}
