/*
 * Data holder for a label element whose inherited type tag is "B": eight parameters iB1 to iB8 and
 * the string iBS, each with a getter and setter that do no checks on the values.
 */
package com.talnovia.coyote.postekwifi.bean;

public class BBean extends LabelBean {
    /**
     * Defaults used by the no-argument constructor: 0 for the ints, "" for the strings and 'N' for
     * iB8.
     */
    private int iB1 = 0;
    private int iB2 = 0;
    private int iB3 = 0;
    private String iB4 = "";
    private int iB5 = 0;
    private int iB6 = 0;
    private int iB7 = 0;
    private char iB8 = 'N';
    private String iBS = "";

    /**
     * Leaves every field at its default and only sets the type tag.
     */
    public BBean() {

        type = "B";
    }

    /**
     * Takes the nine values in field order and stores them as given; a null string argument is
     * kept as null.
     */
    public BBean(int iB1, int iB2, int iB3, String iB4, int iB5, int iB6,
                 int iB7, char iB8, String iBS) {
        super();
        type = "B";
        this.iB1 = iB1;
        this.iB2 = iB2;
        this.iB3 = iB3;
        this.iB4 = iB4;
        this.iB5 = iB5;
        this.iB6 = iB6;
        this.iB7 = iB7;
        this.iB8 = iB8;
        this.iBS = iBS;
    }

    public int getiB1() {
        return iB1;
    }

    public void setiB1(int iB1) {
        this.iB1 = iB1;
    }

    public int getiB2() {
        return iB2;
    }

    public void setiB2(int iB2) {
        this.iB2 = iB2;
    }

    public int getiB3() {
        return iB3;
    }

    public void setiB3(int iB3) {
        this.iB3 = iB3;
    }

    public String getiB4() {
        return iB4;
    }

    public void setiB4(String iB4) {
        this.iB4 = iB4;
    }

    public int getiB5() {
        return iB5;
    }

    public void setiB5(int iB5) {
        this.iB5 = iB5;
    }

    public int getiB6() {
        return iB6;
    }

    public void setiB6(int iB6) {
        this.iB6 = iB6;
    }

    public int getiB7() {
        return iB7;
    }

    public void setiB7(int iB7) {
        this.iB7 = iB7;
    }

    public char getiB8() {
        return iB8;
    }

    public void setiB8(char iB8) {
        this.iB8 = iB8;
    }

    public String getiBS() {
        return iBS;
    }

    public void setiBS(String iBS) {
        this.iBS = iBS;
    }

    /**
     * Lists every field in declaration order, for example "BBean [iB1=0, iB2=0, ..., iB8=N, iBS=]"
     * for a default instance.
     */
    @Override
    public String toString() {
        return "BBean [iB1=" + iB1 + ", iB2=" + iB2 + ", iB3=" + iB3
                + ", iB4=" + iB4 + ", iB5=" + iB5 + ", iB6=" + iB6 + ", iB7="
                + iB7 + ", iB8=" + iB8 + ", iBS=" + iBS + "]";
    }

}
