package com.sc.yichuan.bean;

/**
 * One login account of the enterprise (AccountSelectActivity): shown as "name(id)", the checked one
 * is the account in use; id and psd log in when the user switches to it.
 */
public class AccountEntity {
    private String id;
    private String name;
    private String psd;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPsd() {
        return psd;
    }

    public void setPsd(String psd) {
        this.psd = psd;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
