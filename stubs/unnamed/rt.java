// Stand-in for Kotlin's one-item listOf under the shrunk name the codec calls; hands on to Kotlin's stdlib.
package unnamed;

import java.util.List;

public final class rt {
  private rt() {}

  public static <T> List<T> b(T item) {
    return kotlin.collections.CollectionsKt.listOf(item);
  }
}
