/*
 * Holds six ints, one String and one boolean in a standalone bean that, unlike the classes around
 * it, does not extend LabelBean and sets no type tag. Values come from the field defaults or the
 * eight-argument constructor and change only through the setters.
 */
package com.talnovia.coyote.postekwifi.bean;

public class MessageBean {

	 /**
	  * These defaults apply only to the no-arg constructor: iS 4, iH 10, iZ "T", and every other
	  * field zero or false. The eight-argument constructor replaces all of them at once.
	  */
	 private int iS = 4;
	 private int iH = 10;
	 private String iZ = "T";
	 private int iq = 0;
	 private int iQ1 = 0;
	 private int iQ2 = 0;
	 private int iQ3 = 0;
	 private boolean iQ4 = false;
	 
	 public MessageBean() {}
	
	public MessageBean(int iS, int iH, String iZ, int iq, int iQ1, int iQ2, int iQ3, boolean iQ4){
		this.iS = iS;
		this.iH = iH;
		this.iZ = iZ;
		this.iq = iq;
		this.iQ1 = iQ1;
		this.iQ2 = iQ2;
		this.iQ3 = iQ3;
		this.iQ4 = iQ4;
	}
	
	
	
	public int getiS() {
		return iS;
	}
	public void setiS(int iS) {
		this.iS = iS;
	}
	public int getiH() {
		return iH;
	}
	public void setiH(int iH) {
		this.iH = iH;
	}
	/**
	 * getiq and setiq use the lowercase iq field, which is separate from iQ1 to iQ3 despite the
	 * similar names, so keep the case when editing.
	 */
	public int getiq() {
		return iq;
	}
	public void setiq(int iq) {
		this.iq = iq;
	}
	public int getiQ1() {
		return iQ1;
	}
	public void setiQ1(int iQ1) {
		this.iQ1 = iQ1;
	}
	public int getiQ2() {
		return iQ2;
	}
	public void setiQ2(int iQ2) {
		this.iQ2 = iQ2;
	}
	public int getiQ3() {
		return iQ3;
	}
	public void setiQ3(int iQ3) {
		this.iQ3 = iQ3;
	}
	public String getiZ() {
		return iZ;
	}
	public void setiZ(String iZ) {
		this.iZ = iZ;
	}
	public boolean getiQ4() {
		return iQ4;
	}
	public void setiQ4(boolean iQ4) {
		this.iQ4 = iQ4;
	}

	@Override
    public String toString() {
        // With the defaults this prints "MessageBean [iS=4, iH=10, iZ=T, iq=0, iQ1=0, iQ2=0,
        // iQ3=0, iQ4=false]".
        return "MessageBean [iS=" + iS + ", iH=" + iH + ", iZ=" + iZ + ", iq="
                + iq + ", iQ1=" + iQ1 + ", iQ2=" + iQ2 + ", iQ3=" + iQ3
                + ", iQ4=" + iQ4 + "]";
    }
}
