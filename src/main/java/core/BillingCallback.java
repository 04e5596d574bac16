/*
 * Declares one callback that takes a result and an untyped list.
 */
package core;

import java.util.ArrayList;

/**
 * Receives purchase results from the billing client.
 */
public interface BillingCallback {
   void a(v2.f_2 result, ArrayList purchases);
}
