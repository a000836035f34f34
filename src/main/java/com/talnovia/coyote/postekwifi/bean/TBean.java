/*
 * Holds five int values, two char values and one text value for a LabelBean subtype tagged "T",
 * with one getter and setter per field and a toString for display. Both constructors set the
 * inherited type field to "T".
 */
package com.talnovia.coyote.postekwifi.bean;

public class TBean extends LabelBean {

	private int iT1 = 0;
	private int iT2 = 0;
	private int iT3 = 0;
	/**
	 * iT4 is a char whose default is the digit character '0' (code 48), not the int 0, so compare
	 * it with '0'; iT7 defaults to the letter 'N'.
	 */
	private char iT4 = '0';
	private int iT5 = 0;
	private int iT6 = 0;
	private char iT7 = 'N';
	private String iTS = "";
	
	public TBean() {
		this.type = "T";
	}
	
	public TBean(int iT1, int iT2, int iT3, char iT4, int iT5,
				 int iT6, char iT7, String iTS) {
		this.type = "T";
		this.iT1 = iT1;
		this.iT2 = iT2;
		this.iT3 = iT3;
		this.iT4 = iT4;
		this.iT5 = iT5;
		this.iT6 = iT6;
		this.iT7 = iT7;
		this.iTS = iTS;
	}

	public int getiT1() {
		return iT1;
	}

	public void setiT1(int iT1) {
		this.iT1 = iT1;
	}

	public int getiT2() {
		return iT2;
	}

	public void setiT2(int iT2) {
		this.iT2 = iT2;
	}

	public int getiT3() {
		return iT3;
	}

	public void setiT3(int iT3) {
		this.iT3 = iT3;
	}

	public char getiT4() {
		return iT4;
	}

	public void setiT4(char iT4) {
		this.iT4 = iT4;
	}

	public int getiT5() {
		return iT5;
	}

	public void setiT5(int iT5) {
		this.iT5 = iT5;
	}

	public int getiT6() {
		return iT6;
	}

	public void setiT6(int iT6) {
		this.iT6 = iT6;
	}
	
	
	
	public char getiT7() {
		return iT7;
	}

	public void setiT7(char iT7) {
		this.iT7 = iT7;
	}

	public String getiTS() {
		return iTS;
	}

	public void setiTS(String iTS) {
		this.iTS = iTS;
	}

	@Override
	public String toString() {
		// The char fields print as characters, so a no-arg bean gives "TBean [iT1=0, iT2=0, iT3=0,
		// iT4=0, iT5=0, iT6=0, iT7=N, iTS=]".
		return "TBean [iT1=" + iT1 + ", iT2=" + iT2 + ", iT3=" + iT3 + ", iT4="
				+ iT4 + ", iT5=" + iT5 + ", iT6=" + iT6 + ", iT7=" + iT7
				+ ", iTS=" + iTS + "]";
	}

	
}
