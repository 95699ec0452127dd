/*
 * Exposes one static instance holding a BoundedQueue built with 20, created when the class first
 * loads.
 */
package app.ads.core;

import Z4.BoundedQueue;

import android.os.Looper;

public final class MainHandler {
   public final BoundedQueue queue;

   public static final MainHandler instance = new MainHandler(new BoundedQueue(20), Looper.getMainLooper());

   public MainHandler(BoundedQueue queue, Looper looper) {
      this.queue = queue;
   }

}
