// Stand-in for the PictureSelector library (not served): own small implementation of the members this app calls, handing on to the system picker and camera.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
