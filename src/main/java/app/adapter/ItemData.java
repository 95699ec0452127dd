package app.adapter;

public final class ItemData {
   public final ItemCategory action;
   public final int iconRes;
   public final int labelRes;

   /**
    * Arguments run label, icon, action, unlike the field declaration order.
    */
   public ItemData(int labelRes, int iconRes, ItemCategory action) {
      this.labelRes = labelRes;
      this.iconRes = iconRes;
      this.action = action;
   }
}
