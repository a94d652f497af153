/*
 * Holds one video entry as six strings: cover link, upload title, bill number, content, video link
 * and name. There are no constructors or defaults, so each field is null until its setter runs.
 * Accessors only store and return values.
 */
package com.sc.yichuan.bean;

public class VideoBen {
  private String   coverLink;
   private String  uploadtitle;
   private String  vbillno;
   private String  videoContent;
   private String  videoLink;
   private String  videoName;

    public String getCoverLink() {
        return coverLink;
    }

    public String getUploadtitle() {
        return uploadtitle;
    }

    public String getVbillno() {
        return vbillno;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setCoverLink(String coverLink) {
        this.coverLink = coverLink;
    }

    public void setUploadtitle(String uploadtitle) {
        this.uploadtitle = uploadtitle;
    }

    public void setVbillno(String vbillno) {
        this.vbillno = vbillno;
    }

    public void setVideoContent(String videoContent) {
        this.videoContent = videoContent;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
