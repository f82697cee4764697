// Stand-in for the billing and sign-in SDK's result callback; the SDK jar brings the real one.
package com.daqu.sdk.control;

public interface ISDKResultCallBack {
	void doCancel(String paycode);

	void doFail(String paycode, String error);

	void doSuccess(String paycode);

	void doConfigSuccess();
}
