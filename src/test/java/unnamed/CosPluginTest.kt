/*
 * Drives PluginDispatchTask with selectors 0 to 5 against COS SDK objects and checks what reaches
 * the Dart side and the result sinks. DartSide records each channel name and decoded argument
 * list, then answers with a fixed list encoded by the same codec, which ChannelReply unwraps into
 * a value or an error. The tests cover track events, scope-limit credential requests, presigned
 * URLs, log forwarding and DNS look-ups, along with the inputs that throw before anything is sent.
 */
package unnamed

import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.model.PresignedUrlRequest
import com.tencent.qcloud.core.auth.STSCredentialScope
import com.tencent.qcloud.core.logger.LogEntity
import com.tencent.qcloud.track.service.BeaconTrackService
import com.tencent.qcloud.track.service.ClsTrackService
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import com.tencent.qcloud.core.logger.LogCategory as CosCategory
import com.tencent.qcloud.core.logger.LogLevel as CosLevel

class CosPluginTest {
    /** Plays the Dart side: records each message it is sent and answers with [answer]. */
    private class DartSide(val answer: List<Any?>) : Messenger {
        val channels = ArrayList<String>()
        val messages = ArrayList<List<*>>()

        override fun send(channel: String, message: ByteBuffer?, callback: Messenger.BinaryReply?) {
            channels.add(channel)
            // Each message must decode to an argument list, or the cast fails the test.
            messages.add(codec.decodeMessage(message) as List<*>)
            // The canned answer is encoded with the plugin codec first, so the reply arrives as
            // encoded bytes, like any channel answer.
            callback?.reply(codec.encodeMessage(answer))
        }
    }

    companion object {
        /**
         * The tests below decode ScopeLimitEntry and PigeonLogEntry with this codec, so it must
         * read the variant 4 types.
         */
        val codec = PluginMessageCodec.CRASHLYTICS_CODEC
        /**
         * Each channel name is this prefix followed by the method name.
         */
        const val API = "dev.flutter.pigeon.FlutterCosApi."
    }

    /**
     * Builds a WARN entry at a fixed time with a null category, one extra and a thrown
     * RuntimeException; only the tag, message and thread name vary between calls.
     */
    private fun entity(tag: String?, message: String?, threadName: String?) = LogEntity(
        1700000000000L, CosLevel.WARN, null, tag, message, threadName, mapOf("k" to "v"), RuntimeException("boom"))

    @Test
    fun trackEventsReachTheirService() {
        val beacon = BeaconTrackService()
        // Selector 0 with BeaconTrackService and selector 2 with ClsTrackService each record the
        // event name together with its parameters.
        PluginDispatchTask(beacon, "upload", mutableMapOf("size" to "3"), 0).run()
        assertEquals(listOf("upload" to mapOf("size" to "3")), beacon.events)
        val cls = ClsTrackService()
        PluginDispatchTask(cls, "download", mutableMapOf("ms" to "12"), 2).run()
        assertEquals(listOf("download" to mapOf("ms" to "12")), cls.events)
    }

    @Test
    fun scopeLimitCredentialsAreAskedOfTheDartSide() {
        val dart = DartSide(listOf("creds"))
        val result = CosResult()
        // One scope with all four fields set.
        val scopes = arrayOf(STSCredentialScope("name/cos:GetObject", "ap-guangzhou", "photos-125", "2024/"))
        PluginDispatchTask(CosApiHolder(PluginBinding(dart)), scopes, result, 1).run()
        assertEquals(listOf(API + "fetchScopeLimitCredentials"), dart.channels)
        // The arguments hold one list, and its single item is the scope turned into a
        // ScopeLimitEntry with its fields in the same order.
        val sent = (dart.messages[0][0] as List<*>).single() as ScopeLimitEntry
        assertEquals(listOf("name/cos:GetObject", "ap-guangzhou", "photos-125", "2024/"),
            listOf(sent.action, sent.region, sent.bucket, sent.prefix))
        // The Dart side's one-item answer becomes the result value.
        assertEquals("creds", result.value)
    }

