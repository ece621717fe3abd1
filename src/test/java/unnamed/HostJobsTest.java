/*
 * Runs PluginDispatchTask's remaining branches against holders and fakes: selectors 8, 14, 15, 17
 * and 18, plus the three-argument constructor that forwards a JSON text to a web view's channel.
 * Most fakes are lambdas that record their arguments, and the records are compared once run
 * returns. The polling test waits on a latch instead, because its calls arrive on a timer thread.
 */
package unnamed;

import static org.junit.Assert.*;

import io.flutter.plugin.common.StandardMessageCodec;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.UninitializedPropertyAccessException;
import org.junit.Test;
import org.libpag.PAGFile;
import org.libpag.PAGView;

public class HostJobsTest {
  @Test
  public void transitionBranchRunsForwardAndReverse() {
    TransitionHolder first = new TransitionHolder(new TransitionFragment());
    TransitionHolder second = new TransitionHolder(new TransitionFragment());
    // No assertions: the test passes if both the forward (false) and the reverse (true) transition
    // run without throwing.
    new PluginDispatchTask(first, second, new TransitionArgs(false), 8).run();
    new PluginDispatchTask(first, second, new TransitionArgs(true), 8).run();
  }

  @Test
  public void queueUpdateCopiesQueueAndKeepsExistingChoices() {
    CandidateItem a = new CandidateItem("a"), b = new CandidateItem("b"), r = new CandidateItem("r");
    List<CandidateItem> queue = new ArrayList<>(List.of(a, b));
    CandidateState state = new CandidateState();
    CandidateFilter filter = new CandidateFilter();
    MediaSessionHolder session = new MediaSessionHolder(new MediaCandidates(state, filter));
    CandidateSource source = () -> queue;

    filter.currentId = "b";
    new PluginDispatchTask(session, source, r, 14).run();
    // Clearing the source list after the run proves the state kept its own copy, and the next
    // check shows that copy is read-only.
    queue.clear();
    assertEquals(List.of(a, b), state.queue);
    assertThrows(UnsupportedOperationException.class, () -> state.queue.add(a));
    // Expected: a, the queue's first entry, as playing item; the extra r as reading item; and b,
    // whose id the filter names, as current item.
    assertSame(a, state.playingItem);
    assertSame(r, state.readingItem);
    assertSame(b, state.currentItem);
    assertEquals("b", state.period.currentId);

    // An empty queue leaves playing and reading items; a set current item is not looked up again.
    filter.currentId = null;
    new PluginDispatchTask(session, source, new CandidateItem("s"), 14).run();
    assertEquals(List.of(), state.queue);
    assertSame(a, state.playingItem);
    assertSame(r, state.readingItem);
    assertSame(b, state.currentItem);
    assertNull(state.period.currentId);

    // With none set and none named by the filter, the stored period names the current item.
    queue.addAll(List.of(a, b));
    state.currentItem = null;
    state.update(new PeriodInfo("a"));
    new PluginDispatchTask(session, source, r, 14).run();
    assertSame(a, state.currentItem);
  }

  @Test
  public void pairReachesDispatcherWithCallback() {
    List<Object> got = new ArrayList<>();
    PairDispatcher dispatcher = (first, second, callback) -> got.addAll(Arrays.asList(first, second, callback));
    ResultSink callback = new ResultSink();
    // Selector 15 splits the pair and hands its two parts, then the extra as callback, to the
    // dispatcher in that order.
    new PluginDispatchTask(new kotlin.Pair<>("a", 1), dispatcher, callback, 15).run();
    assertEquals(Arrays.asList("a", 1, callback), got);
  }

  @Test
  public void webViewCallAddsViewIdToJsonObjectArguments() {
    WebViewHolder holder = new WebViewHolder(7);
    // Before channel is set, reading the holder's lateinit property throws, and the task lets that
    // exception out.
    assertThrows(UninitializedPropertyAccessException.class,
        () -> new PluginDispatchTask("{}", holder, "onMessage").run());
    List<Object> sent = new ArrayList<>();
    holder.channel = new MethodChannel((channel, message, reply) -> sent.add(new StandardMessageCodec().decodeMessage(message)), "web");
    new PluginDispatchTask("{\"a\":1}", holder, "onMessage").run();
    new PluginDispatchTask("[1]", holder, "onText").run();
    new PluginDispatchTask("{}", holder, "onOpen").run();
    // Each call reaches the channel as method name then argument text: a JSON object gains a
    // viewId entry holding the id as a string, "7" rather than 7, an empty object ends up with
    // only that entry, and a JSON array passes unchanged.
    assertEquals(List.of(List.of("onMessage", "{\"a\":1,\"viewId\":\"7\"}"), List.of("onText", "[1]"),
        List.of("onOpen", "{\"viewId\":\"7\"}")), sent);
  }

  @Test
  public void pagFileLoadsForViewAndListenerHearsOfIt() throws Exception {
    Path path = Files.createTempFile("anim", ".pag");
    Files.write(path, new byte[] {1, 2, 3});
    PAGView view = new PAGView();
    List<PAGFile> heard = new ArrayList<>();
    // Selector 17 reads the file at the payload path into a PAGFile for the view and hands that
    // same file to the listener.
    new PluginDispatchTask(view, path.toString(), (PAGFile.LoadListener) heard::add, 17).run();
    assertArrayEquals(new byte[] {1, 2, 3}, view.file.data);
    assertEquals(List.of(view.file), heard);
  }

  @Test
  public void pollingAsksHolderOnItsOwnTimerUntilDone() throws Exception {
    CountDownLatch polls = new CountDownLatch(2);
    List<String> asked = Collections.synchronizedList(new ArrayList<>());
    TimerTaskHolder holder = (first, second) -> {
      asked.add(first + second + Thread.currentThread().getName());
      polls.countDown();
      // The first poll drops the count from 2 to 1 and answers false; the second drops it to 0 and
      // answers true, which should end the polling.
      return polls.getCount() == 0;
    };
    new PluginDispatchTask(holder, "a", "b", 18).run();
    assertTrue(polls.await(5, TimeUnit.SECONDS));
    // Waits after the second answer so that any further poll has time to be recorded; a size of 2
    // shows polling stopped.
    Thread.sleep(700);
    assertEquals(2, asked.size());
    // java.util.Timer names its thread Timer-N by default, so this prefix shows the holder was
    // asked from a Timer thread, with both arguments in order.
    assertTrue(asked.get(0).startsWith("abTimer-"));
  }
}
