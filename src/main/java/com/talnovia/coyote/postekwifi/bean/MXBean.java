/*
 * Holds four int values and one text value for a LabelBean subtype tagged "MX", with one getter
 * and setter per field and a toString for display; no value is checked or derived from another.
 */
package com.talnovia.coyote.postekwifi.bean;

public class MXBean extends LabelBean {
	private int iMX1 = 0;
	private int iMX2 = 0;
	private int iMX3 = 0;
	private int iMX4 = 0;
	/**
	 * The text defaults to an empty string, so a bean from the no-arg constructor prints "iMXS="
	 * with nothing after it; the five-argument constructor or the setter can still store null,
	 * which toString prints as "null".
	 */
	private String iMXS = "";
	
	/**
	 * Both constructors set the inherited type field to "MX", so the tag is the same whichever
	 * constructor builds the bean.
	 */
	public MXBean(){
		this.type = "MX";
	}
	
	public MXBean(int iMX1, int iMX2, int iMX3, int iMX4, String iMXS){
		this.type = "MX";
		this.iMX1 = iMX1;
		this.iMX2 = iMX2;
		this.iMX3 = iMX3;
		this.iMX4 = iMX4;
		this.iMXS = iMXS;
	}
	
	public int getiMX1() {
		return iMX1;
	}
	public void setiMX1(int iMX1) {
		this.iMX1 = iMX1;
	}
	public int getiMX2() {
		return iMX2;
	}
	public void setiMX2(int iMX2) {
		this.iMX2 = iMX2;
	}
	public int getiMX3() {
		return iMX3;
	}
	public void setiMX3(int iMX3) {
		this.iMX3 = iMX3;
	}
	public int getiMX4() {
		return iMX4;
	}
	public void setiMX4(int iMX4) {
		this.iMX4 = iMX4;
	}
	public String getiMXS() {
		return iMXS;
	}
	public void setiMXS(String iMXS) {
		this.iMXS = iMXS;
	}
	
	@Override
    public String toString() {
        // Example: new MXBean(1, 2, 3, 4, "A") gives "MXBean [iMX1=1, iMX2=2, iMX3=3, iMX4=4,
        // iMXS=A]"; the inherited type field is not part of the output.
        return "MXBean [iMX1=" + iMX1 + ", iMX2=" + iMX2 + ", iMX3=" + iMX3 + ", iMX4="
                + iMX4 + ", iMXS=" + iMXS + "]";
    }
}
