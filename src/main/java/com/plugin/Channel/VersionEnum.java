/*
 * Build variants, each carrying an integer code; toInt returns it, toString returns it as text,
 * and BlendIAP reports it as the logo index.
 */
package com.plugin.Channel;

public enum VersionEnum { 
	yuanban(0), 
	zhengba(1),
	jingji(2),
	huaijiu(3),
	jindian(4),
	sandi(5),
	zhandou(6),
	ruyi(7);

	@Override 
	public String toString() {
		return String.valueOf(this.nCode);
	}
	
	int nCode;
	private VersionEnum(int _nCode) {
		this.nCode = _nCode;
	}
	
	public int toInt()
	{
		return nCode;
	}
};
