package unnamed

/** The COS plugin's API object; scope-limited credentials are asked over its binding. */
class CosApiHolder(@JvmField val pluginBinding: PluginBinding)

/** The COS plugin; logs and DNS look-ups go to the Dart side over its binding. */
class PluginHolder(@JvmField val binding: PluginBinding)

// The dispatch task's names for the codec's variant 4 types.
typealias ScopeMessage = ScopeLimitEntry
typealias LogEntry = PigeonLogEntry
typealias LogLevel2 = LogLevel
typealias LogCategory2 = LogCategory
