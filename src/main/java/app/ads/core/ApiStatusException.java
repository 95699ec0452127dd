/*
 * Checked exception wrapping a Status; its message is X, a colon, then Y, or nothing when Y is
 * null.
 */
package app.ads.core;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
   public final Status status;

   public ApiStatusException(Status status) {
      super(status.X + ": " + (status.Y == null ? "" : status.Y));
      this.status = status;
   }
}
