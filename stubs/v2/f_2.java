// Stand-in for Play Billing's BillingResult: a is the code, 0 = OK.
package v2;

public final class f_2 {
   public final int a;

   public f_2(int a) {
      this.a = a;
   }
}
