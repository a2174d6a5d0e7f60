package com.lostpolygon.unity.livewallpaper;

import android.util.Log;

/**
 * Stand-in for the Unity live-wallpaper plug-in, which no registry serves; the Unity engine that
 * draws the scene is not rebuilt here. It only logs each event that the settings screens send,
 * so a run shows what the wallpaper was told.
 */
public class LiveWallpaperUnityFacade {
    private static final String TAG = "LiveWallpaperUnityFacade";
    private static final EventsProxy eventsProxy = new EventsProxy();

    public static EventsProxy getEventsProxy() {
        return eventsProxy;
    }

    public static class EventsProxy {
        public void preferenceChanged(String key) {
            Log.i(TAG, "preferenceChanged " + key);
        }

        public void preferencesActivityTriggered() {
            Log.i(TAG, "preferencesActivityTriggered");
        }
    }
}
