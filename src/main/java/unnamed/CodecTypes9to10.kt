/*
 * The classes that define toList list their constructor parameters in declaration order, and a
 * nested object goes into the list as the object itself, not flattened into its fields. Option
 * nests a Limits, Detail a Method, Holder a Channel and Notice a Descriptor. The classes without
 * @JvmField expose their properties to Java only through getters, unlike Settings, Toggle, Tagged
 * and Notice.
 */
package unnamed

// Types of PluginMessageCodec variants 9, 10 and of its default branch. toList() gives the
// positions the reader passes to the constructor.

// Variant 9
data class Settings(@JvmField val boolean0: Boolean?, @JvmField val boolean1: Boolean?, @JvmField val map2: Map<*, *>?)
data class Toggle(@JvmField val value: Boolean?)

// Variant 10
enum class Method(val raw: Int) { GET(0), POST(1), PUT(2) }
enum class Channel(val raw: Int) { STABLE(0), BETA(1), DEV(2) }

data class Info(val list0: List<*>?, val string1: String?, val string2: String?, val string3: String?) {
    fun toList() = listOf(list0, string1, string2, string3)
}

/**
 * toList keeps limits as a Limits object at index 1: Option(true, Limits(false, null), a, b, c)
 * lists [true, Limits(false, null), a, b, c], so whoever writes the list must handle Limits
 * itself.
 */
data class Option(val enabled: Boolean?, val limits: Limits?, val string2: String?, val string3: String?, val string4: String?) {
    fun toList() = listOf(enabled, limits, string2, string3, string4)
}

data class Limits(val boolean0: Boolean?, val boolean1: Boolean?) {
    fun toList() = listOf(boolean0, boolean1)
}

data class Tagged(@JvmField val string0: String?, @JvmField val list1: List<*>?)

data class Descriptor(
    val string0: String?, val string1: String?, val string2: String?,
    val string3: String?, val string4: String?, val string5: String?,
) {
    fun toList() = listOf(string0, string1, string2, string3, string4, string5)
}

/**
 * toList puts the Method constant itself at index 0, not its raw value, which comes from
 * method.raw, GET 0 to PUT 2.
 */
data class Detail(val method: Method?, val string1: String?, val string2: String?) {
    fun toList() = listOf(method, string1, string2)
}

data class Notice(@JvmField val descriptor: Descriptor?)

data class Holder(val channel: Channel?, val string1: String?, val string2: String?) {
    fun toList() = listOf(channel, string1, string2)
}

data class Sample(val string0: String?, val string1: String?, val list2: List<*>?) {
    fun toList() = listOf(string0, string1, list2)
}

// Any variant outside 0 to 10
data class Choice(@JvmField val value: Boolean?)
/**
 * Holds the same single nullable Boolean as Choice and Toggle, but as separate data classes they
 * never compare equal.
 */
data class Setting(@JvmField val value: Boolean?)
