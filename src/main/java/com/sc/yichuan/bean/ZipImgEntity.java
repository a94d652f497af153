package com.sc.yichuan.bean;

/**
 * A file inside a downloaded zip: its name and size.
 */
public class ZipImgEntity {
    private String name;
    private long size;

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
