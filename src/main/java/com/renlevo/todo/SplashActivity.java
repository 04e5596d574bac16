/*
 * Starts FirstActivity and finishes at once, so the splash screen leaves the back stack and
 * pressing back never returns to it.
 */
package com.renlevo.todo;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = new Intent(this, FirstActivity.class);
      this.startActivity(intent);
      this.finish();
   }
}
