// Stand-in for the billing and sign-in SDK's popup settings; the SDK jar brings the real one.
package com.daqu.sdk.control.data;

public class PopupEntity {
	private final String data;

	public PopupEntity(String data) { this.data = data; }
	public String getData() { return data; }
}
