/*
 * Immutable holders and raw-valued enums that nest into one another. ScopedValue, made of a
 * Severity, a string and a long, is the leading field of PairGroup, Link, Reference, Batch and
 * Chunk. RecordSet, Config and Query each carry further nested holders: Timestamped, KeyValuePair
 * with Bundle, and Range. Every field is a nullable val, so any part can be absent without failing
 * construction, and each enum's raw value, not its ordinal, identifies a constant. Severity and
 * Priority both name LOW and HIGH, but they are separate types and cannot be used in each other's
 * place.
 */
package unnamed

// Types of PluginMessageCodec variant 8 (read by its readEnumOrObject); enums travel as their raw value.

enum class Severity(val raw: Int) { LOW(0), MEDIUM(1), HIGH(2) }
enum class Category(val raw: Int) { GENERAL(0), SYSTEM(1), USER(2) }
enum class Visibility(val raw: Int) { PUBLIC(0), PRIVATE(1) }
enum class Priority(val raw: Int) { LOW(0), NORMAL(1), HIGH(2) }
enum class Status(val raw: Int) { ACTIVE(0), INACTIVE(1), PENDING(2) }
enum class Mode(val raw: Int) { READ(0), WRITE(1) }
enum class Tier(val raw: Int) { FREE(0), BASIC(1), PREMIUM(2) }

data class NamedVisibility(@JvmField val name: String?, @JvmField val visibility: Visibility?)
data class KeyValuePair(@JvmField val key: String?, @JvmField val value: String?)
data class ScopedValue(@JvmField val severity: Severity?, @JvmField val string1: String?, @JvmField val long2: Long?)

/** Written with long0 first; the constructor takes it second. */
data class Timestamped(@JvmField val string1: String?, @JvmField val long0: Long?, @JvmField val string2: String?)

/**
 * visibility holds a Visibility by raw value, PUBLIC 0 or PRIVATE 1, timestamped nests a
 * Timestamped, and list6 and list7 are untyped lists.
 */
data class RecordSet(
    @JvmField val string0: String?, @JvmField val string1: String?, @JvmField val string2: String?,
    @JvmField val visibility: Visibility?, @JvmField val string4: String?, @JvmField val timestamped: Timestamped?,
    @JvmField val list6: List<*>?, @JvmField val list7: List<*>?,
)

data class PairGroup(@JvmField val scopedValue: ScopedValue?, @JvmField val list1: List<*>?, @JvmField val list2: List<*>?)
/**
 * Link and Reference have the same shape, a ScopedValue and a string, but the generated equals
 * checks the class, so a Link never equals a Reference even when their fields match.
 */
data class Link(@JvmField val scopedValue: ScopedValue?, @JvmField val string1: String?)
data class Reference(@JvmField val scopedValue: ScopedValue?, @JvmField val string1: String?)

data class Transaction(
    @JvmField val string0: String?, @JvmField val category: Category?, @JvmField val string2: String?,
    @JvmField val string3: String?, @JvmField val string4: String?, @JvmField val string5: String?,
    @JvmField val string6: String?,
)

/**
 * tier holds a Tier by raw value, where raw 2 is PREMIUM, and it sits between the two Longs.
 */
data class Slot(
    @JvmField val long0: Long?, @JvmField val tier: Tier?, @JvmField val long2: Long?,
    @JvmField val string3: String?, @JvmField val string4: String?, @JvmField val string5: String?,
)

/**
 * With fourteen fields this is the largest holder in the file; the nested parts mode, keyValuePair
 * and bundle come last.
 */
data class Config(
    @JvmField val string0: String?, @JvmField val string1: String?, @JvmField val long2: Long?,
    @JvmField val string3: String?, @JvmField val string4: String?, @JvmField val list5: List<*>?,
    @JvmField val boolean6: Boolean?, @JvmField val string7: String?, @JvmField val string8: String?,
    @JvmField val boolean9: Boolean?, @JvmField val long10: Long?, @JvmField val mode: Mode?,
    @JvmField val keyValuePair: KeyValuePair?, @JvmField val bundle: Bundle?,
)

data class Bundle(@JvmField val list0: List<*>?, @JvmField val string1: String?)

data class Snapshot(
    @JvmField val long0: Long?, @JvmField val long1: Long?, @JvmField val string2: String?,
    @JvmField val string3: String?, @JvmField val string4: String?, @JvmField val string5: String?,
    @JvmField val list6: List<*>?,
)

/**
 * Same shape as Chunk and PairGroup's first two fields, but as separate data classes a Batch and a
 * Chunk never compare equal.
 */
data class Batch(@JvmField val scopedValue: ScopedValue?, @JvmField val list1: List<*>?)
data class Chunk(@JvmField val scopedValue: ScopedValue?, @JvmField val list1: List<*>?)

/**
 * range nests a Range of two Longs, and Range has no ordering rule of its own, so start may exceed
 * end.
 */
data class Query(
    @JvmField val string0: String?, @JvmField val string1: String?, @JvmField val string2: String?,
    @JvmField val list3: List<*>?, @JvmField val list4: List<*>?, @JvmField val range: Range?,
)

data class Frame(@JvmField val string0: String?, @JvmField val string1: String?, @JvmField val list2: List<*>?)
data class Marker(@JvmField val string0: String?, @JvmField val string1: String?, @JvmField val visibility: Visibility?)
data class Range(@JvmField val start: Long?, @JvmField val end: Long?)
data class Flag(@JvmField val value: Boolean?)
data class Label(@JvmField val value: String?)
