/*
 * Opens the two lists from the start screen and starts the remove-ads purchase from the menu. The
 * checklist button stores the list's title in Prefs under the table name, which the share code
 * later reads back as the heading. It then opens SortActivity on that table. The shared-list
 * button passes the list id and title as extras, and ShareThread reads "Listname" back for its
 * heading.
 */
package com.renlevo.todo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import core.BaseActivity;

import prefs.Prefs;

/**
 * Start screen: opens the checklist or the shared list, and offers the remove-ads purchase.
 */
public class FirstActivity extends BaseActivity {
   public static final String CHECKLIST_TABLE = "checklist";
   public static final String SHARED_LIST_ID = "shared";
   public static boolean interstitialShown;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.first_screen);
      this.findViewById(R.id.open_checklist).setOnClickListener(view -> {
         // Stored under the key "checklist", the same string as the table name, so ShareListThread
         // finds it with Prefs.getString(tableName).
         Prefs.putString(CHECKLIST_TABLE, this.getString(R.string.open_checklist));
         Prefs.putString("LAST_TABLE_ACCESSED_ID", CHECKLIST_TABLE);
         this.startActivity(new Intent(this, SortActivity.class).putExtra("TableName", CHECKLIST_TABLE));
      });
      this.findViewById(R.id.open_shared_list).setOnClickListener(view -> this.startActivity(new Intent(this, FSMainActivity.class).putExtra("Listid", SHARED_LIST_ID).putExtra("Listname", this.getString(R.string.open_shared_list))));
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.menu_main, menu);
      // Hides every inflated item except the buy action. Whether an item shows depends only on its
      // id.
      for (int index = 0; index < menu.size(); index++) {
         menu.getItem(index).setVisible(menu.getItem(index).getItemId() == R.id.action_buy_paid);
      }

      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == R.id.action_buy_paid) {
         AdsManager adsManager = new AdsManager();
         adsManager.activity = this;
         // A new manager and client are built on each tap. The manager is also passed to
         // queryProducts on the next line.
         adsManager.billingClient = new k5.g_2(adsManager);
         // The connection is started before the product query is made on the same client.
         adsManager.billingClient.startConnection();
         adsManager.billingClient.queryProducts(AdsManager.REMOVE_ADS_SKUS, adsManager);
      }

      return super.onOptionsItemSelected(item);
   }
}
