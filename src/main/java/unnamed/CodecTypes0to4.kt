/*
 * Plain data holders for the values these message variants carry, and every constructor field is
 * nullable. The classes with @JvmField var fields default each field to null, so a reader can
 * build an empty instance and set fields one at a time. Owner, Principal and Grant instead take
 * both fields in the constructor and pair toList with a fromList that reads the same two
 * positions, so fromList(ArrayList(x.toList())) gives back an equal object. Nested holders link
 * the types: PluginConfig's options, ObjectInfo's owner, Response's grant, and PigeonLogEntry's
 * level and category.
 */
package unnamed

// Types of PluginMessageCodec variants 0 to 4, with the fields and positions its readValueOfType and writeValue use.

// Variant 0
data class AppOptions(
    @JvmField var apiKey: String? = null, @JvmField var appId: String? = null,
    @JvmField var messagingSenderId: String? = null, @JvmField var projectId: String? = null,
    @JvmField var option4: String? = null, @JvmField var option5: String? = null, @JvmField var option6: String? = null,
    @JvmField var option7: String? = null, @JvmField var option8: String? = null, @JvmField var option9: String? = null,
    @JvmField var option10: String? = null, @JvmField var option11: String? = null,
    @JvmField var option12: String? = null, @JvmField var option13: String? = null,
    @JvmField var option14: String? = null,
)

/**
 * Holds a name, a nested AppOptions, a Boolean flag and an untyped map of constants; options stays
 * null until an AppOptions is set on it separately.
 */
data class PluginConfig(
    @JvmField var name: String? = null, @JvmField var options: AppOptions? = null,
    @JvmField var enabled: Boolean? = null, @JvmField var pluginConstants: Map<*, *>? = null,
)

// Variant 1
data class BucketInfo(
    @JvmField var string0: String? = null, @JvmField var long1: Long? = null, @JvmField var long2: Long? = null,
    @JvmField var boolean3: Boolean? = null, @JvmField var string4: String? = null, @JvmField var string5: String? = null,
    @JvmField var long6: Long? = null, @JvmField var boolean7: Boolean? = null, @JvmField var boolean8: Boolean? = null,
    @JvmField var string9: String? = null, @JvmField var boolean10: Boolean? = null,
    @JvmField var boolean11: Boolean? = null, @JvmField var boolean12: Boolean? = null,
    @JvmField var map13: Map<*, *>? = null, @JvmField var list14: List<*>? = null,
)

/**
 * Two flags and two longs, all null until set; the field names give only each field's type and
 * position.
 */
data class Retention(
    @JvmField var boolean0: Boolean? = null, @JvmField var boolean1: Boolean? = null,
    @JvmField var long2: Long? = null, @JvmField var long3: Long? = null,
)

// Variant 2
data class Item(
    @JvmField var name: String? = null, @JvmField var string1: String? = null,
    @JvmField var string2: String? = null, @JvmField var string3: String? = null,
)

/**
 * contentsList and commonPrefixesList are untyped List<*>, so whoever reads them casts the
 * elements; maxKeys and isTruncated are null when absent.
 */
data class ListResult(
    @JvmField var name: String? = null, @JvmField var string1: String? = null, @JvmField var string2: String? = null,
    @JvmField var string3: String? = null, @JvmField var maxKeys: Long? = null, @JvmField var isTruncated: Boolean? = null,
    @JvmField var string6: String? = null, @JvmField var contentsList: List<*>? = null,
    @JvmField var commonPrefixesList: List<*>? = null, @JvmField var string9: String? = null,
)

data class Prefix(@JvmField var prefix: String? = null)

/**
 * size is a Long and owner a nested Owner, which has its own two-slot toList/fromList layout;
 * lastModified stays a String and is not parsed here.
 */
data class ObjectInfo(
    @JvmField var key: String? = null, @JvmField var lastModified: String? = null, @JvmField var eTag: String? = null,
    @JvmField var size: Long? = null, @JvmField var owner: Owner? = null, @JvmField var storageClass: String? = null,
)

/**
 * buckets is an untyped list; nothing here checks its elements against any type.
 */
