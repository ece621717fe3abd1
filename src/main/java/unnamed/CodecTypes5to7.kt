/*
 * The enums here carry an explicit raw Int instead of relying on ordinal, so the number each
 * constant stands for stays fixed even if the constants are reordered. The data classes are
 * immutable val holders with nullable fields. Several of them nest others: PointHolder holds a
 * Point, UnitScale holds a Scale and a Unit, and ShapeNamed holds a Shape and a NameValue.
 */
package unnamed

// Types of PluginMessageCodec variants 5 to 7; enums travel as their raw value.

// Variant 5
enum class Kind(val raw: Int) { FILE(0), DIRECTORY(1), LINK(2) }
enum class Format(val raw: Int) { JSON(0), XML(1), TEXT(2) }
enum class Region(val raw: Int) { EAST(0), WEST(1), CENTRAL(2) }
enum class Tone(val raw: Int) { LIGHT(0), DARK(1) }
enum class Phase(val raw: Int) { START(0), RUNNING(1), DONE(2) }
enum class Source(val raw: Int) { LOCAL(0), NETWORK(1), CACHE(2) }

// Variant 6
data class ConstantEntry(@JvmField val string0: String?, @JvmField val map1: Map<*, *>?)

// Variant 7 (Unit here is this package's enum, not kotlin.Unit)
enum class Unit(val raw: Int) { PIXEL(0), POINT(1), PERCENT(2) }
enum class Scale(val raw: Int) { SMALL(0), MEDIUM(1), LARGE(2) }
enum class Shape(val raw: Int) { CIRCLE(0), SQUARE(1), TRIANGLE(2) }

/**
 * Two flags and a Long, each of which may be null.
 */
data class Switches(@JvmField val boolean0: Boolean?, @JvmField val boolean1: Boolean?, @JvmField val long2: Long?)
/**
 * x and y are the only Double fields in this file.
 */
data class Point(@JvmField val x: Double?, @JvmField val y: Double?, @JvmField val long2: Long?)
data class PointHolder(@JvmField val point: Point?)
data class LongHolder(@JvmField val value: Long?)
data class UnitScale(@JvmField val scale: Scale?, @JvmField val unit: Unit?)
data class NameValue(@JvmField val name: String?, @JvmField val value: String?)
/**
 * list2 is untyped, while shape and nameValue are nested values with their own raw-value and field
 * layouts.
 */
data class ShapeNamed(@JvmField val shape: Shape?, @JvmField val nameValue: NameValue?, @JvmField val list2: List<*>?)
