/*
 * Holds five int values and no text for a LabelBean subtype tagged "X", with one getter and setter
 * per field and a toString for display. Both constructors set the inherited type field to "X".
 */
package com.talnovia.coyote.postekwifi.bean;

public class XBean extends LabelBean {

    /**
     * All five default to 0; a bean from the no-arg constructor keeps them at 0 until a setter
     * changes them.
     */
    private int iX1 = 0;
    private int iX2 = 0;
    private int iX3 = 0;
    private int iX4 = 0;
    private int iX5 = 0;

    public XBean() {
        this.type = "X";
    }

    /**
     * The arguments fill iX1 to iX5 by position; nothing checks them, so negative values are
     * stored as given.
     */
    public XBean(int iX1, int iX2, int iX3, int iX4, int iX5) {
        this.type = "X";
        this.iX1 = iX1;
        this.iX2 = iX2;
        this.iX3 = iX3;
        this.iX4 = iX4;
        this.iX5 = iX5;
    }

    public int getiX1() {
        return iX1;
    }

    public void setiX1(int iX1) {
        this.iX1 = iX1;
    }

    public int getiX2() {
        return iX2;
    }

    public void setiX2(int iX2) {
        this.iX2 = iX2;
    }

    public int getiX3() {
        return iX3;
    }

    public void setiX3(int iX3) {
        this.iX3 = iX3;
    }

    public int getiX4() {
        return iX4;
    }

    public void setiX4(int iX4) {
        this.iX4 = iX4;
    }

    public int getiX5() {
        return iX5;
    }

    public void setiX5(int iX5) {
        this.iX5 = iX5;
    }

    @Override
    public String toString() {
        // Example: new XBean(1, 2, 3, 4, 5) gives "XBean [iX1=1, iX2=2, iX3=3, iX4=4, iX5=5]";
        // there is no text part, unlike the other LabelBean subtypes.
        return "XBean [iX1=" + iX1 + ", iX2=" + iX2 + ", iX3=" + iX3
                + ", iX4=" + iX4 + ", iX5=" + iX5 + "]";
    }

}
