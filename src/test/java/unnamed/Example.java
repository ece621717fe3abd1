package unnamed;

import com.tencent.qcloud.core.logger.LogCategory;
import com.tencent.qcloud.core.logger.LogEntity;
import com.tencent.qcloud.core.logger.LogLevel;
import io.flutter.plugin.common.StandardMessageCodec;
import java.util.Collections;

/**
 * Example, not a test: plays the Dart side and runs two deferred callbacks as the app would.
 * Arguments: a log level (VERBOSE, DEBUG, INFO, WARN or ERROR), a log tag, a log message and a JSON text.
 */
public class Example {
  public static void main(String[] args) {
    // The Dart side decodes what arrives with the channel's codec, prints it and answers with no value.
    Messenger dart = (channel, message, reply) -> {
      StandardMessageCodec codec = channel.startsWith("dev.flutter.pigeon.FlutterCosApi") ? PluginMessageCodec.CRASHLYTICS_CODEC : new StandardMessageCodec();
      System.out.println("Dart side received on " + channel + ": " + codec.decodeMessage(message));
      if (reply != null) {
        reply.reply(codec.encodeMessage(Collections.singletonList(null)));
      }
    };

    LogEntity entity = new LogEntity(System.currentTimeMillis(), LogLevel.valueOf(args[0]), LogCategory.PROCESS,
        args[1], args[2], Thread.currentThread().getName(), null, null);
    new PluginDispatchTask(new PluginHolder(new PluginBinding(dart)), entity, 1L, 4).run();

    WebViewHolder webView = new WebViewHolder(1);
    webView.channel = new MethodChannel(dart, "plugins.flutter.io/webview_1");
    new PluginDispatchTask(args[3], webView, "postMessage").run();
  }
}
