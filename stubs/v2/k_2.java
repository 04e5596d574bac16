// Stand-in for Play Billing's ProductDetailsResponseListener.
package v2;

import java.util.ArrayList;

public interface k_2 {
   void a(f_2 result, ArrayList productList);
}
