package com.talnovia.coyote.postekwifi.bean;

/**
 * Base of the label element beans. Each subclass sets type to its command tag ("T", "B", "QR",
 * ...), and printLastLabel dispatches on getType() to cast the bean back.
 */
public class LabelBean {

	protected String type;

	public String getType() {
		return type;
	}
}
