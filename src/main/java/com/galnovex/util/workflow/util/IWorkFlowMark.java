/*
 * Holds two shared string constants: a return-type marker and an owner-group key.
 */
package com.galnovex.util.workflow.util;

public interface IWorkFlowMark {
	public static String BACK_TYPE ="return";
	public static String OWNER_GROUP="OWNER_GROUP";
}
