/*
 * Holds seven constant int arrays of ids, one per widget kind by name. Two of them are assigned in
 * the static initializer and the rest at their declarations, all when the class loads.
 */
package app.startup;

public abstract class StyleableIds {
   public static final int[] cardAttrs = new int[]{2130968924, 2130969894};
   public static final int[] chipAttrs = new int[]{2130969213, 2130969782};
   public static final int[] tabAttrs = new int[]{2130969705, 2130969706};
   public static final int[] buttonAttrs;
   public static final int[] toolbarAttrs = new int[]{2130969211, 2130969534};
   public static final int[] textAttrs;
   public static final int[] sliderAttrs = new int[]{2130969539, 2130969946, 2130969947, 2130969948};

   static {
      buttonAttrs = new int[]{2130968748, 2130969245};
      textAttrs = new int[]{2130968685, 2130969165, 2130969198, 2130969387, 2130969450, 2130969826, 2130969844};
   }
}
