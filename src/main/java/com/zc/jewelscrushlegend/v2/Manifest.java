/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.zc.jewelscrushlegend.v2;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE="com.zc.jewelscrushlegend.v2.permission.JPUSH_MESSAGE";
	}
}
