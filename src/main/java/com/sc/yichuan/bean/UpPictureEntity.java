/*
 * Holds a picture's name, id and path. It is Serializable without a declared serialVersionUID, so
 * Java's default computed id applies.
 */
package com.sc.yichuan.bean;

import java.io.Serializable;

public class UpPictureEntity implements Serializable {
    private String Name ;
    private String Id;
    private String path ;

    /**
     * The only constructor, so every instance is created with all three values, although they may
     * be null.
     */
    public UpPictureEntity(String name, String id, String path) {
        Name = name;
        Id = id;
        this.path = path;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPath() {
        return path;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
