// Stand-in for Play Billing's ProductDetails: c is the product id.
package v2;

public final class j_2 {
   public final String c;

   public j_2(String c) {
      this.c = c;
   }

   public final String a() {
      return this.c;
   }
}
