/*
 * Data holder for a label element with inherited type tag "LE" and four int parameters, iLE1 to
 * iLE4, all defaulting to 0 and stored without checks.
 */
package com.talnovia.coyote.postekwifi.bean;

public class LEBean extends LabelBean {
    private int iLE1 = 0;
    private int iLE2 = 0;
    private int iLE3 = 0;
    private int iLE4 = 0;

    public LEBean() {
        type = "LE";
    }

    /**
     * Sets the "LE" tag and stores the four arguments in field order after the superclass
     * constructor runs.
     */
    public LEBean(int iLE1, int iLE2, int iLE3, int iLE4) {
        super();
        type = "LE";
        this.iLE1 = iLE1;
        this.iLE2 = iLE2;
        this.iLE3 = iLE3;
        this.iLE4 = iLE4;
    }

    public int getiLE1() {
        return iLE1;
    }

    public void setiLE1(int iLE1) {
        this.iLE1 = iLE1;
    }

    public int getiLE2() {
        return iLE2;
    }

    public void setiLE2(int iLE2) {
        this.iLE2 = iLE2;
    }

    public int getiLE3() {
        return iLE3;
    }

    public void setiLE3(int iLE3) {
        this.iLE3 = iLE3;
    }

    public int getiLE4() {
        return iLE4;
    }

    public void setiLE4(int iLE4) {
        this.iLE4 = iLE4;
    }

    @Override
    public String toString() {
        return "LEBean [iLE1=" + iLE1 + ", iLE2=" + iLE2 + ", iLE3=" + iLE3
                + ", iLE4=" + iLE4 + "]";
    }

}
