package com.sc.yichuan.bean;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * A qualification certificate slot: its name and id, the material code, remark and expiry date,
 * and the picture either uploaded (imagePath, empty while none) or picked locally (uri, file).
 */
public class ZZhEntity {
    private String name;
    private String id;
    private String code;
    private String remark = "";
    private String date = "";
    private String imagePath = "";
    private Uri uri;
    private File file;
    private Bitmap bitmap;

    public ZZhEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
