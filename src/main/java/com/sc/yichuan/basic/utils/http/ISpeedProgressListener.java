/*
 * Reports download progress, a failure, or completion together with the file.
 */
package com.sc.yichuan.basic.utils.http;

import java.io.File;

public interface ISpeedProgressListener {
    void onProgress(boolean isError, boolean isDone, float progress, File file);
}
