/*
 * Runs one deferred callback on a thread chosen by the caller, picking it by an integer selector
 * set at construction. Each task holds three untyped slots (target, payload, extra). Each branch
 * of run casts them to the types that branch expects, then either calls a static helper on the
 * target or builds and sends a message. Several branches forward data over a Pigeon channel on the
 * target's messenger and hand back a reply object. Others report success or failure through a
 * result sink or callback. Nothing is shared between tasks, and a task keeps no state after it
 * runs.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFd1wSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1rSDK
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.EnhancedIntentService
import com.tencent.cos.xml.CosXmlBaseService
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.model.PresignedUrlRequest
import com.tencent.qcloud.core.auth.STSCredentialScope
import com.tencent.qcloud.core.logger.LogCategory
import com.tencent.qcloud.core.logger.LogEntity
import com.tencent.qcloud.core.logger.LogLevel
import com.tencent.qcloud.track.service.BeaconTrackService
import com.tencent.qcloud.track.service.ClsTrackService

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.Timer

import org.libpag.PAGFile
import org.libpag.PAGView

/** Runs one of several deferred callbacks, chosen by [selector]. */
class PluginDispatchTask : Runnable {
    /**
     * Chooses the branch in run. Values 0 to 22 have their own branches, and any other value falls
     * through to the final else branch.
     */
    @JvmField
    val selector: Int

    /**
     * The receiver of the work. Each branch casts it to a different type, so a selector paired
     * with the wrong objects fails with a ClassCastException only when run is called.
     */
    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val payload: Any?

    constructor(payload: String, target: WebViewHolder, extra: String) {
        // This overload always builds the view-id-injecting channel call of branch 16, so the
        // selector is fixed here.
        selector = 16
        this.payload = payload
        this.target = target
        this.extra = extra
    }

