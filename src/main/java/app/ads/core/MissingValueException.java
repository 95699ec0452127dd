/*
 * Unchecked exception carrying the absent ApiFeature; its message is "Missing " plus that
 * feature's string form, so a null feature reads "Missing null".
 */
package app.ads.core;

import c3.ApiFeature;

public final class MissingValueException extends UnsupportedOperationException {
   public final ApiFeature missingValue;

   public MissingValueException(ApiFeature missingValue) {
      this.missingValue = missingValue;
   }

   @Override
   public final String getMessage() {
      return "Missing ".concat(String.valueOf(this.missingValue));
   }
}
