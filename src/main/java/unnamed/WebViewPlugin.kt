package unnamed

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.IdentityHashMap

/** A Flutter WebView: its id, and the channel to its Dart side once set. */
class WebViewHolder(@JvmField val viewId: Int) {
    @JvmField
    var channel: MethodChannel? = null
}

/** Host objects known to the Dart side, each by its identifier; identity-based. */
class InstanceRegistry {
    private val identifiers = IdentityHashMap<Any, Long>()

    /** The instance's identifier, given it when it is new. */
    fun addInstance(instance: Any): Long = identifiers.getOrPut(instance) { identifiers.size.toLong() }

    fun containsInstance(instance: Any?): Boolean = identifiers.containsKey(instance)
}

/** Writes null, booleans, numbers, strings, bytes, lists and maps as StandardMessageCodec does; any other object as tag 128 and its identifier. */
class InstanceCodec(@JvmField val registry: InstanceRegistry) : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
        if (type == INSTANCE) readValue(buffer) else super.readValueOfType(type, buffer)

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        if (value == null || value is Boolean || value is Number || value is String || value is ByteArray || value is List<*> || value is Map<*, *>) {
            super.writeValue(stream, value)
        } else {
            stream.write(INSTANCE.toInt())
            super.writeValue(stream, registry.addInstance(value))
        }
    }

    private companion object {
        const val INSTANCE: Byte = -128
    }
}

/** The WebView plugin's link to the Dart side: its messenger and instance registry. */
class WebViewRegistrar(@JvmField val messenger: Messenger, @JvmField val instanceManager: InstanceRegistry) {
    fun codec(): StandardMessageCodec = InstanceCodec(instanceManager)
}

class WebViewClientApi(@JvmField val registrar: WebViewRegistrar)

/** A WebViewClient whose callbacks go to the Dart side through [api]. */
class WebViewClientHolder(@JvmField val api: WebViewClientApi)
