// Stand-in for libpag's PAGView (the PAG SDK can't be had here): a view that shows the PAGFile it takes.
package org.libpag;

public class PAGView {
  public PAGFile file;

  /** The view takes a PAGFile loaded from path, and the listener, when there is one, hears of it. */
  public static void a(PAGView view, String path, PAGFile.LoadListener listener) {
    view.file = new PAGFile(path);
    if (listener != null) {
      listener.onLoad(view.file);
    }
  }
}
