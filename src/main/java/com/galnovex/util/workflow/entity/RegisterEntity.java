/*
 * Holder of an application key, node code and tenant code. It declares only getters, so nothing in
 * this class fills the fields.
 */
package com.galnovex.util.workflow.entity;

/**
 * 流程注册对象
 */
public class RegisterEntity {
	private String app_key;
	private String node_code;
	private String tenant_code;

	public String getApp_key() {
		return app_key;
	}

	public String getNode_code() {
		return node_code;
	}

	public String getTenant_code() {
		return tenant_code;
	}
}
