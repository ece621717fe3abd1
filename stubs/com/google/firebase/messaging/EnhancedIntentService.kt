// Stand-in for Firebase Messaging's EnhancedIntentService and its intent processing (`a`): the service
// keeps each intent it is handed, then completes that intent's sink.
package com.google.firebase.messaging

import android.content.Intent
import unnamed.ResultSink

class EnhancedIntentService {
    @JvmField
    val intents = ArrayList<Intent>()

    companion object {
        @JvmStatic
        fun a(service: EnhancedIntentService, intent: Intent, sink: ResultSink) {
            service.intents.add(intent)
            sink.success(null)
        }
    }
}
