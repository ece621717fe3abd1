/*
 * Drives PluginDispatchTask with the Firebase classes under Robolectric, one test each for
 * selectors 6, 9, 10, 11, 12 and 13. Each test builds a target, a payload and an extra, runs the
 * task, then reads what the SDK class recorded (nonFatals, intents, userId, the token handlers) or
 * the ResultSink's value and exception. Bad input is expected to complete the sink with an
 * exception rather than throw out of run. The FirebaseApp class used here keeps its apps in a
 * static map, so a test that needs the default app registers "[DEFAULT]" itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebasePluginsTest {
  /**
   * Calls run on this thread rather than submitting the task anywhere, so whatever the selected
   * branch does synchronously is finished before the assertions.
   */
  private static void run(Object target, Object payload, Object extra, int selector) {
    new PluginDispatchTask(target, payload, extra, selector).run();
  }

  /**
   * The actual exception, as text, is the failure message when its type is wrong, so a mismatch
   * shows what was thrown instead.
   */
  private static void assertError(ResultSink sink, Class<?> type) {
    assertTrue(sink.completed);
    assertTrue(String.valueOf(sink.exception), type.isInstance(sink.exception));
  }

  @Test
  public void nonFatalWithItsKeysReachesTheCore() {
    CrashlyticsCore core = new CrashlyticsCore();
    Exception e = new Exception("boom");
    Map<String, String> keys = Map.of("k", "v");
    // Selector 6 takes the exception as payload and the key map as extra, and the core records
    // each pair as it is handed over.
    run(core, e, keys, 6);
    assertEquals(List.of(new Pair<>(e, keys)), core.nonFatals);
  }

  @Test
  public void intentReachesTheServiceThenTheSinkCompletes() {
    EnhancedIntentService service = new EnhancedIntentService();
    Intent intent = new Intent("a");
    ResultSink sink = new ResultSink() {
      @Override public void success(Object value) {
        // Checked inside success, so this fails if the sink is completed before the intent has
        // reached the service.
        assertEquals(List.of(intent), service.intents);
        super.success(value);
      }
    };
    run(service, intent, sink, 9);
    assertTrue(sink.completed);
    assertNull(sink.exception);
  }

  @Test
  public void tokenListenerIsRegisteredOnTheAppsChannel() {
    FirebaseApp x = FirebaseApp.initializeApp("x");
    InstallationsPlugin plugin = new InstallationsPlugin((channel, message, reply) -> { });
    ResultSink sink = new ResultSink();
    run(plugin, sink, Map.of("appName", "x"), 10);
    String name = "plugins.flutter.io/firebase_app_installations/token/x";
    // The sink's value is the channel name: the fixed prefix followed by the app name, here x.
    assertEquals(name, sink.value);
    TokenEventChannel channel = plugin.tokenHandlers.keySet().iterator().next();
    assertEquals(name, channel.name);
    assertSame(plugin.messenger, channel.messenger);
    assertSame(channel.handler, plugin.tokenHandlers.get(channel));
    assertSame(x, plugin.tokenHandlers.get(channel).installations.getApp());

    ResultSink noName = new ResultSink();
    // Without appName the call ends in a NullPointerException, and the count of 1 shows it
    // registered no second handler.
    run(plugin, noName, Map.of(), 10);
    assertError(noName, NullPointerException.class);
    assertEquals(1, plugin.tokenHandlers.size());
  }

  @Test
  public void analyticsUserIdIsSetOrCleared() {
    AnalyticsPlugin plugin = new AnalyticsPlugin();
    plugin.analytics = new FirebaseAnalytics();
    ResultSink sink = new ResultSink();
    run(plugin, "u1", sink, 11);
    assertEquals("u1", plugin.analytics.userId);
    assertTrue(sink.completed);
    assertNull(sink.exception);
    // A null payload clears the id instead of being refused.
    run(plugin, null, new ResultSink(), 11);
    assertNull(plugin.analytics.userId);

    ResultSink unset = new ResultSink();
    // A plugin whose analytics was never assigned fails with Kotlin's
    // UninitializedPropertyAccessException, delivered through the sink.
    run(new AnalyticsPlugin(), "u1", unset, 11);
    assertError(unset, UninitializedPropertyAccessException.class);
  }

  @Test
  public void constantsHoldTheFlagForTheDefaultAppOnly() {
    FirebaseApp app = FirebaseApp.initializeApp("[DEFAULT]");
    app.setDataCollectionDefaultEnabled(false);
    ResultSink sink = new ResultSink();
    run(new CrashlyticsPlugin(), sink, app, 12);
    assertEquals(Map.of("isCrashlyticsCollectionEnabled", false), sink.value);

    ResultSink other = new ResultSink();
    run(new CrashlyticsPlugin(), other, FirebaseApp.initializeApp("other"), 12);
    // For an app not named [DEFAULT] the constants map is empty.
    assertEquals(Map.of(), other.value);

    app.delete();
    ResultSink none = new ResultSink();
    run(new CrashlyticsPlugin(), none, app, 12);
    // After delete the app is gone from FirebaseApp's map, and getInstance throws
    // IllegalStateException for a name it doesn't hold.
    assertError(none, IllegalStateException.class);
  }

  @Test
  public void collectionIsSwitchedAndTheNewValueReturned() {
    // Registered again because the constants test may already have deleted the default app from
    // the shared static map.
    FirebaseApp.initializeApp("[DEFAULT]");
    ResultSink sink = new ResultSink();
    run(new CrashlyticsPlugin(), sink, Map.of("enabled", false), 13);
    assertEquals(Map.of("isCrashlyticsCollectionEnabled", false), sink.value);

    ResultSink missing = new ResultSink();
    run(new CrashlyticsPlugin(), missing, Map.of(), 13);
    assertError(missing, NullPointerException.class);
  }
}
