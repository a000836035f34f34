/*
 * Data holder for a label element with inherited type tag "HX": nine int parameters and the string
 * iHXS, defaulting to 0 or "" and stored without checks through plain getters and setters.
 */
package com.talnovia.coyote.postekwifi.bean;

public class HXBean extends LabelBean {
    private int iHX1 = 0;
    private int iHX2 = 0;
    private int iHX3 = 0;
    private int iHX4 = 0;
    private int iHX5 = 0;
    private int iHX6 = 0;
    private int iHX7 = 0;
    private int iHX8 = 0;
    private int iHX9 = 0;
    private String iHXS = "";

    /**
     * Sets only the type tag, so every parameter keeps its default of 0 and iHXS stays the empty
     * string.
     */
    public HXBean() {
        type = "HX";
    }

    /**
     * Takes the ten values in field order; the tag is assigned "HX" after the super call, so
     * whatever the superclass constructor sets it to is overwritten.
     */
    public HXBean(int iHX1, int iHX2, int iHX3, int iHX4, int iHX5, int iHX6,
                  int iHX7, int iHX8, int iHX9, String iHXS) {
        super();
        type = "HX";
        this.iHX1 = iHX1;
        this.iHX2 = iHX2;
        this.iHX3 = iHX3;
        this.iHX4 = iHX4;
        this.iHX5 = iHX5;
        this.iHX6 = iHX6;
        this.iHX7 = iHX7;
        this.iHX8 = iHX8;
        this.iHX9 = iHX9;
        this.iHXS = iHXS;
    }

    public int getiHX1() {
        return iHX1;
    }

    public void setiHX1(int iHX1) {
        this.iHX1 = iHX1;
    }

    public int getiHX2() {
        return iHX2;
    }

    public void setiHX2(int iHX2) {
        this.iHX2 = iHX2;
    }

    public int getiHX3() {
        return iHX3;
    }

    public void setiHX3(int iHX3) {
        this.iHX3 = iHX3;
    }

    public int getiHX4() {
        return iHX4;
    }

    public void setiHX4(int iHX4) {
        this.iHX4 = iHX4;
    }

    public int getiHX5() {
        return iHX5;
    }

    public void setiHX5(int iHX5) {
        this.iHX5 = iHX5;
    }

    public int getiHX6() {
        return iHX6;
    }

    public void setiHX6(int iHX6) {
        this.iHX6 = iHX6;
    }

    public int getiHX7() {
        return iHX7;
    }

    public void setiHX7(int iHX7) {
        this.iHX7 = iHX7;
    }

    public int getiHX8() {
        return iHX8;
    }

    public void setiHX8(int iHX8) {
        this.iHX8 = iHX8;
    }

    public int getiHX9() {
        return iHX9;
    }

    public void setiHX9(int iHX9) {
        this.iHX9 = iHX9;
    }

    public String getiHXS() {
        return iHXS;
    }

    public void setiHXS(String iHXS) {
        this.iHXS = iHXS;
    }

    /**
     * Prints all ten fields in declaration order; a null iHXS appears as the text null.
     */
    @Override
    public String toString() {
        return "HXBean [iHX1=" + iHX1 + ", iHX2=" + iHX2 + ", iHX3=" + iHX3
                + ", iHX4=" + iHX4 + ", iHX5=" + iHX5 + ", iHX6=" + iHX6
                + ", iHX7=" + iHX7 + ", iHX8=" + iHX8 + ", iHX9=" + iHX9
                + ", iHXS=" + iHXS + "]";
    }

}
