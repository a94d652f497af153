package com.alrabex.table;

/**
 * One column header of TableView: its title and an optional drawable resource shown left of it
 * (-1 for none).
 */
public class TopBean {
    private String name;
    private int drawable = -1;

    public TopBean(String name) {
        this.name = name;
    }

    public TopBean(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }
}
