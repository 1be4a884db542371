/*
 * Stand-in for the Brightcove Player SDK for Android (not served by any registry): only the members
 * this app calls.
 * <p>
 * The base of a screen that plays a video: a plain AppCompatActivity of the app's support library.
 */
package com.brightcove.player.appcompat;

import android.support.v7.app.AppCompatActivity;

public class BrightcovePlayerActivity extends AppCompatActivity {
}
