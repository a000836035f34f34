/*
 * Data holder for a label element with inherited type tag "DM": six int parameters and the string
 * iDMS, stored as given with plain getters and setters.
 */
package com.talnovia.coyote.postekwifi.bean;

public class DMBean extends LabelBean {
    private int iDM1 = 0;
    private int iDM2 = 0;
    private int iDM3 = 0;
    private int iDM4 = 0;
    private int iDM5 = 0;
    /**
     * Unlike the other ints, which start at 0, iDM6 defaults to 1 when the no-argument constructor
     * is used.
     */
    private int iDM6 = 1;
    private String iDMS = "";

    public DMBean() {
        type = "DM";
    }

    /**
     * Stores the seven arguments in field order without checking them, replacing every default
     * including iDM6.
     */
    public DMBean(int iDM1, int iDM2, int iDM3, int iDM4, int iDM5, int iDM6,
                  String iDMS) {
        super();
        type = "DM";
        this.iDM1 = iDM1;
        this.iDM2 = iDM2;
        this.iDM3 = iDM3;
        this.iDM4 = iDM4;
        this.iDM5 = iDM5;
        this.iDM6 = iDM6;
        this.iDMS = iDMS;
    }

    public int getiDM1() {
        return iDM1;
    }

    public void setiDM1(int iDM1) {
        this.iDM1 = iDM1;
    }

    public int getiDM2() {
        return iDM2;
    }

    public void setiDM2(int iDM2) {
        this.iDM2 = iDM2;
    }

    public int getiDM3() {
        return iDM3;
    }

    public void setiDM3(int iDM3) {
        this.iDM3 = iDM3;
    }

    public int getiDM4() {
        return iDM4;
    }

    public void setiDM4(int iDM4) {
        this.iDM4 = iDM4;
    }

    public int getiDM5() {
        return iDM5;
    }

    public void setiDM5(int iDM5) {
        this.iDM5 = iDM5;
    }

    public int getiDM6() {
        return iDM6;
    }

    public void setiDM6(int iDM6) {
        this.iDM6 = iDM6;
    }

    public String getiDMS() {
        return iDMS;
    }

    public void setiDMS(String iDMS) {
        this.iDMS = iDMS;
    }

    /**
     * A default instance prints as "DMBean [iDM1=0, ..., iDM6=1, iDMS=]".
     */
    @Override
    public String toString() {
        return "DMBean [iDM1=" + iDM1 + ", iDM2=" + iDM2 + ", iDM3=" + iDM3
                + ", iDM4=" + iDM4 + ", iDM5=" + iDM5 + ", iDM6=" + iDM6
                + ", iDMS=" + iDMS + "]";
    }

}
