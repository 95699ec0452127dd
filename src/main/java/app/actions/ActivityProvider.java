/*
 * Wraps a fragment as a Kotlin no-argument function that, when invoked, yields the activity the
 * fragment is attached to; the stored type is kept but never alters the outcome.
 */
package app.actions;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every type value returns host.requireActivity(), so type does not change the result.
 */
public final class ActivityProvider extends Lambda implements Function0 {
   /**
    * Selector read only by invoke; any int, including values outside 0 to 10, reaches the default
    * branch.
    */
   public final int type;
   public final Fragment host;

   public ActivityProvider(int type, Fragment host) {
      // Arity 0 matches Function0.
      super(0);
      this.type = type;
      this.host = host;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws IllegalStateException when the fragment is not attached, so invoke
      // only while it is.
      switch(this.type) {
      case 0:
         return this.host.requireActivity();
      case 1:
         return this.host.requireActivity();
      case 2:
         return this.host.requireActivity();
      case 3:
         return this.host.requireActivity();
      case 4:
         return this.host.requireActivity();
      case 5:
         return this.host.requireActivity();
      case 6:
         return this.host.requireActivity();
      case 7:
         return this.host.requireActivity();
      case 8:
         return this.host.requireActivity();
      case 9:
         return this.host.requireActivity();
      case 10:
         return this.host.requireActivity();
      default:
         return this.host.requireActivity();
      }
   }
}
