// Stand-ins for the Flutter engine's messenger and channels, which the app's host hands in: the engine
// itself can't be had here. Each does the real work over the Messenger it is given.
package unnamed

import io.flutter.plugin.common.StandardMessageCodec
import java.nio.ByteBuffer

/** The engine's binary messenger: sends a message on a channel; the reply gets the answer's bytes or null. */
interface Messenger {
    fun interface BinaryReply {
        fun reply(reply: ByteBuffer?)
    }

    fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?)
}

/** The engine's plugin binding: hands the plugin its messenger. */
class PluginBinding(@JvmField val messenger: Messenger)

/** A basic message channel: encodes with its codec, sends, and decodes the answer for the reply. */
class PigeonChannel(
    @JvmField val messenger: Messenger,
    @JvmField val name: String,
    @JvmField val codec: StandardMessageCodec,
    @JvmField val taskQueue: Any?
) {
    fun interface Reply {
        fun reply(answer: Any?)
    }

    fun send(message: Any?, reply: Reply?) {
        messenger.send(name, codec.encodeMessage(message),
            if (reply == null) null else Messenger.BinaryReply { bytes -> reply.reply(codec.decodeMessage(bytes)) })
    }
}

/** An event channel: keeps the stream handler it is given. */
class TokenEventChannel(@JvmField val messenger: Messenger, @JvmField val name: String) {
    @JvmField
    var handler: Any? = null

    fun setHandler(handler: Any?) {
        this.handler = handler
    }
}

/** A method channel: sends the method and its arguments as a two-item list through the base codec. */
class MethodChannel(@JvmField val messenger: Messenger, @JvmField val name: String) {
    fun invokeMethod(method: String, arguments: Any?, result: PigeonChannel.Reply?) {
        PigeonChannel(messenger, name, StandardMessageCodec(), null).send(listOf(method, arguments), result)
    }
}
