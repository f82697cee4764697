// Stand-in for the billing and sign-in SDK's settings; the SDK jar brings the real one.
package com.daqu.sdk.control.data;

public class ConfigEntity {
	public int quickPay, buttonType, exitType;

	public int getQuickPay() { return quickPay; }
	public int getButtonType() { return buttonType; }
	public int getExitType() { return exitType; }
}
