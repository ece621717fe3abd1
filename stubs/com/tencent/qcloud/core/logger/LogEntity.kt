// Stand-in for the Tencent Cloud SDK's logger types: one log entry with its level and category.
package com.tencent.qcloud.core.logger

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

enum class LogCategory { PROCESS, RESULT, NETWORK, PROBE, ERROR }

class LogEntity(
    @JvmField val timestamp: Long,
    @JvmField val level: LogLevel?,
    @JvmField val category: LogCategory?,
    @JvmField val tag: String?,
    @JvmField val message: String?,
    @JvmField val threadName: String?,
    @JvmField val extras: Map<String, String>?,
    @JvmField val throwable: Throwable?
)
