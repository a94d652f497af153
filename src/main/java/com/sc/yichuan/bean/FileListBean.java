/*
 * Pairs a field string with a File; both are null until their setters run, and the class has no
 * other logic.
 */
package com.sc.yichuan.bean;

import java.io.File;

public  class FileListBean {
    private String field;
    private File file;

    public String getField() {
        return field;
    }

    public File getFile() {
        return file;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
