/*
 * Holds one order-list entry: an int drawable, a name, an amount string and an int color. The
 * single constructor sets all four together, and plain getters and setters expose them.
 */
package com.sc.yichuan.bean.mine;

public class MallOrderBean {
    //订单信息Iteam显示的末尾信息,eg:全部订单iteam:显示共有几件商品和实付款
    private int drawable;//图片
    private String name;//名字
    /**
     * Kept as text, so any count or total shown here must be formatted before it is passed in.
     */
    private String amount;//数量
    private int color;

    public MallOrderBean(int drawable, String name, String amount, int color) {
        this.drawable = drawable;
        this.name = name;
        this.amount = amount;
        this.color = color;
    }

    public String getAmount() {
        return amount;
    }

    public int getColor() {
        return color;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setName(String name) {
        this.name = name;
    }


}
