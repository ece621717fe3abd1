// Stand-in for the Firebase SDK's FirebaseApp: the apps the host initialised, looked up by name.
package com.google.firebase

class FirebaseApp private constructor(val name: String) {
    /** The collection default an app's SDKs fall back on when told nothing else. */
    var isDataCollectionDefaultEnabled = true

    fun delete() {
        apps.remove(name)
    }

    companion object {
        private val apps = HashMap<String, FirebaseApp>()

        /** Creates the app named [name] and registers it, in place of any app of that name. */
        @JvmStatic
        fun initializeApp(name: String): FirebaseApp = FirebaseApp(name).also { apps[name] = it }

        @JvmStatic
        fun getInstance(): FirebaseApp = getInstance("[DEFAULT]")

        @JvmStatic
        fun getInstance(name: String): FirebaseApp =
            apps[name] ?: throw IllegalStateException("FirebaseApp with name $name doesn't exist.")
    }
}
