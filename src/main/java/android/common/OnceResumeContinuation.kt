package android.common

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the wrapped continuation on the first resume call only; later calls are ignored.
 */
class OnceResumeContinuation<T>(private val continuation: Continuation<T>) {
    private val resumed = AtomicBoolean(false)

    fun resume(value: T) {
        if (resumed.compareAndSet(false, true)) {
            continuation.resume(value)
        }
    }
}
