/*
 * Pairs two strings, cxbj and cxremark, with getters and setters.
 */
package com.sc.yichuan.bean;

public class GoodsCxEntity {
    private String cxbj;
    private String cxremark;

    public String getCxbj() {
        return cxbj;
    }

    public String getCxremark() {
        return cxremark;
    }

    public void setCxbj(String cxbj) {
        this.cxbj = cxbj;
    }

    public void setCxremark(String cxremark) {
        this.cxremark = cxremark;
    }

    /**
     * This is the only constructor, so every instance is built with both values given; Java
     * supplies no no-argument constructor here.
     */
    public GoodsCxEntity(String cxbj, String cxremark) {
        this.cxbj = cxbj;
        this.cxremark = cxremark;
    }
}
