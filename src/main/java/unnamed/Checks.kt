package unnamed

/** Failures for arguments and state that the plugin code finds wrong. */
object ArgChecker {
    @JvmStatic
    fun failState(msg: String) {
        throw IllegalStateException(msg)
    }

    @JvmStatic
    fun failArgument(msg: String) {
        throw IllegalArgumentException(msg)
    }
}

/** Failures for a required field that a message left null. */
object FieldErrors {
    @JvmStatic
    fun reportNull(msg: String) {
        throw IllegalStateException(msg)
    }
}
