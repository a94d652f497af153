/*
 * Tracks one download: display name and title, source URL, target file name, start and success
 * flags, and a float progress. It implements Serializable, so instances can be written with Java
 * serialization.
 */
package com.sc.yichuan.bean;

import java.io.Serializable;

public class DownLoadEntity implements Serializable {
    /**
     * All fields are initialised, so before any setter runs the strings read "", the flags read
     * false and progress reads 0.
     */
    private String name = "";//名称
    private String title = "";//名称
    private String url = "";//下载链接
    private String fileName = "";//文件名字 .apk .jpg
    private boolean isSucess = false;//是否下载成功
    private boolean isStart = false;//是否开始下载
    /**
     * setProgress stores any float as given; no range is enforced here.
     */
    private float progress = 0;//进度

    public String getFileName() {
        return fileName;
    }

    public String getName() {
        return name;
    }

    public float getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isStart() {
        return isStart;
    }

    public boolean isSucess() {
        return isSucess;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
