// Stand-in for the Flutter engine's standard message codec, which the app's host hands in.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its own simple binary format: a tag byte under 128, then the value. Subclasses take tags 128 to 255
 * by overriding readValueOfType and writeValue.
 */
public class StandardMessageCodec {
  private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 5, STRING = 6,
      BYTES = 7, LIST = 8, MAP = 9;

  /**
   * Flutter's codec returns a null buffer for a null message; this stub writes a lone NULL tag
   * instead.
   */
  public ByteBuffer encodeMessage(Object message) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    writeValue(stream, message);
    byte[] bytes = stream.toByteArray();
    ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
    buffer.put(bytes);
    buffer.flip();
    return buffer;
  }

  /**
   * Flutter's codec also throws when bytes are left after the value; this stub ignores any
   * trailing bytes.
   */
  public Object decodeMessage(ByteBuffer message) {
    return message == null ? null : readValue(message);
  }

  /** Reads one value: its tag, then what readValueOfType makes of it. */
  protected final Object readValue(ByteBuffer buffer) {
    return readValueOfType(buffer.get(), buffer);
  }

  /** Reads the value of a tag. */
  protected Object readValueOfType(byte type, ByteBuffer buffer) {
    switch (type) {
      case NULL: return null;
      case TRUE: return Boolean.TRUE;
      case FALSE: return Boolean.FALSE;
      case INT: return buffer.getInt();
      case LONG: return buffer.getLong();
      case DOUBLE: return buffer.getDouble();
      case STRING: return new String(readBytes(buffer), StandardCharsets.UTF_8);
      case BYTES: return readBytes(buffer);
      case LIST: {
        int count = buffer.getInt();
        List<Object> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
          list.add(readValue(buffer));
        }
        return list;
      }
      case MAP: {
        int count = buffer.getInt();
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < count; i++) {
          map.put(readValue(buffer), readValue(buffer));
        }
        return map;
      }
      default:
        throw new IllegalArgumentException("Message corrupted: unknown type " + (type & 0xff));
    }
  }

  /** Writes one value: its tag, then its bytes. */
  protected void writeValue(ByteArrayOutputStream stream, Object value) {
    if (value == null) {
      stream.write(NULL);
    } else if (value instanceof Boolean) {
      stream.write((Boolean) value ? TRUE : FALSE);
    } else if (value instanceof Integer) {
      stream.write(INT);
      stream.writeBytes(ByteBuffer.allocate(4).putInt((Integer) value).array());
    } else if (value instanceof Long) {
      stream.write(LONG);
      stream.writeBytes(ByteBuffer.allocate(8).putLong((Long) value).array());
    } else if (value instanceof Double) {
      stream.write(DOUBLE);
      stream.writeBytes(ByteBuffer.allocate(8).putDouble((Double) value).array());
    } else if (value instanceof String) {
      stream.write(STRING);
      writeBytes(stream, ((String) value).getBytes(StandardCharsets.UTF_8));
    } else if (value instanceof byte[]) {
      stream.write(BYTES);
      writeBytes(stream, (byte[]) value);
    } else if (value instanceof List) {
      List<?> list = (List<?>) value;
      stream.write(LIST);
      writeSize(stream, list.size());
      for (Object item : list) {
        writeValue(stream, item);
      }
    } else if (value instanceof Map) {
      Map<?, ?> map = (Map<?, ?>) value;
      stream.write(MAP);
      writeSize(stream, map.size());
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        writeValue(stream, entry.getKey());
        writeValue(stream, entry.getValue());
      }
    } else {
      throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
    }
  }

  private static void writeSize(ByteArrayOutputStream stream, int size) {
    stream.writeBytes(ByteBuffer.allocate(4).putInt(size).array());
  }

  private static void writeBytes(ByteArrayOutputStream stream, byte[] bytes) {
    writeSize(stream, bytes.length);
    stream.writeBytes(bytes);
  }

  private static byte[] readBytes(ByteBuffer buffer) {
    byte[] bytes = new byte[buffer.getInt()];
    buffer.get(bytes);
    return bytes;
  }
}
