// Stand-in for Kotlin's listOf(vararg) under the shrunk name the codec calls; hands on to Kotlin's stdlib.
package unnamed;

import java.util.List;

public final class st {
  private st() {}

  public static <T> List<T> e(T[] items) {
    return kotlin.collections.CollectionsKt.listOf(items);
  }
}
