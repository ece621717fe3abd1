/*
 * Runs PluginDispatchTask under Robolectric with three groups of selector values and checks what
 * each leaves behind. Selector 7 ends a pending view transition and removes the effect from its
 * operation. Selectors 19 and 20 send a WebViewClient callback to the Dart side only once the
 * client is in the instance registry, and selectors 21 to 23 store their arguments on the objects
 * they are given. The WebView test records outgoing messages through a lambda messenger and
 * decodes them with an InstanceCodec over the same registry, so the identifiers seen in messages
 * are that registry's.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.appsflyer.internal.AFa1tSDK;
import com.appsflyer.internal.AFd1wSDK;
import com.appsflyer.internal.AFi1aSDK;
import com.appsflyer.internal.AFj1rSDK;
import io.flutter.plugin.common.StandardMessageCodec;
import java.lang.reflect.Proxy;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidJobsTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void viewTransitionEndsAndOperationCompletesWithItsLastEffect() {
    FrameLayout group = new FrameLayout(context);
    View view = new View(context);
    group.addView(view);
    // Starting the transition before removeView keeps the removed view as a transitioning child,
    // and Android clears its parent only when endViewTransition runs, so a null parent later shows
    // that the task ended the transition.
    group.startViewTransition(view);
    group.removeView(view);
    TransitionHolder operation = new TransitionHolder(new TransitionFragment());
    ViewTransitionTask first = new ViewTransitionTask(new EffectInfo(operation));
    ViewTransitionTask last = new ViewTransitionTask(new EffectInfo(operation));
    // Two effects on one operation, so completion has to wait for both of them.
    operation.pendingEffects.addAll(List.of(first, last));

    // The first run ends the view's transition and removes only first from the pending set.
    new PluginDispatchTask(group, view, first, 7).run();
    assertNull(view.getParent());
    // last is still pending, so isComplete, which checks for an empty set, stays false.
    assertFalse(operation.isComplete());
    // Removing last empties pendingEffects, and the operation then counts as complete.
    new PluginDispatchTask(group, view, last, 7).run();
    assertTrue(operation.isComplete());
  }

  @Test
  public void webViewClientCallbacksReachDartSideOnlyForRegisteredClient() {
    // The decoder shares this registry with the registrar, so the identifiers it decodes are the
    // ones the registrar handed out.
    InstanceRegistry registry = new InstanceRegistry();
    StandardMessageCodec dart = new InstanceCodec(registry);
    List<Object> sent = new ArrayList<>();
    WebViewRegistrar registrar = new WebViewRegistrar((channel, message, reply) -> {
      // Keeps only the text after the channel's last dot, the callback's method name, and then the
      // decoded argument list.
      sent.add(channel.substring(channel.lastIndexOf('.') + 1));
      sent.add(dart.decodeMessage(message));
    }, registry);
    WebViewClientHolder client = new WebViewClientHolder(new WebViewClientApi(registrar));
    WebView view = new WebView(context);
    // A request built from a proxy whose methods all return null; only its identity matters here.
    WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> null);
    ClientCertRequest certRequest = new ClientCertRequest() {
      public String[] getKeyTypes() { return null; }
      public Principal[] getPrincipals() { return null; }
      public String getHost() { return null; }
      public int getPort() { return 0; }
      public void proceed(PrivateKey key, X509Certificate[] chain) {}
      public void ignore() {}
      public void cancel() {}
    };

    // Before the client is registered, neither callback sends anything.
    new PluginDispatchTask(client, view, certRequest, 19).run();
    new PluginDispatchTask(client, view, request, 20).run();
    assertTrue(sent.isEmpty());
    // The registry is empty, so the client gets 0; the callbacks then add the view as 1 and
    // certRequest as 2, and the second callback reuses 1 for the view and gives request 3, which
    // yields the two lists below.
    registry.addInstance(client);
    new PluginDispatchTask(client, view, certRequest, 19).run();
    new PluginDispatchTask(client, view, request, 20).run();
    assertEquals(List.of("onReceivedClientCertRequest", List.of(0L, 1L, 2L), "requestLoading", List.of(0L, 1L, 3L)),
        sent);
    // Booleans go as values, not as instances.
    assertEquals(List.of(true), dart.decodeMessage(registrar.codec().encodeMessage(List.of(true))));
  }

  @Test
  public void appsFlyerBranchesHandOnWhatTheyAreGiven() {
    AFa1tSDK a = new AFa1tSDK();
    Intent intent = new Intent("open");
    // Selector 21 gets a context and an intent; the assertions check that the same references end
    // up on the object.
    new PluginDispatchTask(a, context, intent, 21).run();
    assertSame(context, a.context);
    assertSame(intent, a.intent);

    AFd1wSDK d = new AFd1wSDK();
    Throwable thrown = new Throwable();
    // Selector 22 gets a message and a Throwable, and both are stored as given.
    new PluginDispatchTask(d, "failed", thrown, 22).run();
    assertSame(thrown, d.throwable);
    assertEquals("failed", d.message);

    AFj1rSDK j = new AFj1rSDK();
    AFi1aSDK value = new AFi1aSDK();
    // A one-element array lets the lambda set a flag, since Java lambdas capture only effectively
    // final locals.
    boolean[] ran = {false};
    // Selector 23 stores the value and runs the Runnable before run() returns, since ran[0] is
    // checked right after.
    new PluginDispatchTask(j, value, (Runnable) () -> ran[0] = true, 23).run();
    assertSame(value, j.value);
    assertTrue(ran[0]);
  }
}
