/*
 * Holds nine int values and one text value for a LabelBean subtype tagged "QR", with one getter
 * and setter per field and a toString for display. Both constructors set the inherited type field
 * to "QR". The ten-argument constructor also fills every field in the order they are declared.
 */
package com.talnovia.coyote.postekwifi.bean;

public class QRBean extends LabelBean {
	
	private int iQR1 = 0;
	private int iQR2 = 0;
	private int iQR3 = 0;
	private int iQR4 = 0;
	private int iQR5 = 0;
	private int iQR6 = 0;
	private int iQR7 = 0;
	private int iQR8 = 0;
	private int iQR9 = 0;
	/**
	 * Unlike the ints, which default to 0, the text defaults to an empty string, so a bean from
	 * the no-arg constructor prints "iQRS=" rather than "iQRS=null".
	 */
	private String iQRS = "";
	
	public QRBean(){
		this.type = "QR";
	}
	
	public QRBean(int iQR1, int iQR2, int iQR3, int iQR4, int iQR5,
			int iQR6, int iQR7, int iQR8, int iQR9, String iQRS) {
		// This explicit call does the same as the implicit one the other beans rely on:
		// LabelBean's no-arg constructor runs first, and the type set on the next line replaces
		// whatever it assigned.
		super();
		this.type = "QR";
		this.iQR1 = iQR1;
		this.iQR2 = iQR2;
		this.iQR3 = iQR3;
		this.iQR4 = iQR4;
		this.iQR5 = iQR5;
		this.iQR6 = iQR6;
		this.iQR7 = iQR7;
		this.iQR8 = iQR8;
		this.iQR9 = iQR9;
		this.iQRS = iQRS;
	}

	public int getiQR1() {
		return iQR1;
	}

	public void setiQR1(int iQR1) {
		this.iQR1 = iQR1;
	}

	public int getiQR2() {
		return iQR2;
	}

	public void setiQR2(int iQR2) {
		this.iQR2 = iQR2;
	}

	public int getiQR3() {
		return iQR3;
	}

	public void setiQR3(int iQR3) {
		this.iQR3 = iQR3;
	}

	public int getiQR4() {
		return iQR4;
	}

	public void setiQR4(int iQR4) {
		this.iQR4 = iQR4;
	}

	public int getiQR5() {
		return iQR5;
	}

	public void setiQR5(int iQR5) {
		this.iQR5 = iQR5;
	}

	public int getiQR6() {
		return iQR6;
	}

	public void setiQR6(int iQR6) {
		this.iQR6 = iQR6;
	}

	public int getiQR7() {
		return iQR7;
	}

	public void setiQR7(int iQR7) {
		this.iQR7 = iQR7;
	}

	public int getiQR8() {
		return iQR8;
	}

	public void setiQR8(int iQR8) {
		this.iQR8 = iQR8;
	}

	public int getiQR9() {
		return iQR9;
	}

	public void setiQR9(int iQR9) {
		this.iQR9 = iQR9;
	}

	public String getiQRS() {
		return iQRS;
	}

	public void setiQRS(String iQRS) {
		this.iQRS = iQRS;
	}

	@Override
	public String toString() {
		// Example: new QRBean(1, 2, 3, 4, 5, 6, 7, 8, 9, "S") prints the nine ints in order and
		// ends with "iQRS=S]".
		return "QRBean [iQR1=" + iQR1 + ", iQR2=" + iQR2 + ", iQR3=" + iQR3
				+ ", iQR4=" + iQR4 + ", iQR5=" + iQR5 + ", iQR6=" + iQR6
				+ ", iQR7=" + iQR7 + ", iQR8=" + iQR8 + ", iQR9=" + iQR9
				+ ", iQRS=" + iQRS + "]";
	}

}
