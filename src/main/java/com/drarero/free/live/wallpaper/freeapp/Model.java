/*
 * One list entry: either a name, or a fish index (image slot 0 to 15) with a size index (0 small,
 * 1 medium, 2 large).
 */
package com.drarero.free.live.wallpaper.freeapp;

public class Model {
    String name;
    int Fish_nmber;
    int Fish_Size;

    public Model(String sname) {
        name = sname;
    }

    public Model(int fishnmber, int fishSize) {
        Fish_nmber = fishnmber;
        Fish_Size = fishSize;
    }

    public String getName() {
        return name;
    }
    public int getFish_nmber() {
        return Fish_nmber;
    }
    public int getFish_Size() {
        return Fish_Size;
    }
}
