package unnamed

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations

class InstallationsPlugin(@JvmField val messenger: Messenger) {
    /** The token handler attached to each channel. */
    @JvmField
    val tokenHandlers = HashMap<TokenEventChannel, InstallationsTokenHandler>()

    companion object {
        /** The installations of the app named by `appName`. */
        fun createInstallations(arguments: Map<*, *>): FirebaseInstallations =
            FirebaseInstallations.getInstance(FirebaseApp.getInstance(arguments["appName"] as String))
    }
}

class InstallationsTokenHandler(@JvmField val installations: FirebaseInstallations)

class AnalyticsPlugin {
    @JvmField
    var analytics: FirebaseAnalytics? = null
}

class CrashlyticsPlugin {
    companion object {
        /** The collection flag Crashlytics was last given, else the app's default. */
        fun isCollectionEnabled(plugin: CrashlyticsPlugin, app: FirebaseApp): Boolean =
            FirebaseCrashlytics.getInstance().collectionEnabled ?: app.isDataCollectionDefaultEnabled
    }
}

class StringBoolMap(capacity: Int) : HashMap<String, Boolean>(capacity)
