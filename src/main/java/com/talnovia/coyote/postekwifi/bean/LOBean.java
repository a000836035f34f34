/*
 * Data holder for a label element with inherited type tag "LO" and four int parameters, iLO1 to
 * iLO4, each 0 until set through the constructor or setters.
 */
package com.talnovia.coyote.postekwifi.bean;

public class LOBean extends LabelBean {
    private int iLO1 = 0;
    private int iLO2 = 0;
    private int iLO3 = 0;
    private int iLO4 = 0;

    public LOBean() {
        type = "LO";
    }

    public LOBean(int iLO1, int iLO2, int iLO3, int iLO4) {
        super();
        type = "LO";
        this.iLO1 = iLO1;
        this.iLO2 = iLO2;
        this.iLO3 = iLO3;
        this.iLO4 = iLO4;
    }

    public int getiLO1() {
        return iLO1;
    }

    public void setiLO1(int iLO1) {
        this.iLO1 = iLO1;
    }

    public int getiLO2() {
        return iLO2;
    }

    public void setiLO2(int iLO2) {
        this.iLO2 = iLO2;
    }

    public int getiLO3() {
        return iLO3;
    }

    public void setiLO3(int iLO3) {
        this.iLO3 = iLO3;
    }

    public int getiLO4() {
        return iLO4;
    }

    public void setiLO4(int iLO4) {
        this.iLO4 = iLO4;
    }

    /**
     * Prints all four values, for example "LOBean [iLO1=0, iLO2=0, iLO3=0, iLO4=0]" for a default
     * instance.
     */
    @Override
    public String toString() {
        return "LOBean [iLO1=" + iLO1 + ", iLO2=" + iLO2 + ", iLO3=" + iLO3
                + ", iLO4=" + iLO4 + "]";
    }


}
