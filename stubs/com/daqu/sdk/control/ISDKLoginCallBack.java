// Stand-in for the billing and sign-in SDK's login callback; the SDK jar brings the real one.
package com.daqu.sdk.control;

public interface ISDKLoginCallBack {
	void result(int type, Object loginResult, String errorinfo);
}
