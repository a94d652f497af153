package com.sc.yichuan.bean;

import java.io.Serializable;

/**
 * A floor (tab) of the points mall: its title and the floor type sent to the list of that floor.
 */
public class JFHomeListEntity implements Serializable {
    private String name;
    private String type;

    public JFHomeListEntity(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
