/*
 * Handles a product-list callback and starts the purchase of the 99-cent remove-ads product
 * through the stored billingClient. It also exposes the static shouldShowAds check. SortActivity
 * hides its ad container whenever that check returns true.
 */
package com.renlevo.todo;

import android.app.Activity;

import core.BillingCallback;
import core.PostedTask;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.Prefs;
import prefs.PrefsStore;

import util.Tracker;

public final class AdsManager implements BillingCallback, v2.k_2 {
   public static final String[] REMOVE_ADS_SKUS;
   public static boolean purchaseInProgress;
   public boolean connected;
   public k5.g_2 billingClient;
   public Activity activity;

   static {
      // These are the product ids. Method a() only looks for the last of them, the 99-cent one.
      REMOVE_ADS_SKUS = new String[]{"remove_ads_product_three_dollars", "remove_ads_product_two_dollars", "remove_ads_product_for_ninetynine_cents"};
   }

   // Always true: the purchase flag is read but does not change the result.
   public static boolean shouldShowAds() {
      // Once the daily click counter reaches 5, the method returns before reading the
      // remove_all_ads preference.
      if (Tracker.getCounter("DailyClickCount") >= 5) {
         return true;
      }

      ((PrefsStore)Prefs.getStore()).getBoolean("remove_all_ads", false);
      return true;
   }

   @Override
   public final void a(v2.f_2 result, ArrayList productList) {
      // A status of 0 takes the purchase path, and any other status does nothing further. An empty
      // list also returns early.
      if (result.a == 0) {
         Objects.toString(productList);
         if (productList.size() == 0) {
            return;
         }

         v2.j_2 selected = null;

         // If several entries carry the 99-cent id, the last one wins, because selected is
         // overwritten on each match. When none match, nothing is logged or launched.
         for (v2.j_2 details : (ArrayList<v2.j_2>)productList) {
            if (details.c.equals("remove_ads_product_for_ninetynine_cents")) {
               details.a();
               selected = details;
            }
         }

         if (selected != null) {
            Tracker tracker = Tracker.instance;
            String sku = selected.c;
            JSONObject properties = new JSONObject();

            try {
               properties.put("sku", sku);
            } catch (JSONException ignored) {
            }

            // The event is logged once per launch attempt, before the purchase task is built.
            tracker.logger.track("StartPuchaseFlow", properties);
            k5.g_2 client = this.billingClient;
            PostedTask launchFlow = new PostedTask(client, selected, 15);
            // The task runs at once when the client's b flag is set. Otherwise it is handed to
            // client.c instead of being dropped.
            if (client.b) {
               launchFlow.run();
            } else {
               client.c(launchFlow);
            }
         }
      } else {
         Objects.toString(productList);
      }
   }
}
