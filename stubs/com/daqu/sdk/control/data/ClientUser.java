// Stand-in for the billing and sign-in SDK's client data; the SDK jar brings the real one.
package com.daqu.sdk.control.data;

public class ClientUser {
	public String appId = "", appVersion;
	public int projectId, localProvinceId, localCityId;

	public String getAppId() { return appId; }
	public int getProjectId() { return projectId; }
	public int getLocalProvinceId() { return localProvinceId; }
	public int getLocalCityId() { return localCityId; }
	public String getAppVersion() { return appVersion; }
}
