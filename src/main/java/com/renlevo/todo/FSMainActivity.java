/*
 * Shows one list's items, lets the user add items from a text field, and reorders them by drag.
 * onCreate builds the views, adapter, ad placement and a broadcast receiver. onStart subscribes to
 * ItemStore and EventBus, and onStop removes both, so the two must stay paired. Updated items
 * arrive as a type-3 ListEvent on the main thread, which swaps ItemStore.instance.items into the
 * adapter. Back and home both go through handleBack, which may show an interstitial instead of
 * finishing.
 */
package com.renlevo.todo;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ClearListener;

import cloud.CloudStore;

import com.renlevo.todo.utils.EditTextBackEvent;

import core.AdController;
import core.BaseActivity;
import core.ImeBackHandler;
import core.ItemAddedThread;
import core.ZoneAdListener;

import data.ItemAdapter;
import data.ItemStore;
import data.ItemsListener;

import drag.ItemTouchCallback;

import handlers.ListReceiver;
import handlers.SendClickListener;

import input.EditorActionListener;
import input.InputTextWatcher;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import popup.PopupItemClickListener;

import tasks.SortThread;

import util.ListEvent;
import util.RemoteConfig;
import util.SpacingItemDecoration;
import util.Tracker;

public class FSMainActivity extends BaseActivity implements ZoneAdListener {
    public ItemAdapter adapter;
    public RecyclerView listView;
    public String listId;
    public ProgressBar loadingProgress;
    public EditTextBackEvent inputField;
    public ImageButton sendButton;
    public TextView helpTextView;
    /**
     * Item count from the previous type-3 event, starting at 0, used to detect growth and scroll
     * to the newest item.
     */
    public int lastItemCount;
    /**
     * Store listener registration created in onStart and removed in onStop.
     */
    public CloudStore.Registration subscription;
    public RelativeLayout adContainer;
    public boolean unusedFlag;
    public ListReceiver eventReceiver;
    public AdZoneManager adManager;
    /**
     * Items added through addItem since the last onResume, which resets it to 0.
     */
    public int addCount;
    /**
     * Set by handleBack when it shows an interstitial rather than finishing.
     */
    public boolean endActRequested;
    /**
     * Once true, sortAlphabetically does nothing; within this class it is only ever set to true.
     */
    public boolean sortToastShown;
    public static final int NO_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sort_content);
        Tracker.incrementCounter("OnSortCreate");
        // Keeps the display awake only while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        listView = findViewById(R.id.listView1);
        helpTextView = findViewById(R.id.sort_help_text_view);
        loadingProgress = findViewById(R.id.prog_loading_list);
        loadingProgress.setVisibility(View.VISIBLE);
        listView.addItemDecoration(new SpacingItemDecoration(4));
        sendButton = findViewById(R.id.button_send);
        inputField = findViewById(R.id.edittext_send);
        inputField.addTextChangedListener(new InputTextWatcher(this, 2));
        inputField.setOnEditorActionListener(new EditorActionListener(this, 1));
        sendButton.setAlpha(0.25F);
        sendButton.setOnClickListener(new SendClickListener(this, 4));
        inputField.setOnEditTextImeBackListener(new ImeBackHandler(this, 1));
        Intent intent = getIntent();
        this.listId = intent.getStringExtra("Listid");
        if (this.listId == null) {
            Tracker.instance.logger.track("OnCTableNull", null);
            finish();
        }

        String listName = intent.getStringExtra("Listname");
        // The store's item list is shared and later handed to the adapter, so it is emptied here
        // to keep another list's items from appearing before this list loads.
        ArrayList cachedItems = ItemStore.instance.items;
        if (cachedItems != null) {
            cachedItems.clear();
        }
        ItemAdapter newAdapter = new ItemAdapter();
        // The adapter starts empty; it stays empty until the first type-3 event replaces its list.
        newAdapter.items = new ArrayList<>();
        newAdapter.activity = this;
        adapter = newAdapter;
        listView = this.findViewById(R.id.listView1);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        mLayoutManager.f1(true);
        mLayoutManager.e1(true);
        listView.setLayoutManager(mLayoutManager);
        listView.setAdapter(adapter);
        // Drag-and-drop reordering of the list items
        ItemTouchCallback moveCallback = new ItemTouchCallback(adapter);
        // The helper is kept on the adapter, so the adapter and the touch callback work with the
        // same instance.
        adapter.touchHelper = new ItemTouchHelper(moveCallback);
        adapter.touchHelper.attachToRecyclerView(listView);
        adContainer = findViewById(R.id.adView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        getSupportActionBar().setTitle(listName);
        // The interstitial shows here only when it is allowed and either FirstActivity has not
        // shown one or the interstitial mode is 1. Otherwise it is only loaded, so handleBack can
        // show it later.
        if (Tracker.isInterstitialEnabled() && (!FirstActivity.interstitialShown || RemoteConfig.instance.getInterstitialMode() == 1L)) {
            AdController.instance.showInterstitial(this, "OnFSMainCreate");
        } else {
            AdController.instance.loadInterstitial(this);
        }

        RelativeLayout bannerContainer = adContainer;
        AdController adController = AdController.instance;
        adManager = new AdZoneManager();
        // When shouldShowAds() returns true the banner is hidden with no event logged; only the
        // bannersEnabled() branch logs one.
        if (AdsManager.shouldShowAds()) {
            bannerContainer.setVisibility(View.GONE);
        } else if (!AdController.bannersEnabled()) {
            bannerContainer.setVisibility(View.GONE);
            Tracker.instance.logEvent(null, "ScreenTwoAdHidden");
        } else if (AdController.useZoneBanner()) {
            // The zone manager gets this activity as its ZoneAdListener, so showFallbackBanner can
            // be called back on it.
            adManager.show(bannerContainer, this);
        } else {
            adController.loader.loadBanner(bannerContainer, "BannerTwoA");
        }

        // Registered for five actions here and unregistered in onDestroy; registering it anywhere
        // else would need a matching unregister.
        eventReceiver = new ListReceiver(this, 6);
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFRESH_LIST");
        filter.addAction("USER_LOGGED_OUT");
        filter.addAction("INTERSTITIAL_CLOSED");
        filter.addAction("SCREEN_OFF");
        filter.addAction("HideTheAds");
        registerReceiver(eventReceiver, filter);
    }

    @Override
    public final void showFallbackBanner() {
        // ZoneAdListener callback that loads a standard banner into the same container under
        // BannerTwoB, while onCreate's direct path uses BannerTwoA.
        AdController.instance.loader.loadBanner(adContainer, "BannerTwoB");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Finishing and restarting with the new intent runs onCreate again, so a different Listid
        // and Listname from the intent take effect.
        this.finish();
        this.startActivity(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (adManager != null) {
            adManager.start();
        }

        ItemStore store = ItemStore.instance;
        String id = listId;
        // ItemsListener gets the store and this list id, and the returned registration is kept so
        // onStop can detach it.
        subscription = ItemStore.queryItems(id).addListener(new ItemsListener(store, id));
        // EventBus throws if an object registers twice, so this must stay matched by the
        // unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The add counter only covers the current visible session.
        addCount = 0;
        Tracker.instance.onActivityResumed(this);
        if (AdsManager.shouldShowAds()) {
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
        }
        if (listView == null) {
            hideHelpText();
        } else if (listView.getAdapter() == null) {
            hideHelpText();
        } else {
            hideHelpText();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (adManager != null) {
            // Marks the zone banner as not visible before stopping its view.
            adManager.visible = false;
            if (adManager.zoneView != null) {
                adManager.zoneView.onStop(adManager);
            }
        }

        // Each screen holds its own subscription, so a list screen started before this one stops
        // keeps receiving its updates.
        if (subscription != null) {
            subscription.remove();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            // The static reference is cleared only if it still points at this screen, so a newer
            // screen that set it is not affected.
            if (this == AdZoneManager.currentActivity) {
                AdZoneManager.currentActivity = null;
            }

            // Detaching the host drops the manager's reference to this activity after it is
            // destroyed.
            adManager.attached = false;
            adManager.visible = false;
            adManager.host = null;
        }
        if (eventReceiver != null) {
            unregisterReceiver(eventReceiver);
        }
        if (adapter != null) {
            // The count at destruction is the list size after any adds made on this screen.
            int itemCount = adapter.getItemCount();
            Tracker.instance.reportItemCount(itemCount);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // menu_main is shared, so every item not meant for this screen is hidden. findItem results
        // are not null-checked, so the menu must contain all seven ids used below.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        if (menu != null) {
            MenuItem buyForFullVersionItem = menu.findItem(R.id.action_buy_paid);
            buyForFullVersionItem.setVisible(false);
            buyForFullVersionItem.setEnabled(false);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            searchItem.setVisible(false);
            searchItem.setEnabled(false);
            MenuItem viewAdItem = menu.findItem(R.id.action_view_ad);
            viewAdItem.setVisible(false);
            viewAdItem.setEnabled(false);
            MenuItem clearItem = menu.findItem(R.id.action_clear_checked);
            clearItem.setVisible(true);
            clearItem.setEnabled(true);
            clearItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            MenuItem shareItem = menu.findItem(R.id.action_share_list);
            shareItem.setVisible(true);
            shareItem.setEnabled(true);
            shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            MenuItem sortItem = menu.findItem(R.id.action_sort_list);
            sortItem.setVisible(false);
            sortItem.setEnabled(false);
            sortItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            MenuItem popupItem = menu.findItem(R.id.action_show_popup);
            popupItem.setVisible(true);
            popupItem.setEnabled(true);
            popupItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The action bar's up arrow follows the same exit path as the system back button.
        if (itemId == android.R.id.home) {
            handleBack();
        } else if (itemId == R.id.action_clear_checked) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(R.string.clean_list);
            dialog.setMessage(R.string.clean_dialog);
            // Both buttons use ClearListener with different int arguments, so one class handles
            // the confirm and the cancel.
            dialog.setPositiveButton(android.R.string.yes, new ClearListener(this, 0));
            dialog.setNegativeButton(android.R.string.no, new ClearListener(this, 4));
            dialog.show();
        } else if (itemId == R.id.action_share_list) {
            new ShareThread(this).start();
        } else if (itemId == R.id.action_show_popup) {
            // The popup is anchored to the progress bar view.
            PopupMenu popupMenu = new PopupMenu(this, loadingProgress);
            new MenuInflater(this).inflate(R.menu.popup_overflow, popupMenu.menu);
            MenuPopupHelper helper = popupMenu.popup;
            // A popup that is already showing is left alone. The helper needs an anchor view,
            // otherwise this throws IllegalStateException.
            if (!helper.isShowing()) {
                if (helper.anchorView == null) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }

                helper.showPopup(0, 0, false, false);
            }
            // The click listener is set after the popup is shown.
            popupMenu.menuItemClickListener = new PopupItemClickListener(this);
        }

        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    public final void handleBack() {
        // When shouldShowAds() is true no interstitial is tried and the screen finishes at once.
        if (AdsManager.shouldShowAds()) {
            Tracker.incrementCounter("OnBackPressed");
            finish();
        } else {
            AdController adController = AdController.instance;
            // A loaded interstitial takes priority: the screen is not finished here, and
            // endActRequested records that the exit ad was shown.
            if (adController.loader.interstitial != null) {
                endActRequested = true;
                adController.showInterstitial(this, "EndAct");
            } else {
                Tracker.incrementCounter("OnBackPressed");
                finish();
            }
        }
    }

    /**
     * Runs on the main thread because it touches views and calls notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListEvent event) {
        // Only type 3 carries a refreshed item list; all other ListEvent types are ignored.
        if (event.type == 3) {
            loadingProgress.setVisibility(View.GONE);
            ArrayList items = ItemStore.instance.items;
            ItemAdapter itemAdapter = this.adapter;
            // The adapter takes the store's list object itself rather than copying its contents.
            itemAdapter.items = items;
            itemAdapter.notifyDataSetChanged();
            int itemCount = adapter.getItemCount();
            // Example: lastItemCount 5 and a new count of 6 scrolls to position 5. A count of 4
            // does not scroll but lowers lastItemCount to 4. The first non-empty load always
            // scrolls, because lastItemCount starts at 0.
            if (itemCount > lastItemCount) {
                listView.scrollToPosition(itemCount - 1);
            }

            lastItemCount = itemCount;
        }
    }

    public final void hideHelpText() {
        if (helpTextView != null) {
            helpTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void addListItem(String title) {
        // Adds the title as given, without the item limit or blank check that the static addItem
        // applies.
        ItemStore.instance.addItem(listId, title);
    }

    /**
     * Static so listener objects holding the activity can call it. It reads and clears inputField
     * and updates addCount on the given activity.
     */
    public static void addItem(FSMainActivity activity) {
        // At 200 items nothing is added and the input is kept.
        if (activity.adapter.getItemCount() >= 200) {
            Toast toast = Toast.makeText(activity, R.string.max_items_reached, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            Tracker.instance.logKeyValue("MaxItms", "None");
        } else {
            String text = activity.inputField.getText().toString();
            // Whitespace-only input such as "  " trims to empty, so nothing is stored, but the
            // field is still cleared below.
            if (text != null && !text.trim().equalsIgnoreCase("")) {
                activity.hideHelpText();
                // The text is read again from the field, which still holds the same input at this
                // point.
                String itemTitle = activity.inputField.getText().toString();
                // The item is written to the store before ItemAddedThread starts. The store's
                // subscription then delivers the refreshed list.
                ItemStore.instance.addItem(activity.listId, itemTitle);
                new ItemAddedThread(0, activity, itemTitle).start();
                activity.addCount++;
            }
            // Runs for both blank and accepted input; only the limit branch above leaves the text
            // in place.
            activity.inputField.setText("");
        }
    }

    public final void sortAlphabetically() {
        if (sortToastShown) {
            return;
        }

        sortToastShown = true;
        // The toast and the sort thread both run only on the first call.
        Toast toast = Toast.makeText(this, R.string.sort_alphabet_toast, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // Sorting runs on its own thread rather than on the UI thread.
        SortThread sortThread = new SortThread(this, 1);
        sortThread.start();
    }
}