    /**
     * The general overload. Callers must pair the selector with objects whose types match that
     * branch's casts in run.
     */
    constructor(target: Any?, payload: Any?, extra: Any?, selector: Int) {
        this.selector = selector
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    // The flag only tells this overload apart; it takes the extra value before the payload.
    constructor(selector: Int, target: Any?, extra: Any?, payload: Any?, marker: Boolean) {
        // The marker value is never stored or read.
        this.selector = selector
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * Every cast below is unchecked until this point, so a task built with mismatched slots fails
     * here rather than at construction.
     */
    override fun run() {
        when (selector) {
            // Delegates to a static helper on the target's class, passing the event name and the
            // parameter map unchanged.
            0 -> BeaconTrackService.a(target as BeaconTrackService, payload as String,
                extra as MutableMap<String, String>)
            1 -> {
                // Converts credential scopes into channel messages and asks the Dart side for
                // scope-limited credentials.
                val cosApi = target as CosApiHolder
                val scopes = payload as Array<STSCredentialScope>?
                val result = extra as CosResult

                val binding = cosApi.pluginBinding

                val reqList = ArrayList<ScopeMessage>()
                // A null or empty scope array sends an empty list rather than skipping the call.
                if (scopes != null && scopes.isNotEmpty()) {
                    for (scope in scopes) {
                        val action = scope.action
                        val region = scope.region
                        val bucket = scope.bucket
                        val prefix = scope.prefix

                        val req = ScopeMessage()
                        if (action != null) {
                            req.action = action
                            if (region != null) {
                                req.region = region
                                req.bucket = bucket
                                req.prefix = prefix
                                reqList.add(req)
                            } else {
                                // A scope without a region stops the whole branch. Earlier
                                // converted scopes are discarded and no message is sent.
                                ArgChecker.failState("Nonnull field \"region\" is null.")
                                return
                            }
                        } else {
                            // A scope without an action likewise aborts before anything reaches
                            // the channel.
                            ArgChecker.failState("Nonnull field \"action\" is null.")
                            return
                        }
                    }
                }
                // Wraps the caller's result so the channel reply is routed back to it.
                val reply = CosResultReply(result, 0)
                // The request list is wrapped as the single element of the argument list, so the
                // Dart side receives one positional argument.
                PigeonChannel(binding.messenger,
                    "dev.flutter.pigeon.FlutterCosApi.fetchScopeLimitCredentials", PluginMessageCodec.CRASHLYTICS_CODEC, null)
                    .send(ArrayList(Collections.singletonList(reqList)), ScopeCredentialsReply(reply, 2))
            }
            2 -> ClsTrackService.a(target as ClsTrackService, payload as String,
                extra as MutableMap<String, String>)
            // Only CosXmlClientException is reported through the callback. Any other exception
            // thrown while presigning propagates out of run.
            3 -> try {
                val service: CosXmlBaseService = target as CosXmlService
                // On success the presigned URL string goes straight to the callback.
                val request = payload as PresignedUrlRequest
                val callback = extra as MyRequestCallback
                val url = service.getPresignedURL(request)
                callback.success(url)
            } catch (e: CosXmlClientException) {
                e.printStackTrace()
                val callback = extra as MyRequestCallback
                callback.error(e)
            }
            // Converts a native log entity into the channel's log entry type and forwards it,
            // together with the log id, to the Dart onLog handler.
            4 -> {
                val holder = target as PluginHolder
                val entity = payload as LogEntity
                val logId = extra as Long?

                val timestamp = entity.timestamp
                // Levels without a listed mapping become VERBOSE. For example, a level outside
                // DEBUG, INFO, WARN and ERROR is reported as VERBOSE.
                val level = when (entity.level) {
                    LogLevel.DEBUG -> LogLevel2.DEBUG
                    LogLevel.INFO -> LogLevel2.INFO
                    LogLevel.WARN -> LogLevel2.WARN
                    LogLevel.ERROR -> LogLevel2.ERROR
                    else -> LogLevel2.VERBOSE
                }
                // Categories other than RESULT, NETWORK, PROBE and ERROR are reported as PROCESS.
                val category = when (entity.category) {
                    LogCategory.RESULT -> LogCategory2.RESULT
                    LogCategory.NETWORK -> LogCategory2.NETWORK
                    LogCategory.PROBE -> LogCategory2.PROBE
                    LogCategory.ERROR -> LogCategory2.ERROR
                    else -> LogCategory2.PROCESS
                }
                val tag = entity.tag
                val message = entity.message
                val threadName = entity.threadName
                val extras = entity.extras
                // Only the throwable's string form crosses the channel, never the object itself.
                val throwableText = if (entity.throwable == null) null else entity.throwable.toString()

                // Required fields are checked in order: level, category, tag, message, then
                // threadName. The first missing one reports a state failure, and no message is
                // sent.
                val entry = LogEntry()
                entry.timestamp = timestamp
                if (level != null) {
                    entry.level = level
                    if (category != null) {
                        entry.category = category
                        if (tag != null) {
                            entry.tag = tag
                            if (message != null) {
                                entry.message = message
                                if (threadName != null) {
                                    entry.threadName = threadName
                                    entry.extras = extras
                                    entry.throwable = throwableText
                                    val binding = holder.binding
                                    val callback = LogCallback(22)
                                    // The log id may be null and is sent first, with the entry
                                    // second.
                                    PigeonChannel(binding.messenger,
                                        "dev.flutter.pigeon.FlutterCosApi.onLog", PluginMessageCodec.CRASHLYTICS_CODEC, null)
                                        .send(ArrayList(Arrays.asList<Any?>(logId, entry)), LogReply(23, callback))
                                } else {
                                    ArgChecker.failState("Nonnull field \"threadName\" is null.")
                                }
                            } else {
                                ArgChecker.failState("Nonnull field \"message\" is null.")
                            }
                        } else {
                            ArgChecker.failState("Nonnull field \"tag\" is null.")
                        }
                    } else {
                        ArgChecker.failState("Nonnull field \"category\" is null.")
                    }
                } else {
                    ArgChecker.failState("Nonnull field \"level\" is null.")
                }
            }
            // Asks the Dart side to resolve a host name and routes the answer back to the caller's
            // result.
            5 -> {
                val holder = target as PluginHolder
                val host = payload as String
                val result = extra as CosResult
                val binding = holder.binding
                val reply = CosResultReply(result, 1)
                PigeonChannel(binding.messenger,
                    "dev.flutter.pigeon.FlutterCosApi.fetchDns", PluginMessageCodec.CRASHLYTICS_CODEC, null)
                    .send(ArrayList(Collections.singletonList(host)), DnsReply(15, reply))
            }
            // Delegates to a static helper on the core class. The throwable comes first and the
            // key/value map second.
            6 -> CrashlyticsCore.i(target as CrashlyticsCore,
                payload as Throwable,
                extra as MutableMap<String?, String?>)
            // Ends the group's pending transition for the view before telling the owning operation
            // that this effect has completed.
            7 -> {
                val group = target as ViewGroup
                val view = payload as View
                val task = extra as ViewTransitionTask
                group.endViewTransition(view)

                val info = task.effectInfo
                val operation = info.operation as TransitionHolder
                operation.completeEffect(task)
            }
            8 -> {
                val first = target as TransitionHolder
                val second = payload as TransitionHolder
                val args = extra as TransitionArgs
                val firstFragment = first.fragment
                val secondFragment = second.fragment
                if (args.reverse) {
                    val impl = TransitionRegistry.impl
                    val callback = secondFragment.enterTransitionCallback
                } else {
                    val impl = TransitionRegistry.impl
                    val callback = firstFragment.enterTransitionCallback
                }
            }
            // Delegates to a static helper with the intent and the result sink.
            9 -> EnhancedIntentService.a(target as EnhancedIntentService,
                payload as Intent,
                extra as ResultSink)
            // Creates an installations instance for the named app and exposes its token stream on
            // a per-app event channel.
            10 -> {
                var obj: InstallationsPlugin = target as InstallationsPlugin
                var arguments = extra as MutableMap<*, *>
                val result = payload as ResultSink
                try {
                    val appName = arguments.get("appName")
                    // A missing appName throws here, and the catch below turns that into an error
                    // on the result.
                    Objects.requireNonNull(appName)
                    val string = appName as String?
                    val firebaseInstallations: FirebaseInstallations = InstallationsPlugin.createInstallations(arguments)
                    val streamHandler = InstallationsTokenHandler(firebaseInstallations)

                    // For appName "[DEFAULT]" the channel is
                    // "plugins.flutter.io/firebase_app_installations/token/[DEFAULT]", and that
                    // name is what the caller receives.
                    val channelName = "plugins.flutter.io/firebase_app_installations/token/${string}"
                    val eventChannel = TokenEventChannel(obj.messenger, channelName)
                    eventChannel.setHandler(streamHandler)
                    // The handler is kept keyed by its channel so the plugin holds each registered
                    // stream handler.
                    obj.tokenHandlers.put(eventChannel, streamHandler)
                    result.success(channelName)
                } catch (e: Exception) {
                    result.error(e)
                }
            }
            // Sets the analytics user id, which may be null. A missing analytics instance is
            // reported through the result instead of escaping.
            11 -> {
                var obj: AnalyticsPlugin = target as AnalyticsPlugin
                var userId = payload as String?
                val result = extra as ResultSink
                try {
                    var firebaseAnalytics: FirebaseAnalytics? = obj.analytics
                    if (firebaseAnalytics == null) {
                        throw UninitializedPropertyAccessException(
                            "lateinit property analytics has not been initialized")
                    }
                    firebaseAnalytics.setUserId(userId)
                    result.success(null)
                } catch (e: Exception) {
                    result.error(e)
                }
            }
            // Reports whether crash collection is enabled, but only for the app named "[DEFAULT]".
            // Any other app receives an empty map.
            12 -> {
                var obj: CrashlyticsPlugin = target as CrashlyticsPlugin
                var result = payload as ResultSink
                var firebaseApp = extra as FirebaseApp
                try {
                    var map = StringBoolMap(0)
                    if (firebaseApp.name == "[DEFAULT]") {
                        map["isCrashlyticsCollectionEnabled"] =
                            CrashlyticsPlugin.isCollectionEnabled(obj, FirebaseApp.getInstance())
                    }
                    result.success(map)
                } catch (e: Exception) {
                    result.error(e)
                }
            }
            // Applies the requested collection flag, then reports the setting as read back from
            // the default app.
            13 -> {
                var obj: CrashlyticsPlugin = target as CrashlyticsPlugin
                var map = extra as MutableMap<*, *>
                var result = payload as ResultSink
                try {
                    val enabled = map.get("enabled")
                    // A missing "enabled" entry throws and is reported as an error before any
                    // setting changes.
                    Objects.requireNonNull(enabled)
                    val bl = enabled as Boolean?
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(bl)
                    val map1 = StringBoolMap(0)
                    map1["isCrashlyticsCollectionEnabled"] =
                        CrashlyticsPlugin.isCollectionEnabled(obj, FirebaseApp.getInstance())
                    result.success(map1)
                } catch (exception: Exception) {
                    result.error(exception)
                }
            }
            // Rebuilds the candidate state from the source's current queue and then refreshes it
            // from a filter snapshot.
            14 -> {
                var sessionHolder = target as MediaSessionHolder
                var source = payload as CandidateSource
                var item = extra as CandidateItem
                val candidateSet = sessionHolder.candidates
                val list = source.currentQueue()
                val state = candidateSet.state
                val candidateFilter = candidateSet.filter
                // The queue is always replaced with a copy, even when the list is empty.
                state.queue = CandidateSet.copyOf(list)
                // With an empty list the previous playing and reading items are left as they were.
                if (!list.isEmpty()) {
                    state.playingItem = list[0] as CandidateItem
                    state.readingItem = item
                }
                // The current item is only searched for when none is set yet, using the filter,
                // queue, playing item and period.
                if (state.currentItem == null) {
                    state.currentItem = CandidateState.findCurrent(
                        candidateFilter,
                        state.queue as CandidateSet?,
                        state.playingItem as CandidateItem?,
                        state.period as PeriodInfo?
                    )
                }

                // Runs last, so the update sees the queue and items assigned above.
                state.update(candidateFilter.snapshot())
            }
            // Passes both halves of the argument pair, with the callback, to the dispatcher.
            15 -> {
                val args = target as PairArgs
                val dispatcher = payload as PairDispatcher
                val callback = extra as PairCallback
                dispatcher.dispatch(args.first, args.second, callback)
            }
            // Forwards a method call to the web view's channel, adding the holder's view id to
            // JSON-object arguments.
            16 -> {
                var arguments = payload as String
                val holder = target as WebViewHolder
                val method = extra as String

                // Adds the view id as one more field of a JSON object argument.
                if (arguments.startsWith("{") && arguments.endsWith("}")) {
                    val sb = StringBuilder()
                    // Drops the closing brace. For example, {"a":1} keeps {"a":1, the rest after
                    // the opening brace is not blank, so a comma is added before "viewId":". For
                    // {} only { is kept and no comma follows.
                    var length = arguments.length - 1
                    if (length < 0) {
                        length = 0
                    }
                    if (length < 0) {
                        ArgChecker.failArgument(StringFormat.joinNumber(length, "Requested character count ",
                            " is less than zero."))
                        return
                    }
                    val fullLength = arguments.length
                    if (length > fullLength) {
                        length = fullLength
                    }
                    val substring = arguments.substring(0, length)

                    // An empty object takes the view id as its only field, with no comma before it.
                    val prefix = sb.append(substring).append(if (substring.substring(1).isBlank()) "" else ",").append("\"viewId\":\"")
                    // The view id and the closing quote and brace are appended to finish the
                    // object.
                    arguments = StringFormat.appendAndBuild(holder.viewId, "\"}", prefix)
                }
                val channel = holder.channel
                // A missing channel throws before any call is made, so the method is never sent
                // without a channel.
                if (channel == null) {
                    throw UninitializedPropertyAccessException(
                        "lateinit property channel has not been initialized")
                }
                // No result handler is passed, so any reply from the Dart side is not observed
                // here.
                channel.invokeMethod(method, arguments, null)
            }
            // Delegates to a static helper with the path string and the load listener, either of
            // which may be null.
            17 -> PAGView.a(target as PAGView?,
                payload as String?,
                extra as PAGFile.LoadListener?)
            18 -> {
                // Starts a new timer whose task runs first after 100 ms and then every 500 ms. The
                // timer itself is handed to the task along with the holder and both strings.
                val holder = target as TimerTaskHolder
                val firstArg = payload as String
                val secondArg = extra as String
                val timer = Timer()
                timer.schedule(PollingTask(holder, firstArg, secondArg, timer, 2), 100L, 500L)
            }
            19 -> {
                val client = target as WebViewClientHolder
                val view = payload as WebView
                val request = extra as ClientCertRequest
                val api = client.api
                // The reply wrapper receives either the channel reply or the missing-instance
                // error built below.
                val reply = CertRequestReplyWrapper(10)
                val registrar = api.registrar
                // A client absent from the instance manager produces no message on the channel; the
                // reply gets a missing-instance error instead.
                if (!registrar.instanceManager.containsInstance(client)) {
                    reply.error(StringFormat.buildError("missing-instance-error",
                        "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                        ""))
                } else {
                    val messenger = registrar.messenger
                    // The registrar's codec is used so the client, view and request can be encoded
                    // as instance references.
                    val codec = registrar.codec()
                    PigeonChannel(messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                        codec, null)
                        .send(MessageLists.of(client, view, request), WebViewClientReply(20, reply))
                }
            }
            // Mirrors branch 19 for the requestLoading callback, sending the web resource request
            // instead of a certificate request.
            20 -> {
                val client = target as WebViewClientHolder
                val view = payload as WebView
                val request = extra as WebResourceRequest
                val api = client.api
                val reply = CertRequestReplyWrapper(10)
                val registrar = api.registrar
                // As in branch 19, an unregistered client gets a missing-instance error and no
                // channel message.
                if (!registrar.instanceManager.containsInstance(client)) {
                    reply.error(StringFormat.buildError("missing-instance-error",
                        "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.",
                        ""))
                } else {
                    val messenger = registrar.messenger
                    val codec = registrar.codec()
                    PigeonChannel(messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                        codec, null)
                        .send(MessageLists.of(client, view, request), WebViewClientReply(21, reply))
                }
            }
            // Delegates to a static helper with the context and intent, both nullable.
            21 -> AFa1tSDK.g(target as AFa1tSDK?,
                payload as Context?,
                extra as Intent?)
            // The extra slot, holding the throwable, is passed before the payload slot, holding
            // the string, which reverses the usual slot order.
            22 -> AFd1wSDK.a(target as AFd1wSDK?,
                extra as Throwable?,
                payload as String?)
            else -> AFj1rSDK.e(target as AFj1rSDK?,
                payload as AFi1aSDK?,
                extra as Runnable?)
        }
    }
}
