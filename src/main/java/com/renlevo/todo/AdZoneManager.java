/*
 * Puts a zone ad view into a screen's container and passes the ad's events back to the screen that
 * showed it. show must run first: it creates the view and sets the host, and start then registers
 * this manager as the view's listener. Without a host, added items are queued in static
 * pendingItems, shared across instances. currentActivity is also static, so the most recent show
 * decides it.
 */
package com.renlevo.todo;

import android.widget.RelativeLayout;

import com.adadapted.android.sdk.ui.view.AaZoneView;

import core.ZoneAdListener;

import java.util.ArrayList;

/**
 * Zone ads in a screen's banner container. Items that an ad adds go to the hosting screen, or
 * wait in pendingItems until a checklist opens.
 */
public final class AdZoneManager implements AaZoneView.Listener {
   public static ArrayList<String> pendingItems;
   public static ZoneAdListener currentActivity;
   public boolean attached;
   public boolean visible;
   public ZoneAdListener host;
   public AaZoneView zoneView;

   public static void reportItem(String text, boolean added) {
      AaZoneView.reportListItem(text, added);
   }

   public final void show(RelativeLayout container, ZoneAdListener screen) {
      this.zoneView = new AaZoneView(container.getContext());
      container.addView(this.zoneView);
      this.host = screen;
      // Overwritten by each later show, so it always refers to the last screen that showed an ad.
      currentActivity = screen;
      this.attached = true;
   }

   public final void start() {
      this.visible = true;
      // If start runs before show, only visible is set and no listener is registered.
      if (this.zoneView != null) {
         this.zoneView.onStart(this);
      }
   }

   @Override
   public final void onNoAd() {
      if (this.host != null) {
         this.host.showFallbackBanner();
      }
   }

   @Override
   public final void onItemAdded(String text) {
      if (this.host != null) {
         this.host.addListItem(text);
      } else {
         // The queue is created on the first item that arrives without a host.
         if (pendingItems == null) {
            pendingItems = new ArrayList<>();
         }

         pendingItems.add(text);
      }
   }
}
