/*
 * Describes one module tile with a message, an id, a name and an image given either as a URL or as
 * a drawable resource id. Which image field is filled depends on the constructor: the URL
 * constructor leaves drawable at 0, and the two drawable constructors leave imageUrl null.
 */
package com.sc.yichuan.bean.v2;

public class MoudleEntity {
    public MoudleEntity(String message, int id, String imageUrl, String name) {
        this.message = message;
        this.id = id;
        this.imageUrl = imageUrl;
        this.name = name;
    }

    private String message ; //首页上角信息
    private int id;// 广告id
    private String imageUrl; //图片地址路径
    private String name; //名字
    private int drawable; //图片id

    public MoudleEntity(String message, int id, int drawable, String name) {
        this.message = message;
        this.id = id;
        this.drawable = drawable;
        this.name = name;
    }
    /**
     * Leaves id at its default of 0, so tiles built this way share that id unless setId is called.
     */
    public MoudleEntity(String message, int drawable, String name) {
        this.message = message;
        this.drawable = drawable;
        this.name = name;
    }
    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
