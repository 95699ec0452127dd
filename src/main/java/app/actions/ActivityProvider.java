package app.actions;

/**
 * Every type value returns host.S(), so type does not change the result.
 */
public final class ActivityProvider extends P7.i implements O7.a_2 {
   public final int type;
   public final N0.v_2 host;

   public ActivityProvider(int type, N0.v_2 host) {
      super(0);
      this.type = type;
      this.host = host;
   }

   @Override
   public final Object b() {
      switch(this.type) {
      case 0:
         return this.host.S();
      case 1:
         return this.host.S();
      case 2:
         return this.host.S();
      case 3:
         return this.host.S();
      case 4:
         return this.host.S();
      case 5:
         return this.host.S();
      case 6:
         return this.host.S();
      case 7:
         return this.host.S();
      case 8:
         return this.host.S();
      case 9:
         return this.host.S();
      case 10:
         return this.host.S();
      default:
         return this.host.S();
      }
   }
}
