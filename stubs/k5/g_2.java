// Stand-in for Play Billing's BillingClient. It sells nothing: a product
// query answers with details for the ids asked, and every purchase answers unpaid (code 1,
// cancelled) through the client's BillingCallback.
package k5;

import core.BillingCallback;

import java.util.ArrayList;

import v2.f_2;
import v2.j_2;
import v2.k_2;

public final class g_2 {
   public final BillingCallback callback;
   public final ArrayList<Runnable> waiting = new ArrayList<>();
   public boolean b;

   public g_2(BillingCallback callback) {
      this.callback = callback;
   }

   public final void startConnection() {
      this.b = true;
      this.waiting.forEach(Runnable::run);
      this.waiting.clear();
   }

   public final void c(Runnable request) {
      if (this.b) {
         request.run();
      } else {
         // Queues the request until startConnection runs, unlike Play Billing, which answers a
         // call made before connecting with a service-disconnected result.
         this.waiting.add(request);
      }
   }

   public final void queryProducts(String[] ids, k_2 listener) {
      this.c(() -> {
         ArrayList<j_2> details = new ArrayList<>();
         for (String id : ids) {
            details.add(new j_2(id));
         }

         listener.a(new f_2(0), details);
      });
   }

   public final void launchPurchase(j_2 details) {
      this.callback.a(new f_2(1), new ArrayList());
   }
}
