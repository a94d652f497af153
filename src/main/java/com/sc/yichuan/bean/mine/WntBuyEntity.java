/*
 * Holds nine string fields (buyName, buyPhone, num, price, remarke, sccj, time, ypName and ypgg),
 * each with a plain getter and setter and no checks. No constructor is declared, so the implicit
 * no-argument one leaves every field null until set. Values such as num and price stay as text
 * rather than numbers.
 */
package com.sc.yichuan.bean.mine;

public class WntBuyEntity {
    private String buyName;
    private String buyPhone;
    private String num;
    private String price;
    private String remarke;
    private String sccj;

    public String getBuyName() {
        return buyName;
    }

    public String getBuyPhone() {
        return buyPhone;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getRemarke() {
        return remarke;
    }

    public String getSccj() {
        return sccj;
    }

    public String getTime() {
        return time;
    }

    public String getYpName() {
        return ypName;
    }

    public String getYpgg() {
        return ypgg;
    }

    public void setBuyName(String buyName) {
        this.buyName = buyName;
    }

    public void setBuyPhone(String buyPhone) {
        this.buyPhone = buyPhone;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemarke(String remarke) {
        this.remarke = remarke;
    }

    public void setSccj(String sccj) {
        this.sccj = sccj;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setYpName(String ypName) {
        this.ypName = ypName;
    }

    public void setYpgg(String ypgg) {
        this.ypgg = ypgg;
    }

    /**
     * Declared after the accessors that use them; placement does not matter because Java resolves
     * fields across the whole class body.
     */
    private String time;
    private String ypName;
    private String ypgg;
}
