/*
 * Data holder for a label element with inherited type tag "LW" and four int parameters, iLW1 to
 * iLW4, which start at 0 and accept any int.
 */
package com.talnovia.coyote.postekwifi.bean;

public class LWBean extends LabelBean {
    private int iLW1 = 0;
    private int iLW2 = 0;
    private int iLW3 = 0;
    private int iLW4 = 0;

    public LWBean() {
        type = "LW";
    }

    /**
     * Sets the "LW" tag and copies the four arguments in field order; the no-argument constructor
     * leaves all four at 0.
     */
    public LWBean(int iLW1, int iLW2, int iLW3, int iLW4) {
        super();
        type = "LW";
        this.iLW1 = iLW1;
        this.iLW2 = iLW2;
        this.iLW3 = iLW3;
        this.iLW4 = iLW4;
    }

    public int getiLW1() {
        return iLW1;
    }

    public void setiLW1(int iLW1) {
        this.iLW1 = iLW1;
    }

    public int getiLW2() {
        return iLW2;
    }

    public void setiLW2(int iLW2) {
        this.iLW2 = iLW2;
    }

    public int getiLW3() {
        return iLW3;
    }

    public void setiLW3(int iLW3) {
        this.iLW3 = iLW3;
    }

    public int getiLW4() {
        return iLW4;
    }

    public void setiLW4(int iLW4) {
        this.iLW4 = iLW4;
    }

    @Override
    public String toString() {
        return "LWBean [iLW1=" + iLW1 + ", iLW2=" + iLW2 + ", iLW3=" + iLW3
                + ", iLW4=" + iLW4 + "]";
    }

}
