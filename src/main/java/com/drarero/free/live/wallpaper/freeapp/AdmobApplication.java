/*
 * Application subclass that declares no fields or methods.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.app.Application;

public class AdmobApplication extends Application {
}
