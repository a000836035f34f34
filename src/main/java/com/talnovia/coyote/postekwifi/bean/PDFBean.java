/*
 * Holds ten int values and one text value for a LabelBean subtype tagged "PDF", with one getter
 * and setter per field and a toString that lists them all. The eleven-argument constructor fills
 * every field in the order they are declared. The no-arg constructor leaves every int at 0 and the
 * text empty. Either way the inherited type field ends up as "PDF".
 */
package com.talnovia.coyote.postekwifi.bean;

public class PDFBean extends LabelBean {

	/**
	 * The ten ints default to 0 and are independent of each other; no setter checks a range or
	 * links one field to another.
	 */
	private int iPDF1 = 0;
	private int iPDF2 = 0;
	private int iPDF3 = 0;
	private int iPDF4 = 0;
	private int iPDF5 = 0;
	private int iPDF6 = 0;
	private int iPDF7 = 0;
	private int iPDF8 = 0;
	private int iPDF9 = 0;
	private int iPDF10 = 0;

	/**
	 * The empty-string default keeps toString from printing "null" for beans built with the no-arg
	 * constructor.
	 */
	private String iPDFS = "";
	
	public PDFBean() {
		this.type = "PDF";
	}
	
	/**
	 * Arguments map by position, iPDF1 to iPDF10 and then the text, so swapping two int arguments
	 * still compiles but stores the values in the wrong fields.
	 */
	public PDFBean(int iPDF1, int iPDF2, int iPDF3, int iPDF4, int iPDF5,
                   int iPDF6, int iPDF7, int iPDF8, int iPDF9, int iPDF10, String iPDFS) {
		// Java runs the implicit LabelBean constructor before this line, so the tag set here
		// replaces any value that constructor gave the type field.
		this.type = "PDF";
		this.iPDF1 = iPDF1;
		this.iPDF2 = iPDF2;
		this.iPDF3 = iPDF3;
		this.iPDF4 = iPDF4;
		this.iPDF5 = iPDF5;
		this.iPDF6 = iPDF6;
		this.iPDF7 = iPDF7;
		this.iPDF8 = iPDF8;
		this.iPDF9 = iPDF9;
		this.iPDF10 = iPDF10;
		this.iPDFS = iPDFS;
	}

	public int getiPDF1() {
		return iPDF1;
	}

	public void setiPDF1(int iPDF1) {
		this.iPDF1 = iPDF1;
	}

	public int getiPDF2() {
		return iPDF2;
	}

	public void setiPDF2(int iPDF2) {
		this.iPDF2 = iPDF2;
	}

	public int getiPDF3() {
		return iPDF3;
	}

	public void setiPDF3(int iPDF3) {
		this.iPDF3 = iPDF3;
	}

	public int getiPDF4() {
		return iPDF4;
	}

	public void setiPDF4(int iPDF4) {
		this.iPDF4 = iPDF4;
	}

	public int getiPDF5() {
		return iPDF5;
	}

	public void setiPDF5(int iPDF5) {
		this.iPDF5 = iPDF5;
	}

	public int getiPDF6() {
		return iPDF6;
	}

	public void setiPDF6(int iPDF6) {
		this.iPDF6 = iPDF6;
	}
	
	public int getiPDF7() {
		return iPDF7;
	}

	public void setiPDF7(int iPDF7) {
		this.iPDF7 = iPDF7;
	}

	public int getiPDF8() {
		return iPDF8;
	}

	public void setiPDF8(int iPDF8) {
		this.iPDF8 = iPDF8;
	}

	public int getiPDF9() {
		return iPDF9;
	}

	public void setiPDF9(int iPDF9) {
		this.iPDF9 = iPDF9;
	}

	public int getiPDF10() {
		return iPDF10;
	}

	public void setiPDF10(int iPDF10) {
		this.iPDF10 = iPDF10;
	}

	public String getiPDFS() {
		return iPDFS;
	}

	public void setiPDFS(String iPDFS) {
		this.iPDFS = iPDFS;
	}
	
	@Override
	public String toString() {
		// For a no-arg bean this prints "PDFBean [iPDF1=0, iPDF2=0, ... iPDF10=0, iPDFS=]", with
		// every int at 0 and nothing after the final equals sign.
		return "PDFBean [iPDF1=" + iPDF1 + ", iPDF2=" + iPDF2 + ", iPDF3="
				+ iPDF3 + ", iPDF4=" + iPDF4 + ", iPDF5=" + iPDF5 + ", iPDF6="
				+ iPDF6 + ", iPDF7=" + iPDF7 + ", iPDF8=" + iPDF8 + ", iPDF9="
				+ iPDF9 + ", iPDF10=" + iPDF10 + ", iPDFS=" + iPDFS + "]";
	}

}
