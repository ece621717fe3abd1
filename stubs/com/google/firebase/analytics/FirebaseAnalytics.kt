// Stand-in for the Firebase SDK's FirebaseAnalytics: keeps the user id it is given.
package com.google.firebase.analytics

class FirebaseAnalytics {
    @JvmField
    var userId: String? = null

    fun setUserId(id: String?) {
        userId = id
    }
}
