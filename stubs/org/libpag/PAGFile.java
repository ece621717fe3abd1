// Stand-in for libpag's PAGFile (the PAG SDK can't be had here): the bytes of a PAG file loaded from a path.
package org.libpag;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class PAGFile {
  /** Hears of a PAGFile loaded for a view. */
  public interface LoadListener {
    void onLoad(PAGFile file);
  }

  public final String path;
  public final byte[] data;

  PAGFile(String path) {
    this.path = path;
    try {
      data = Files.readAllBytes(Path.of(path));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
