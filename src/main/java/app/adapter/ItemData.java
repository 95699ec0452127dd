package app.adapter;

public final class ItemData {
   public final ItemAction action;
   public final int iconRes;
   public final int labelRes;

   /**
    * Arguments run label, icon, action, unlike the field declaration order.
    */
   public ItemData(int labelRes, int iconRes, ItemAction action) {
      this.labelRes = labelRes;
      this.iconRes = iconRes;
      this.action = action;
   }
}
