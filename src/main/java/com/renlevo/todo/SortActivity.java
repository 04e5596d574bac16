/*
 * Shows one stored list as a reorderable RecyclerView, with an input field for new items, a menu
 * to clear checked items, share or sort, and banner and interstitial ads. onCreate resolves the
 * table name and opens ItemDatabase, then imports pending items and wires SortAdapter and an
 * ItemTouchHelper. It then picks an ad mode and registers a receiver for list, logout, ad and
 * screen-off actions. Every data change goes to the database first, then re-queries it and hands
 * the new cursor to SortAdapter.setCursor, which rebinds all rows. Start, stop and destroy are
 * forwarded to AdZoneManager.
 */
package com.renlevo.todo;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adadapted.android.sdk.ui.view.AaZoneView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlevo.todo.utils.EditTextBackEvent;

import core.ActionReceiver;
import core.AdController;
import core.AddClickListener;
import core.BaseActivity;
import core.DialogButtonListener;
import core.ImeBackHandler;
import core.InputActionListener;
import core.InputWatcher;
import core.ItemAddedThread;
import core.ItemFilterProvider;
import core.KillProcessTask;
import core.SortItemsThread;
import core.ZoneAdListener;

import drag.ItemTouchCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import prefs.Prefs;

import util.RemoteConfig;
import util.SpacingItemDecoration;
import util.Tracker;

public class SortActivity extends BaseActivity implements ZoneAdListener {
   // itemstate of an unchecked item
   public static final int DEFAULT_STATE = 0;
   public SortAdapter adapter;
   public RelativeLayout adContainer;
   public AdZoneManager adManager;
   public ImageButton addButton;
   public ActionReceiver actionReceiver;
   public ItemDatabase database;
   public EditTextBackEvent inputField;
   public TextView helpText;
   public RecyclerView recyclerView;
   public ItemTouchHelper itemTouchHelper;
   public boolean sortWarningShown;
   /**
    * Counts items added through the input field since the last onResume, which resets it to 0.
    */
   public int addCount;
   /**
    * Set in handleBackPress just before an interstitial is shown in place of finishing.
    */
   public boolean finishAfterAd;

   /**
    * Adds the typed text as a new unchecked item, refreshes the list and scrolls to its last row.
    * It then starts ItemAddedThread and bumps addCount. Input that is empty after trimming, such
    * as three spaces, adds nothing, yet the field is still cleared at the end.
    */
   public static void addItemFromInput(SortActivity activity) {
      String input = activity.inputField.getText().toString();
      if (input != null && !input.trim().equalsIgnoreCase("")) {
         activity.setHelpVisible(false);
         String itemText = activity.inputField.getText().toString();
         activity.database.addItem(DEFAULT_STATE, itemText, "Blue");
         Cursor cursor = activity.database.queryItems();
         activity.adapter.setCursor(cursor);
         // The last adapter index is count minus one, so with 5 rows the list scrolls to position
         // 4.
         int lastPosition = activity.adapter.cursorAdapter.getCount() - 1;
         activity.recyclerView.scrollToPosition(lastPosition);
         (new ItemAddedThread(2, activity, itemText)).start();
         ++activity.addCount;
      }

      activity.inputField.setText("");
   }

   @Override
   public final void showFallbackBanner() {
      AdController.instance.loader.loadBanner(this.adContainer, "BannerTwoB");
   }

   @Override
   public final void addListItem(String text) {
      this.database.addItem(DEFAULT_STATE, text, "Michigan");
      Cursor cursor = this.database.queryItems();
      this.adapter.setCursor(cursor);
      int lastPosition = this.adapter.cursorAdapter.getCount() - 1;
      this.recyclerView.scrollToPosition(lastPosition);
   }

   public final void setHelpVisible(boolean visible) {
      TextView view = this.helpText;
      // helpText stays null when onCreate took its early-finish branch, so calls made after that
      // do nothing.
      if (view != null) {
         if (visible) {
            view.setVisibility(View.VISIBLE);
         } else {
            view.setVisibility(View.GONE);
         }
      }

   }

