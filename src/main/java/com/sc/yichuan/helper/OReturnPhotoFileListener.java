/*
 * Callback that hands a photo File and its Uri back to the caller.
 */
package com.sc.yichuan.helper;

import android.net.Uri;

import java.io.File;

public interface OReturnPhotoFileListener {

    /**
     * 返回已获得的file
     *
     * @param file
     */
    void returnFile(File file, Uri imageUri);
}