    @Test
    fun scopeWithoutActionOrRegionSendsNothingAndNoScopesSendAnEmptyList() {
        val dart = DartSide(listOf("creds"))
        val api = CosApiHolder(PluginBinding(dart))
        val good = STSCredentialScope("a", "r", null, null)
        // A scope missing its first or second field throws IllegalStateException, even when a
        // valid scope comes before it.
        for (bad in listOf(STSCredentialScope(null, "r", null, null), STSCredentialScope("a", null, null, null))) {
            assertThrows(IllegalStateException::class.java) {
                PluginDispatchTask(api, arrayOf(good, bad), CosResult(), 1).run()
            }
        }
        // The check throws before anything is sent, so nothing reached the Dart side.
        assertTrue(dart.messages.isEmpty())
        // A null scope array still sends, with an empty list as the only argument.
        PluginDispatchTask(api, null, CosResult(), 1).run()
        assertEquals(listOf(listOf(emptyList<Any>())), dart.messages)
    }

    @Test
    fun presignedUrlReachesTheCallback() {
        val callback = MyRequestCallback()
        // Selector 3 signs a URL for bucket b-1 and key a/b.png in region ap-beijing.
        PluginDispatchTask(CosXmlService("ap-beijing", "secret"), PresignedUrlRequest("b-1", "a/b.png"), callback, 3).run()
        val url = callback.value as String
        // The host is the bucket, then cos, the region and myqcloud.com, the key is the path, and
        // sign is 40 lowercase hex digits.
        assertTrue(url, url.matches(Regex("https://b-1\\.cos\\.ap-beijing\\.myqcloud\\.com/a/b\\.png\\?sign=[0-9a-f]{40}")))
    }

    @Test
    fun requestWithoutBucketOrKeyReachesTheCallbackAsAnError() {
        // A null bucket or a null key reaches the callback as a CosXmlClientException instead of
        // being thrown.
        for (request in listOf(PresignedUrlRequest(null, "k"), PresignedUrlRequest("b", null))) {
            val callback = MyRequestCallback()
            PluginDispatchTask(CosXmlService("ap-beijing", "secret"), request, callback, 3).run()
            assertTrue(callback.exception is CosXmlClientException)
        }
    }

    @Test
    fun logEntryReachesTheDartSide() {
        val dart = DartSide(listOf(null))
        // Selector 4 sends the entry with 42L as its first argument.
        PluginDispatchTask(PluginHolder(PluginBinding(dart)), entity("cos", "sent", "main"), 42L, 4).run()
        assertEquals(listOf(API + "onLog"), dart.channels)
        assertEquals(42L, dart.messages[0][0])
        val entry = dart.messages[0][1] as PigeonLogEntry
        // The null category arrives as PROCESS, and the exception arrives as its toString text,
        // the class name followed by the message.
        assertEquals(listOf(1700000000000L, LogLevel.WARN, LogCategory.PROCESS, "cos", "sent", "main",
            mapOf("k" to "v"), "java.lang.RuntimeException: boom"),
            listOf(entry.timestamp, entry.level, entry.category, entry.tag, entry.message, entry.threadName,
                entry.extras, entry.throwable))
    }

    @Test
    fun logEntryWithoutTagMessageOrThreadNameSendsNothing() {
        val dart = DartSide(listOf(null))
        val holder = PluginHolder(PluginBinding(dart))
        for (e in listOf(entity(null, "m", "t"), entity("g", null, "t"), entity("g", "m", null))) {
            // A missing tag, message or thread name throws before anything is sent.
            assertThrows(IllegalStateException::class.java) { PluginDispatchTask(holder, e, 1L, 4).run() }
        }
        assertTrue(dart.messages.isEmpty())
    }

    @Test
    fun dnsHostIsAskedOfTheDartSide() {
        // The answer's single element is itself a list of addresses, and that list becomes the
        // result value.
        val dart = DartSide(listOf(listOf("10.0.0.1")))
        val result = CosResult()
        PluginDispatchTask(PluginHolder(PluginBinding(dart)), "cos.example.com", result, 5).run()
        assertEquals(listOf(API + "fetchDns"), dart.channels)
        // The only argument sent is the host.
        assertEquals(listOf(listOf("cos.example.com")), dart.messages)
        assertEquals(listOf("10.0.0.1"), result.value)
    }

    @Test
    fun dartSideAnsweringAnErrorReachesTheResult() {
        val result = CosResult()
        // A three-item answer becomes a CodedException on the result; its null details are not
        // checked.
        PluginDispatchTask(PluginHolder(PluginBinding(DartSide(listOf("code", "msg", null)))), "h", result, 5).run()
        val error = result.exception as StringFormat.CodedException
        assertEquals(listOf("code", "msg"), listOf(error.code, error.message))
    }
}
