// Stand-in for the Firebase SDK's FirebaseInstallations: one per app.
package com.google.firebase.installations

import com.google.firebase.FirebaseApp

class FirebaseInstallations private constructor(val app: FirebaseApp) {
    companion object {
        private val instances = HashMap<FirebaseApp, FirebaseInstallations>()

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseInstallations = instances.getOrPut(app) { FirebaseInstallations(app) }
    }
}
