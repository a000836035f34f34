/*
 * Data holder for a label element with inherited type tag "LS" and five int parameters, iLS1 to
 * iLS5, each defaulting to 0 and stored without range checks.
 */
package com.talnovia.coyote.postekwifi.bean;

public class LSBean extends LabelBean {
    private int iLS1 = 0;
    private int iLS2 = 0;
    private int iLS3 = 0;
    private int iLS4 = 0;
    private int iLS5 = 0;

    /**
     * Only the type tag is set, so all five parameters stay 0.
     */
    public LSBean() {
        type = "LS";
    }

    /**
     * Takes the five values in field order; nothing is validated, so negative numbers are stored
     * as given.
     */
    public LSBean(int iLS1, int iLS2, int iLS3, int iLS4, int iLS5) {
        super();
        type = "LS";
        this.iLS1 = iLS1;
        this.iLS2 = iLS2;
        this.iLS3 = iLS3;
        this.iLS4 = iLS4;
        this.iLS5 = iLS5;
    }

    public int getiLS1() {
        return iLS1;
    }

    public void setiLS1(int iLS1) {
        this.iLS1 = iLS1;
    }

    public int getiLS2() {
        return iLS2;
    }

    public void setiLS2(int iLS2) {
        this.iLS2 = iLS2;
    }

    public int getiLS3() {
        return iLS3;
    }

    public void setiLS3(int iLS3) {
        this.iLS3 = iLS3;
    }

    public int getiLS4() {
        return iLS4;
    }

    public void setiLS4(int iLS4) {
        this.iLS4 = iLS4;
    }

    public int getiLS5() {
        return iLS5;
    }

    public void setiLS5(int iLS5) {
        this.iLS5 = iLS5;
    }

    @Override
    public String toString() {
        return "LSBean [iLS1=" + iLS1 + ", iLS2=" + iLS2 + ", iLS3=" + iLS3
                + ", iLS4=" + iLS4 + ", iLS5=" + iLS5 + "]";
    }

}
