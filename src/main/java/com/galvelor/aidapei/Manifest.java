/*
 * Holds the app's push-message permission name as a constant.
 */
package com.galvelor.aidapei;

public final class Manifest {
	
	//Permission
	public static final class permission {
		public static final java.lang.String JPUSH_MESSAGE="com.galvelor.aidapei.permission.JPUSH_MESSAGE";
	}
	
}
