/*
 * Lists the audit states a workflow record can hold, each with a display label, a type code equal
 * to the constant's name and a numeric string value (0–4 and 7).
 */
package com.galnovex.util.workflow.type;

/**
 *@ClassName：AuditStatusEnum
 *@Description：审批状态
 */
public enum AuditStatusEnum{
	SAVE("已保存","SAVE","0"),SUBMIT("已提交","SUBMIT","1"),AUDIT_HANDLE("审批中","AUDIT_HANDLE","2"),AUDIT("审批完成","AUDIT","3"),OVER("已终止","OVER","4"),REJECT("审批退回","REJECT","7");
	
	private String name;
	private String type;
	private String value;
	
	
	private AuditStatusEnum(String _name, String _type, String _value) {
		this.name = _name;
		this.type = _type;
		this.value = _value;
	}

	public String getName() {
		return name;
	}

	/**
	 * Enum constants are single shared instances, so these setters change the label, type or value
	 * for every user of the constant.
	 */
	public void setName(String name) {
		this.name = name;
	}

	

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	

}
