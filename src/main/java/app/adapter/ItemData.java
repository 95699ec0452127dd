package app.adapter;

public final class ItemData {
   public final ItemCategory category;
   public final int iconRes;
   public final int labelRes;

   /**
    * Arguments run label, icon, category, unlike the field declaration order.
    */
   public ItemData(int labelRes, int iconRes, ItemCategory category) {
      this.labelRes = labelRes;
      this.iconRes = iconRes;
      this.category = category;
   }
}
