/*
 * Checks PluginMessageCodec in its variants, both the named constants and codecs built from a
 * number, mostly by encoding values and decoding them back. The round trips cover data classes and
 * enums, nested classes, lists, maps and nulls in optional fields. The other tests build bytes by
 * hand with read to check how decoding treats null required fields, integers that should be Long,
 * raw values that should read as null, non-list payloads, and tags or types a variant leaves to
 * the base StandardMessageCodec.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class PluginMessageCodecTest {
    private fun roundTrip(codec: PluginMessageCodec, vararg values: Any) {
        // The values travel as one list, so the base LIST tag wraps them and each element goes
        // through the variant's own tags; what decodes is that list again.
        val back = codec.decodeMessage(codec.encodeMessage(values.toList())) as List<*>
        // Size first, so a missing or extra element fails before the comparison index by index.
        assertEquals(values.size, back.size)
        values.forEachIndexed { i, v -> assertEquals(v, back[i]) } // data classes: field by field
    }

    /** Decodes a tag written by hand with [payload] in the base codec's form. */
    private fun read(codec: PluginMessageCodec, tag: Int, payload: Any?): Any? {
        val out = ByteArrayOutputStream()
        // ByteArrayOutputStream.write keeps only the low 8 bits, so a tag such as 128 comes back
        // from buffer.get as the signed byte -128; the payload follows with its own base tag,
        // making one complete encoded value after the custom tag.
        out.write(tag)
        codec.writeValue(out, payload)
        return codec.decodeMessage(ByteBuffer.wrap(out.toByteArray()))
    }

    private val opts = AppOptions("key", "app", "sender", "proj", "o4", "o5", "o6", "o7", "o8", "o9", "o10", "o11", "o12", "o13", "o14")
    private val owner = Owner("id1", "Ann")

    /**
     * PluginConfig nests the same opts, and its flag and map are set, so no field comes back as
     * null.
     */
    @Test fun variant0() = roundTrip(PluginMessageCodec.CORE_CODEC, opts, PluginConfig("app", opts, true, mapOf("k" to "v")))

    @Test fun variant1() = roundTrip(PluginMessageCodec.AUTH_CODEC,
        BucketInfo("s0", 1L, 2L, true, "s4", "s5", 6L, false, true, "s9", false, true, false, mapOf("m" to 13L), listOf("l", 14L)),
        Retention(true, false, 2L, 3L))

    @Test fun variant2() = roundTrip(PluginMessageCodec.STORAGE_CODEC,
        Item("n", "a", "b", "c"),
        ListResult("n", "a", "b", "c", 1000L, true, "d", listOf("x"), listOf("p/"), "e"),
        Prefix("p/"), ObjectInfo("k", "2024", "etag", 0L, owner, "STANDARD"),
        BucketList(owner, listOf("b1", "b2")), owner, Principal("user", "u1"))

    @Test fun variant3() = roundTrip(PluginMessageCodec.FIRESTORE_CODEC, Principal("user", "u1"))

    @Test fun variant4() = roundTrip(PluginMessageCodec.CRASHLYTICS_CODEC,
        Grant("u1", "READ"), ErrorDetail("a", "b"), ErrorStatus(404L, "a", "b"),
        Response("a", "b", Grant("u2", "WRITE")), Response("a", "b", null),
        StatusDetails(200L, "1", "2", "3", "4", "5", "6"),
        PigeonLogEntry(5L, LogLevel.WARN, LogCategory.PROBE, "tag", "msg", "main", mapOf("x" to "y"), "trace"),
        ScopeLimitEntry("get", "ap-1", "bucket", "prefix"), Principal("user", "u1"))

    /**
     * Enum values only: six different enum types in one message.
     */
    @Test fun variant5() = roundTrip(PluginMessageCodec(5), Kind.LINK, Format.XML, Region.CENTRAL, Tone.DARK, Phase.DONE, Source.CACHE)

    @Test fun variant6() = roundTrip(PluginMessageCodec(6), ConstantEntry("c", mapOf("a" to 1L)))

    @Test fun variant7() {
        val point = Point(1.5, -2.0, 3L)
        val nameValue = NameValue("n", "v")
        // point is sent alone and again inside PointHolder, and nameValue alone and inside
        // ShapeNamed, so flat and nested forms are both checked.
        roundTrip(PluginMessageCodec(7), unnamed.Unit.PERCENT, Scale.LARGE, Shape.SQUARE, Switches(true, false, 9L),
            point, PointHolder(point), LongHolder(7L), UnitScale(Scale.MEDIUM, unnamed.Unit.POINT), nameValue,
            ShapeNamed(Shape.TRIANGLE, nameValue, listOf("z")))
    }

    @Test fun variant8() {
        val sv = ScopedValue(Severity.HIGH, "s", 2L)
        val ts = Timestamped("a", 100L, "b")
        val kv = KeyValuePair("k", "v")
        val bundle = Bundle(listOf("b"), "s1")
        val range = Range(1L, 9L)
        roundTrip(PluginMessageCodec(8), Severity.MEDIUM, Category.USER, Visibility.PRIVATE, Priority.HIGH,
            Status.PENDING, Mode.WRITE, Tier.PREMIUM, NamedVisibility("n", Visibility.PUBLIC), kv, sv, ts,
            RecordSet("0", "1", "2", Visibility.PRIVATE, "4", ts, listOf("6"), listOf("7")),
            PairGroup(sv, listOf("1"), listOf("2")), Link(sv, "l"), Reference(sv, "r"),
            Transaction("0", Category.SYSTEM, "2", "3", "4", "5", "6"), Slot(0L, Tier.BASIC, 2L, "3", "4", "5"),
            Config("0", "1", 2L, "3", "4", listOf("5"), true, "7", "8", false, 10L, Mode.READ, kv, bundle), bundle,
            Snapshot(0L, 1L, "2", "3", "4", "5", listOf("6")), Batch(sv, listOf("b")), Chunk(sv, listOf("c")),
            Query("0", "1", "2", listOf("3"), listOf("4"), range), Frame("0", "1", listOf("2")),
            Marker("0", "1", Visibility.PRIVATE), range, Flag(true), Label("x"))
    }

    @Test fun variant9() = roundTrip(PluginMessageCodec(9), Settings(true, false, mapOf("m" to true)), Toggle(true))

    @Test fun variant10() {
        val limits = Limits(true, false)
        val descriptor = Descriptor("0", "1", "2", "3", "4", "5")
        roundTrip(PluginMessageCodec(10), Method.POST, Channel.DEV, Info(listOf("i"), "1", "2", "3"),
            Option(true, limits, "2", "3", "4"), limits, Tagged("t", listOf("1")), descriptor,
            Detail(Method.PUT, "1", "2"), Notice(descriptor), Holder(Channel.BETA, "1", "2"), Sample("0", "1", listOf("2")))
    }

    /**
     * 42 is none of the numbers 5 to 10 used above, yet this codec carries Choice and Setting;
     * PluginMessageCodec(9) refuses Choice further down.
     */
    @Test fun otherVariant() = roundTrip(PluginMessageCodec(42), Choice(true), Setting(false))

    @Test fun nullRequiredFieldIsRefused() {
        fun refused(codec: PluginMessageCodec, value: Any, field: String) = assertEquals("Nonnull field \"$field\" is null.",
            assertThrows(IllegalStateException::class.java) { codec.decodeMessage(codec.encodeMessage(value)) }.message)
        // The expected message quotes the field name, as in Nonnull field "projectId" is null. for
        // opts with only projectId cleared; optional fields may stay null, as the round trips
        // show.
        refused(PluginMessageCodec.CORE_CODEC, opts.copy(projectId = null), "projectId")
        refused(PluginMessageCodec.CORE_CODEC, PluginConfig("n", opts, null, null), "pluginConstants")
        refused(PluginMessageCodec.STORAGE_CODEC, ListResult("n", maxKeys = null), "maxKeys")
        refused(PluginMessageCodec.STORAGE_CODEC, ObjectInfo("k", "t", "e", 1L, null, "s"), "owner")
        refused(PluginMessageCodec.CRASHLYTICS_CODEC, PigeonLogEntry(1L, null), "level")
        refused(PluginMessageCodec.CRASHLYTICS_CODEC, ScopeLimitEntry("get"), "region")
    }

    @Test fun integerIsWidenedToLong() {
        // The field list holds Kotlin Ints, which the base codec writes under its INT tag and
        // reads back as Integer; BucketInfo must still come back with long1, long2 and long6 as
        // 1L, 2L and 6L, and the next three reads expect Long fields the same way.
        val bucket = read(PluginMessageCodec.AUTH_CODEC, 128, listOf(null, 1, 2, null, null, null, 6, null, null, null, null, null, null, null, null)) as BucketInfo
        assertEquals(listOf(1L, 2L, 6L), listOf(bucket.long1, bucket.long2, bucket.long6))
        assertEquals(Retention(null, null, 2L, 3L), read(PluginMessageCodec.AUTH_CODEC, 129, listOf(null, null, 2, 3)))
        assertEquals(42L, (read(PluginMessageCodec.STORAGE_CODEC, 131, listOf("k", "t", "e", 42, listOf("a", "b"), "s")) as ObjectInfo).size)
        assertEquals(ErrorStatus(7L, null, null), read(PluginMessageCodec.CRASHLYTICS_CODEC, 130, listOf(7, null, null)))
    }

    @Test fun unknownRawValueReadsAsNull() {
        // Each tag here is followed by a Long or a null payload, and all five reads are expected
        // to give null rather than throw.
        assertNull(read(PluginMessageCodec(5), 129, 9L))
        assertNull(read(PluginMessageCodec(5), 134, null))
        assertNull(read(PluginMessageCodec(7), 129, 3L))
        assertNull(read(PluginMessageCodec(8), 135, -1L))
        assertNull(read(PluginMessageCodec(10), 130, 3L))
    }

    @Test fun nonListPayloadReadsAsNull() {
        // A string, number, null, map or boolean payload where a field list is expected reads back
        // as null; -1 is a variant number no round trip uses.
        assertNull(read(PluginMessageCodec(6), 129, "text"))
        assertNull(read(PluginMessageCodec(7), 133, 1L))
        assertNull(read(PluginMessageCodec(8), 146, null))
        assertNull(read(PluginMessageCodec(9), 129, mapOf("a" to 1L)))
        assertNull(read(PluginMessageCodec(10), 137, true))
        assertNull(read(PluginMessageCodec(-1), 130, "x"))
    }

    @Test fun unlistedTagGoesToBaseCodec() {
        for ((codec, tag) in listOf(PluginMessageCodec.CORE_CODEC to 128, PluginMessageCodec.FIRESTORE_CODEC to 129,
                PluginMessageCodec(8) to 157, PluginMessageCodec(42) to 131)) {
            // A tag the variant has no reader for falls to the base codec's default branch, which
            // throws IllegalArgumentException, for example 128 under CORE_CODEC.
            assertThrows(IllegalArgumentException::class.java) { read(codec, tag, null) }
        }
        // Writing a type the variant doesn't list is refused by the base codec too.
        assertThrows(IllegalArgumentException::class.java) { PluginMessageCodec.FIRESTORE_CODEC.encodeMessage(Grant("a", "b")) }
        // Choice round-trips through PluginMessageCodec(42) but is refused by variant 9.
        assertThrows(IllegalArgumentException::class.java) { PluginMessageCodec(9).encodeMessage(Choice(true)) }
    }
}
