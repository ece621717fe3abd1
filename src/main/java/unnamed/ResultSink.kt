package unnamed

/** One outcome of a call, a value or an error, kept where the caller can read it. */
open class ResultSink {
    @JvmField
    var completed = false

    @JvmField
    var value: Any? = null

    @JvmField
    var exception: Exception? = null

    open fun success(value: Any?) {
        this.value = value
        completed = true
    }

    open fun error(e: Exception) {
        exception = e
        completed = true
    }
}

typealias CosResult = ResultSink

typealias MyRequestCallback = ResultSink

/** The sink of a log sent to the Dart side; [selector] names the merged lambda it stands for. */
class LogCallback(@JvmField val selector: Int) : ResultSink()

/** The sink of a WebViewClient callback sent to the Dart side; [selector] names its merged lambda. */
class CertRequestReplyWrapper(@JvmField val selector: Int) : ResultSink()

/** Forwards both outcomes to [result]. */
class CosResultReply(@JvmField val result: ResultSink, @JvmField val selector: Int) : ResultSink() {
    override fun success(value: Any?) {
        result.success(value)
    }

    override fun error(e: Exception) {
        result.error(e)
    }
}

/**
 * Unwraps the Dart side's answer into [sink]: a one-item list is the value, a three-item list an error
 * (code, message, details), no answer a channel error.
 */
open class ChannelReply(@JvmField val sink: ResultSink, @JvmField val selector: Int) : PigeonChannel.Reply {
    override fun reply(answer: Any?) {
        val list = answer as List<*>?
        if (list == null) {
            sink.error(StringFormat.buildError("channel-error", "Unable to establish connection on channel.", ""))
        } else if (list.size > 1) {
            sink.error(StringFormat.buildError(list[0] as String, list[1] as String?, list[2]))
        } else {
            sink.success(list[0])
        }
    }
}

class ScopeCredentialsReply(reply: ResultSink, sel: Int) : ChannelReply(reply, sel)

class DnsReply(sel: Int, reply: ResultSink) : ChannelReply(reply, sel)

class LogReply(sel: Int, callback: ResultSink) : ChannelReply(callback, sel)

class WebViewClientReply(sel: Int, reply: ResultSink) : ChannelReply(reply, sel)
