/*
 * Each constant pairs a short title with a String.format template whose %s slots are filled by
 * PromptMessageUtil.findMessage, which uses replaceLength to pad missing values. The constants are
 * shared singletons, so each setter changes the text for every caller in the JVM. setMessage
 * leaves replaceLength as it was computed from the original template.
 */
package com.galnovex.util.workflow.type;

public enum PromptMessageEnum {
	NOT_FIND_BPMN("部署失败","没有找到  %s 相关部署BPMN信息"),
	JSON_FROMOBJECT("转换失败","JSON数据转换失败！%s,%s"),
	JSON_DATA_MAP_NULL("数据有误","%s信息数据信息为空！"),
	
	CLIENT_SEND_ERROR("请求失败","调动审批流服务失败！%s"),
	CLIENT_SUBMIT_NO_REGISE("注册失败","应用编码[%s],流程编码[%s],租户编码[%s],没有注册相关流程!"),
	/**
	 * This template has four slots, so replaceLength is 5 and findMessage pads the values to four.
	 */
	CLIENT_SUBMIT_NO_RUN_DEP("部署失败","应用编码[%s],流程编码[%s],租户编码[%s],没有部署相关流程 !%s"),
	CLIENT_FIND_USER_ERROR("人员获取失败","%s"),
	CLIENT_FIND_USER_NULL_ERROR("没有获取人员","岗位信息%s"),
	CLIENT_SELECT_USER_ERROR("人员查询失败","%s"),
	CLIENT_HANDLE_BUS_ERROR("业务处理失败","%s"),
	
	WORK_FLOW_REJECT("退回发起人","%s"),
	WORK_FLOW_HANDLE_BUS_ERROR("业务处理失败","%s"),
	WORK_FLOW_FIND_USER_ERROR("人员获取失败","%s");
	
	
	private String title;
	private String message;
	private int replaceLength;
	private PromptMessageEnum(String _title,String _message){
		this.title =_title;
		this.message = _message;
		// replaceLength counts the pieces left after splitting on "%s", trailing empty pieces
		// kept, so one more than the placeholders. CLIENT_SUBMIT_NO_REGISE gives four pieces, and
		// "岗位信息%s" gives two.
		this.replaceLength = _message.split("%s", -1).length;
	
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public int getReplaceLength() {
		return replaceLength;
	}
	public void setReplaceLength(int replaceLength) {
		this.replaceLength = replaceLength;
	}
	
	
	
}
