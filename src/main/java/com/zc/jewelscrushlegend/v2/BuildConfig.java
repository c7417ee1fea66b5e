package com.zc.jewelscrushlegend.v2;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