data class BucketList(@JvmField var owner: Owner? = null, @JvmField var buckets: List<*>? = null)

/**
 * Unlike the var holders above, both fields are val and must be passed to the constructor, though
 * either may be null.
 */
data class Owner(@JvmField val id: String?, @JvmField val displayName: String?) {
    // Position 0 is id and position 1 is displayName; fromList below reads the same order.
    fun toList(): List<Any?> = listOf(id, displayName)

    companion object {
        // Needs at least two elements, else list[1] throws IndexOutOfBoundsException, and an
        // element that is neither a String nor null throws ClassCastException; arrayListOf("u1",
        // null) gives Owner("u1", null).
        @JvmStatic fun fromList(list: ArrayList<*>) = Owner(list[0] as String?, list[1] as String?)
    }
}

// Variants 2, 3 and 4
data class Principal(@JvmField val type: String?, @JvmField val identifier: String?) {
    fun toList(): List<Any?> = listOf(type, identifier)

    companion object {
        // Same two-slot layout as Owner: index 0 becomes type, index 1 becomes identifier, and any
        // further elements are ignored.
        @JvmStatic fun fromList(list: ArrayList<*>) = Principal(list[0] as String?, list[1] as String?)
    }
}

// Variant 4
data class Grant(@JvmField val grantee: String?, @JvmField val permission: String?) {
    fun toList(): List<Any?> = listOf(grantee, permission)

    companion object {
        // Reverses toList, reading grantee at 0 and permission at 1; a list shorter than two
        // throws.
        @JvmStatic fun fromList(list: ArrayList<*>) = Grant(list[0] as String?, list[1] as String?)
    }
}

data class ErrorDetail(@JvmField var string0: String? = null, @JvmField var string1: String? = null)

data class ErrorStatus(
    @JvmField var errorCode: Long? = null, @JvmField var string1: String? = null, @JvmField var string2: String? = null,
)

/**
 * grant nests a Grant, which has its own toList/fromList layout.
 */
data class Response(
    @JvmField var string0: String? = null, @JvmField var string1: String? = null, @JvmField var grant: Grant? = null,
)

data class StatusDetails(
    @JvmField var statusCode: Long? = null, @JvmField var string1: String? = null, @JvmField var string2: String? = null,
    @JvmField var string3: String? = null, @JvmField var string4: String? = null, @JvmField var string5: String? = null,
    @JvmField var string6: String? = null,
)

/**
 * level and category are enums, and throwable holds text rather than a Throwable, so whatever
 * fills it must first turn the exception into a string.
 */
data class PigeonLogEntry(
    @JvmField var timestamp: Long? = null, @JvmField var level: LogLevel? = null,
    @JvmField var category: LogCategory? = null, @JvmField var tag: String? = null,
    @JvmField var message: String? = null, @JvmField var threadName: String? = null,
    @JvmField var extras: Map<*, *>? = null, @JvmField var throwable: String? = null,
)

/**
 * Four strings, each nullable here; the holder itself requires none of them.
 */
data class ScopeLimitEntry(
    @JvmField var action: String? = null, @JvmField var region: String? = null,
    @JvmField var bucket: String? = null, @JvmField var prefix: String? = null,
)

/** Sent as the constant's index into values(). */
enum class LogLevel {
    /**
     * The order of declaration fixes each index, from VERBOSE 0 to ERROR 4, so inserting or
     * reordering constants shifts every index after the change.
     */
    VERBOSE, DEBUG, INFO, WARN, ERROR;

    companion object {
        /**
         * Returns the ordinal: WARN gives 3, and values()[3] maps it back.
         */
        @JvmStatic fun indexOf(level: LogLevel) = level.ordinal
    }
}

/**
 * Same ordinal scheme as LogLevel, from PROCESS 0 to ERROR 4; LogCategory.ERROR and LogLevel.ERROR
 * are distinct constants that share index 4.
 */
enum class LogCategory {
    PROCESS, RESULT, NETWORK, PROBE, ERROR;

    companion object {
        @JvmStatic fun indexOf(category: LogCategory) = category.ordinal
    }
}
