// Stand-in for the Firebase SDK's FirebaseCrashlytics: one per app (the default one here), keeping the
// collection flag it was last given (null: none, the app's default applies).
package com.google.firebase.crashlytics

import com.google.firebase.FirebaseApp

class FirebaseCrashlytics private constructor() {
    var collectionEnabled: Boolean? = null
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean?) {
        collectionEnabled = enabled
    }

    companion object {
        private val instances = HashMap<FirebaseApp, FirebaseCrashlytics>()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instances.getOrPut(FirebaseApp.getInstance()) { FirebaseCrashlytics() }
    }
}
