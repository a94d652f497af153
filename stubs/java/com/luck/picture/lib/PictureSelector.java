// Stand-in for the PictureSelector library (not served): own small implementation of the members this app calls, handing on to the system picker and camera.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * Starts the system picture picker (ACTION_GET_CONTENT, image/*) or camera (ACTION_IMAGE_CAPTURE) for the caller's
 * request code; the chosen picture comes back in the caller's onActivityResult as the system hands it
 * (getData()/getClipData() for the picker, the "data" thumbnail extra for the camera).
 */
public class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public Request openGallery(int mimeType) {
        return new Request(false);
    }

    public Request openCamera(int mimeType) {
        return new Request(true);
    }

    /** Options of one pick; crop and compression are left to the caller. */
    public class Request {
        private final boolean camera;
        private int max = 1;

        Request(boolean camera) {
            this.camera = camera;
        }

        public Request maxSelectNum(int n) {
            max = n;
            return this;
        }

        public Request minSelectNum(int n) {
            return this;
        }

        public Request imageSpanCount(int n) {
            return this;
        }

        /** 1 single, 2 multiple. */
        public Request selectionMode(int mode) {
            if (mode == 1) max = 1;
            return this;
        }

        public Request enableCrop(boolean enable) {
            return this;
        }

        public Request compress(boolean compress) {
            return this;
        }

        public void forResult(int requestCode) {
            Intent i;
            if (camera) i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            else i = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
            try {
                if (fragment != null) fragment.startActivityForResult(i, requestCode);
                else if (activity != null) activity.startActivityForResult(i, requestCode);
            } catch (ActivityNotFoundException ignored) {
                // no picker or camera app on the device: nothing is picked
            }
        }
    }
}
