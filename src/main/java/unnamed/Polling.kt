package unnamed

import java.util.Timer
import java.util.TimerTask

/** Two values handed on together. */
typealias PairArgs = kotlin.Pair<Any?, Any?>

/** The sink a pair's dispatch answers. */
typealias PairCallback = ResultSink

/** Takes a pair with its callback; the caller hands one in. */
interface PairDispatcher {
    fun dispatch(first: Any?, second: Any?, callback: PairCallback)
}

/** Says, at each poll, whether polling with the two strings is done; the caller hands one in. */
interface TimerTaskHolder {
    fun isDone(first: String, second: String): Boolean
}

/** One poll of [holder]; cancels [timer] once the holder says it is done. */
class PollingTask(
    @JvmField val holder: TimerTaskHolder,
    @JvmField val first: String,
    @JvmField val second: String,
    @JvmField val timer: Timer,
    @JvmField val selector: Int
) : TimerTask() {
    override fun run() {
        if (holder.isDone(first, second)) {
            timer.cancel()
        }
    }
}
