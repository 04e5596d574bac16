/*
 * Fills the static singletons before any screen runs, because Application.onCreate runs before
 * activities start. Prefs.store is set first, before the other singletons are built.
 */
package com.renlevo.todo;

import android.app.Application;

import core.AdController;

import data.ItemStore;

import prefs.Prefs;
import prefs.PrefsStore;

import util.RemoteConfig;
import util.Tracker;

/**
 * Sets up what the screens reach statically.
 */
public class MyApplication extends Application {
   @Override
   public final void onCreate() {
      super.onCreate();
      Prefs.store = new PrefsStore(this.getSharedPreferences("todo", MODE_PRIVATE));
      Tracker.instance = new Tracker();
      RemoteConfig.instance = new RemoteConfig();
      AdController.instance = new AdController();
      ItemStore.instance = new ItemStore();
   }
}
