/*
 * Robolectric tests of the ad and purchase paths. They cover the remove-ads menu item and purchase
 * callbacks, and when an interstitial shows on opening the checklist or the shared list. They also
 * cover banner hiding and cleanup, and the checklist's exit when the app runs under a plain
 * Application. Results are checked by counting matching log lines through AppTest.logs rather than
 * by inspecting ad objects.
 */
package com.renlevo.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.view.View;

import core.AdController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import prefs.Prefs;

public class AdsTest extends AppTest {
   @Test
   public void removeAdsStartsTheNinetyNineCentPurchaseAndStaysUnpaid() {
      // Clicking action_buy_paid on FirstActivity must log one purchase start for the SKU, and ads
      // must stay on because no purchase completes.
      shadowOf(start()).clickMenuItem(R.id.action_buy_paid);
      assertEquals(1, logs("EventLogger", "StartPuchaseFlow {\"sku\":\"remove_ads_product_for_ninetynine_cents\"}"));
      assertTrue(AdsManager.shouldShowAds());
      // A separate AdsManager with its own billing client is driven directly. After the three
      // calls below, the purchase-start log count must reach 2 and one entry must remain in the
      // client's waiting list until startConnection empties it.
      AdsManager manager = new AdsManager();
      manager.billingClient = new k5.g_2(manager);
      ArrayList<v2.j_2> products = new ArrayList<>(List.of(new v2.j_2(AdsManager.REMOVE_ADS_SKUS[0]), new v2.j_2(AdsManager.REMOVE_ADS_SKUS[2])));
      manager.a(new v2.f_2(3), products);
      manager.a(new v2.f_2(0), new ArrayList());
      manager.a(new v2.f_2(0), products);
      assertEquals(2, logs("EventLogger", "StartPuchaseFlow"));
      assertEquals(1, manager.billingClient.waiting.size());
      manager.billingClient.startConnection();
      assertTrue(manager.billingClient.waiting.isEmpty());
   }

   @Test
   public void interstitialShowsOnOpeningOnlyWhenAllowed() {
      // The flag stays on for the whole test, while InterstitialMode and interstitialShown are
      // changed between the three opens of each screen.
      Prefs.store.preferences.edit().putBoolean("InterstitialEnabled", true).commit();
      // Each screen is opened three times: first with mode 0 and no interstitial shown, then after
      // one is marked as shown, then with mode 1. The final counts require exactly two of these
      // three opens per screen to log an interstitial.
      for (Class<? extends Activity> screen : List.of(SortActivity.class, FSMainActivity.class)) {
         FirstActivity.interstitialShown = false;
         Prefs.putLong("InterstitialMode", 0);
         AdController.instance.loader.loadInterstitial();
         // The intent from the first open is kept so the later opens start the screen with the
         // same extras without going back through FirstActivity.
         Intent intent = open(screen == SortActivity.class ? R.id.open_checklist : R.id.open_shared_list, screen).getIntent();
         FirstActivity.interstitialShown = true;
         AdController.instance.loader.loadInterstitial();
         reopen(screen, intent);
         Prefs.putLong("InterstitialMode", 1);
         reopen(screen, intent);
      }
      assertEquals(2, logs("Ads", "interstitial OnSortCreate"));
      assertEquals(2, logs("Ads", "interstitial OnFSMainCreate"));
   }

   @Test
   public void bannerHiddenAndZoneAdFallsBackToBanner() {
      SortActivity activity = open(R.id.open_checklist, SortActivity.class);
      // Opening the checklist through the app leaves the banner container gone.
      assertEquals(View.GONE, activity.adContainer.getVisibility());
      // A second controller, driven by hand, lets show run before start and then takes the
      // activity through the full lifecycle to destroy.
      ActivityController<SortActivity> controller = Robolectric.buildActivity(SortActivity.class, activity.getIntent()).create();
      controller.get().adManager.show(controller.get().adContainer, controller.get());
      controller.start().resume().pause().stop().destroy();
      // show must log exactly one BannerTwoB banner, and destroying the activity must leave
      // AdZoneManager.currentActivity null.
      assertEquals(1, logs("Ads", "banner BannerTwoB"));
      assertNull(AdZoneManager.currentActivity);
   }

   @Test
   @Config(application = Application.class)
   public void checklistClosesUnderAnotherApplication() {
      SortActivity activity = Robolectric.buildActivity(SortActivity.class, new Intent()).create().get();
      // Runs the work the checklist posted during create before the checks below.
      idle();
      assertTrue(activity.isFinishing());
      assertNull(activity.database);
      assertEquals(1, logs("FirebaseAnalytics", "RModeBug"));
      assertTrue(ShadowProcess.wasKilled(Process.myPid()));
   }
}