   /**
    * Shared by the back key and the Up button. When shouldShowAds is true, or no interstitial is
    * loaded, it counts OnBackPressed and finishes. Otherwise it sets finishAfterAd and shows the
    * EndAct interstitial without finishing here.
    */
   public final void handleBackPress() {
      if (AdsManager.shouldShowAds()) {
         Tracker.incrementCounter("OnBackPressed");
         this.finish();
      } else {
         AdController adController = AdController.instance;
         ads.InterstitialAd interstitial = adController.loader.interstitial;
         if (interstitial != null) {
            this.finishAfterAd = true;
            adController.showInterstitial(this, "EndAct");
         } else {
            Tracker.incrementCounter("OnBackPressed");
            this.finish();
         }
      }
   }

   @Override
   public final void onBackPressed() {
      this.handleBackPress();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // When the running application is not MyApplication, the event is logged, a KillProcessTask
      // is posted and the activity finishes before any view or database is set up. Later callbacks
      // null-check fields for this reason.
      if (!(this.getApplication() instanceof MyApplication)) {
         FirebaseAnalytics.getInstance(this).logEvent("RModeBug", null);
         (new Handler()).post(new KillProcessTask(2));
         this.finish();
      } else {
         this.setContentView(R.layout.sort_content);
         Tracker tracker = Tracker.instance;
         Tracker.incrementCounter("OnSortCreate");
         this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         this.recyclerView = this.findViewById(R.id.listView1);
         this.helpText = this.findViewById(R.id.sort_help_text_view);
         this.recyclerView.addItemDecoration(new SpacingItemDecoration(4));
         this.addButton = this.findViewById(R.id.button_send);
         this.inputField = this.findViewById(R.id.edittext_send);
         this.inputField.addTextChangedListener(new InputWatcher(this, 4));
         this.inputField.setOnEditorActionListener(new InputActionListener(this, 3));
         this.addButton.setAlpha(0.25F);
         this.addButton.setOnClickListener(new AddClickListener(this, 8));
         this.inputField.setOnEditTextImeBackListener(new ImeBackHandler(this, 2));
         Intent intent = this.getIntent();
         String tableName = intent.getStringExtra("TableName");
         // The table comes from the TableName extra, or else from the last accessed table saved in
         // prefs. If both are null, the activity logs OnCTableNull and finishes with no database,
         // adapter or receiver.
         if (tableName == null) {
            tableName = Prefs.getString("LAST_TABLE_ACCESSED_ID", null);
         }

         if (tableName == null) {
            tracker.logger.track("OnCTableNull", null);
            this.finish();
         } else {
            // The list title is stored in prefs under the table name itself and defaults to an
            // empty string.
            String listTitle = Prefs.getString(tableName, "");
            this.database = new ItemDatabase(this, tableName);
            ItemDatabase itemDatabase = this.database;
            // The helper and writable database must be set before the addItem and queryItems calls
            // below, which both use db.
            itemDatabase.db = (itemDatabase.openHelper = new ItemOpenHelper(itemDatabase, this)).getWritableDatabase();
            ArrayList<String> pendingItems = AdZoneManager.pendingItems;
            // Pending items are imported only when there are fewer than 10. The list is cleared in
            // every case, so 12 pending items are dropped, and no item is imported twice.
            if (pendingItems != null && pendingItems.size() < 10) {
               for (String pendingItem : AdZoneManager.pendingItems) {
                  this.database.addItem(DEFAULT_STATE, pendingItem, "Michigan");
               }
            }

            AdZoneManager.pendingItems = null;
            // On first run, registers EmptyStart = 0 as a tracker property. Any failure there is
            // ignored.
            if (Prefs.getFlag("FirstRun")) {
               JSONObject properties = new JSONObject();

               try {
                  properties.put("EmptyStart", 0);
                  tracker.logger.registerProperties(properties);
               } catch (Exception ignored) {
               }
            }

            Cursor cursor = this.database.queryItems();
            this.adapter = new SortAdapter(this, cursor);
            this.recyclerView.setAdapter(this.adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
            layoutManager.f1(true);
            layoutManager.e1(true);
            this.recyclerView.setLayoutManager(layoutManager);
            SortAdapter sortAdapter = this.adapter;
            ItemFilterProvider filterProvider = new ItemFilterProvider(this, 1);
            sortAdapter.cursorAdapter.setFilterQueryProvider(filterProvider);
            this.adContainer = this.findViewById(R.id.adView);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().show();
            this.getSupportActionBar().setTitle(listTitle);
            // The callback receives the adapter, so drag gestures reach its ItemTouchAdapter
            // methods.
            ItemTouchCallback touchCallback = new ItemTouchCallback(this.adapter);
            this.itemTouchHelper = new ItemTouchHelper(touchCallback);
            this.itemTouchHelper.attachToRecyclerView(this.recyclerView);
            // The interstitial is shown at once only when interstitials are enabled and either
            // FirstActivity has not shown one or the remote mode is 1. Otherwise it is only
            // loaded. For example, enabled, already shown and mode 2 leads to loading.
            if (!Tracker.isInterstitialEnabled() || FirstActivity.interstitialShown && RemoteConfig.instance.getInterstitialMode() != 1L) {
               AdController.instance.loadInterstitial(this);
            } else {
               AdController.instance.showInterstitial(this, "OnSortCreate");
            }

            RelativeLayout container = this.adContainer;
            AdController adController = AdController.instance;
            this.adManager = new AdZoneManager();
            // The ad container is hidden when shouldShowAds is true, and hidden and logged when
            // banners are disabled. It is filled by AdZoneManager when zone banners are on, and
            // otherwise loaded with the BannerTwoA banner.
            if (AdsManager.shouldShowAds()) {
               container.setVisibility(View.GONE);
            } else if (!AdController.bannersEnabled()) {
               container.setVisibility(View.GONE);
               tracker.logEvent(null, "ScreenTwoAdHidden");
            } else if (AdController.useZoneBanner()) {
               this.adManager.show(container, this);
            } else {
               adController.loader.loadBanner(container, "BannerTwoA");
            }

            // The receiver is registered only on this fully set-up path, and onDestroy unregisters
            // it only when it is non-null.
            this.actionReceiver = new ActionReceiver(this, 9);
            IntentFilter filter = new IntentFilter();
            filter.addAction("REFRESH_LIST");
            filter.addAction("USER_LOGGED_OUT");
            filter.addAction("INTERSTITIAL_CLOSED");
            filter.addAction("SCREEN_OFF");
            filter.addAction("HideTheAds");
            this.registerReceiver(this.actionReceiver, filter);
         }
      }
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      // Hides the buy, search and view-ad entries and enables clear, share and sort. Clear and
      // share are pinned to the action bar, while sort goes to the overflow.
      this.getMenuInflater().inflate(R.menu.menu_main, menu);
      if (menu != null) {
         menu.findItem(R.id.action_buy_paid).setVisible(false);
         menu.findItem(R.id.action_buy_paid).setEnabled(false);
         menu.findItem(R.id.action_search).setVisible(false);
         menu.findItem(R.id.action_search).setEnabled(false);
         menu.findItem(R.id.action_view_ad).setVisible(false);
         menu.findItem(R.id.action_view_ad).setEnabled(false);
         MenuItem clearItem = menu.findItem(R.id.action_clear_checked);
         clearItem.setVisible(true);
         clearItem.setEnabled(true);
         MenuItem shareItem = menu.findItem(R.id.action_share_list);
         shareItem.setVisible(true);
         shareItem.setEnabled(true);
         MenuItem sortItem = menu.findItem(R.id.action_sort_list);
         sortItem.setVisible(true);
         sortItem.setEnabled(true);
         clearItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
         shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
         sortItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
      }

      return true;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      AdZoneManager zoneManager = this.adManager;
      if (zoneManager != null) {
         // The static currentActivity is cleared only if it still points to this instance, so a
         // newer screen keeps its reference.
         if (this == AdZoneManager.currentActivity) {
            AdZoneManager.currentActivity = null;
         }

         zoneManager.attached = false;
         zoneManager.visible = false;
         zoneManager.host = null;
      }

      if (this.actionReceiver != null) {
         this.unregisterReceiver(this.actionReceiver);
      }

      SortAdapter sortAdapter = this.adapter;
      // Reports the final item count. The adapter is null when onCreate finished early.
      if (sortAdapter != null) {
         int itemCount = sortAdapter.getItemCount();
         Tracker.instance.reportItemCount(itemCount);
      }

   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      this.finish();
      this.startActivity(intent);
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      // The id checks are separate ifs, and every path still reaches super.onOptionsItemSelected.
      if (itemId == android.R.id.home) {
         this.handleBackPress();
      }

      if (itemId == R.id.action_clear_checked) {
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.setTitle(R.string.clean_list);
         builder.setMessage(R.string.clean_dialog);
         builder.setPositiveButton(android.R.string.yes, new DialogButtonListener(this, 3));
         builder.setNegativeButton(android.R.string.no, new DialogButtonListener(this, 2));
         builder.show();
      }

      if (itemId == R.id.action_share_list) {
         (new ShareListThread(this)).start();
      }

      if (itemId == R.id.action_sort_list) {
         // When the ShowSortDialog flag is set, a tracked confirmation dialog is shown. Otherwise
         // showSortWarning shows a toast and starts the sort directly.
         if (Prefs.getFlag("ShowSortDialog")) {
            Tracker tracker = Tracker.instance;
            tracker.logger.track("SortDialog", null);
            tracker.logEvent(null, "SortDialog");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.sort_alphabetically);
            builder.setMessage(R.string.list_will_be_sorted);
            builder.setPositiveButton(android.R.string.ok, new DialogButtonListener(this, 1));
            builder.setNegativeButton(android.R.string.cancel, new DialogButtonListener(this, 0));
            builder.show();
         } else {
            this.showSortWarning();
         }
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public final void onPause() {
      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // addCount counts per visit, so it restarts each time the screen resumes.
      this.addCount = 0;
      Tracker.instance.onActivityResumed(this);
      if (AdsManager.shouldShowAds()) {
         View container = this.adContainer;
         if (container != null) {
            container.setVisibility(View.GONE);
         }
      }

      // The help text shows only when an adapter is attached and has no items. A missing list or
      // adapter hides it.
      RecyclerView list = this.recyclerView;
      if (list == null) {
         this.setHelpVisible(false);
      } else if (list.getAdapter() == null) {
         this.setHelpVisible(false);
      } else if (this.recyclerView.getAdapter().getItemCount() == 0) {
         this.setHelpVisible(true);
      } else {
         this.setHelpVisible(false);
      }

   }

   @Override
   public final void onStart() {
      super.onStart();
      // The zone ad follows visibility: it is started here and marked invisible and stopped in
      // onStop.
      AdZoneManager zoneManager = this.adManager;
      if (zoneManager != null) {
         zoneManager.start();
      }

   }

   @Override
   public final void onStop() {
      super.onStop();
      AdZoneManager zoneManager = this.adManager;
      if (zoneManager != null) {
         zoneManager.visible = false;
         AaZoneView zoneView = zoneManager.zoneView;
         if (zoneView != null) {
            zoneView.onStop(zoneManager);
         }
      }

   }

   @Override
   public final void onUserInteraction() {
      super.onUserInteraction();
   }

   // Runs at most once per activity instance.
   public final void showSortWarning() {
      if (!this.sortWarningShown) {
         this.sortWarningShown = true;
         // The centered toast and the SortItemsThread both belong to the first call only.
         Toast toast = Toast.makeText(this, R.string.sort_alphabet_toast, Toast.LENGTH_LONG);
         toast.setGravity(Gravity.CENTER, 0, 0);
         toast.show();
         (new SortItemsThread(this, 4)).start();
      }
   }

   /**
    * Writes a new itemstate for one row by _id, clears its itemcolor and stamps the current time
    * in the device locale. It then re-queries, so every row rebinds with the new state and fresh
    * listener values.
    */
   public final void updateItemState(int itemState, long itemId) {
      ItemDatabase itemDatabase = this.database;
      String whereClause = "_id=" + itemId;
      ContentValues values = new ContentValues();
      values.put("itemstate", itemState);
      values.put("itemcolor", "");
      DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
      Date now = new Date();
      String timestamp = format.format(now);
      values.put("timestamp", timestamp);
      itemDatabase.db.update(itemDatabase.tableName, values, whereClause, null);
      Cursor cursor = this.database.queryItems();
      this.adapter.setCursor(cursor);
   }
}
