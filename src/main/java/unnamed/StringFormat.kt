package unnamed

/** Text the plugin code builds for its messages and errors. */
object StringFormat {
    /** An error answered by or about the Dart side: its code, message and details. */
    class CodedException(@JvmField val code: String, message: String?, @JvmField val details: Any?) :
        Exception(message)

    @JvmStatic
    fun joinNumber(n: Int, prefix: String, suffix: String): String = prefix + n + suffix

    @JvmStatic
    fun appendAndBuild(value: Any?, suffix: String, sb: StringBuilder): String =
        sb.append(value).append(suffix).toString()

    @JvmStatic
    fun buildError(code: String, message: String?, details: Any?): Exception =
        CodedException(code, message, details)
}

/** The argument lists sent over the plugin channels. */
object MessageLists {
    @JvmStatic
    fun of(vararg items: Any?): List<Any?> = items.toList()
}
