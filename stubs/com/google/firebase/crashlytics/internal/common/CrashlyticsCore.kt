// Stand-in for Crashlytics' CrashlyticsCore and its non-fatal logging (`i`): the core keeps each
// exception it is handed with its keys.
package com.google.firebase.crashlytics.internal.common

class CrashlyticsCore {
    @JvmField
    val nonFatals = ArrayList<Pair<Throwable, Map<String?, String?>>>()

    companion object {
        @JvmStatic
        fun i(core: CrashlyticsCore, throwable: Throwable, keys: Map<String?, String?>) {
            core.nonFatals.add(Pair(throwable, keys))
        }
    }
}
