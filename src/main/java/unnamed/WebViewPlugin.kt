package unnamed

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

/** Writes null, booleans, numbers, strings, bytes, lists and maps as bl2 does; any other object as tag 128 and its identifier. */
class InstanceCodec(@JvmField val registry: InstanceRegistry) : bl2() {
    override fun f(type: Byte, buffer: ByteBuffer): Any? =
        if (type == INSTANCE) e(buffer) else super.f(type, buffer)

    override fun k(stream: ByteArrayOutputStream, value: Any?) {
        if (value == null || value is Boolean || value is Number || value is String || value is ByteArray || value is List<*> || value is Map<*, *>) {
            super.k(stream, value)
        } else {
            stream.write(INSTANCE.toInt())
            super.k(stream, registry.addInstance(value))
        }
    }

    private companion object {
        const val INSTANCE: Byte = -128
    }
}

/** The WebView plugin's link to the Dart side: its messenger and instance registry. */
class WebViewRegistrar(@JvmField val messenger: Messenger, @JvmField val instanceManager: InstanceRegistry) {
    fun codec(): bl2 = InstanceCodec(instanceManager)
}

class WebViewClientApi(@JvmField val registrar: WebViewRegistrar)

/** A WebViewClient whose callbacks go to the Dart side through [api]. */
class WebViewClientHolder(@JvmField val api: WebViewClientApi)
