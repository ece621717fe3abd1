/*
 * Pins down the plain StandardMessageCodec that InstanceCodec extends: every value kind
 * round-trips to an equal value, integer widths are kept, and an unknown tag or an unsupported
 * object is refused. It also checks ChannelReply's three outcomes through its DnsReply, LogReply
 * and ScopeCredentialsReply subclasses.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.flutter.plugin.common.StandardMessageCodec;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class BaseTest {
  private final StandardMessageCodec codec = new StandardMessageCodec();

  private Object roundTrip(Object value) {
    return codec.decodeMessage(codec.encodeMessage(value));
  }

  @Test
  public void baseCodecReadsBackEachValueKindItWrites() {
    Map<String, Object> map = new HashMap<>();
    map.put("k", 7L);
    // 42 and 1L << 40 check that an Integer and a Long beyond 32 bits each decode back as their
    // own boxed type, and the inner list's null checks nulls inside lists.
    List<Object> all = Arrays.asList(null, true, false, 42, 1L << 40, 2.5, "héllo", map,
        new ArrayList<>(Arrays.asList("a", null)));
    Object back = roundTrip(all);
    // Lists decode as ArrayList and maps as HashMap, whatever implementation was written.
    assertTrue(back instanceof ArrayList);
    assertEquals(all, back);
    assertTrue(((List<?>) back).get(7) instanceof HashMap);
    assertEquals(Integer.class, ((List<?>) back).get(3).getClass());
    assertEquals(Long.class, ((List<?>) back).get(4).getClass());
    // Byte arrays compare by content, hence assertArrayEquals, and -2 checks that a negative byte
    // survives.
    assertArrayEquals(new byte[] {1, -2, 3}, (byte[]) roundTrip(new byte[] {1, -2, 3}));
  }

  @Test
  public void baseCodecRefusesAnUnknownTagAndAnUnsupportedValue() {
    // Tag 128 is not a base-codec type, so decoding throws; InstanceCodec reads this same tag as
    // an instance identifier.
    assertThrows(IllegalArgumentException.class, () -> codec.decodeMessage(ByteBuffer.wrap(new byte[] {(byte) 128})));
    // A bare Object has no encoding in the base codec.
    assertThrows(IllegalArgumentException.class, () -> codec.encodeMessage(new Object()));
  }

  @Test
  public void channelReplyUnwrapsAValueAnErrorAndNoAnswer() {
    ResultSink value = new ResultSink();
    // A one-item list counts as a value, so the sink gets its only element and no exception.
    new DnsReply(15, value).reply(Arrays.asList("1.2.3.4"));
    assertEquals("1.2.3.4", value.value);
    assertNull(value.exception);

    ResultSink error = new ResultSink();
    // A three-item list becomes a CodedException carrying the code, message and details in that
    // order.
    new LogReply(23, error).reply(Arrays.asList("bad", "went wrong", "why"));
    StringFormat.CodedException coded = (StringFormat.CodedException) error.exception;
    assertEquals("bad", coded.code);
    assertEquals("went wrong", coded.getMessage());
    assertEquals("why", coded.details);

    ResultSink none = new ResultSink();
    // No answer at all is also an error, and it still marks the sink completed.
    new ScopeCredentialsReply(none, 2).reply(null);
    assertEquals("channel-error", ((StringFormat.CodedException) none.exception).code);
    assertTrue(none.completed);
  }
}
