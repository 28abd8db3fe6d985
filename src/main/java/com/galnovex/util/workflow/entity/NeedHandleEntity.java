/*
 * Carries one workflow pending-task record as a plain mutable bean, each private field exposed
 * only through a matching getter and setter. There is no constructor logic, validation or default
 * value, so every field stays null until its setter is called. Apart from the two Timestamp
 * fields, every value is held as a String, so any parsing, comparison or range check falls to the
 * code that reads the bean.
 */
package com.galnovex.util.workflow.entity;

import java.sql.Timestamp;

/**
 * 待办对象
 *
 */
public class NeedHandleEntity {
	/**
	 * Nothing here generates, checks or compares the id, and no equals or hashCode is defined, so
	 * two beans with the same id are still different objects.
	 */
	private String id;
	/** 标题 */
	private String title;
	/** 业务消息 */
	private String bus_message;
	/** 制单人审核意见 */
	private String audit_message;

	/**
	 * The user id and user name are set separately, and nothing keeps the pair consistent when
	 * only one of them changes.
	 */
	private String need_user_id;
	private String need_user_name;

	/**
	 * State and step are free-form Strings; the bean accepts any value, including null and empty,
	 * and holds no list of allowed values.
	 */
	private String need_state;
	private String need_step;
	/**
	 * The process id, node id, process code and the later need_process_ins_id are independent
	 * fields, and setting one never updates the others.
	 */
	private String need_process_id;
	private String need_node_id;
	private String need_process_code;

	/**
	 * need_mark and serial_number are plain Strings with no format enforced here, and
	 * serial_number has no link to task_serial.
	 */
	private String need_mark;
	private String serial_number;

	/**
	 * java.sql.Timestamp keeps nanosecond precision and maps to SQL TIMESTAMP through JDBC;
	 * nothing checks that the end time is after the start time.
	 */
	private Timestamp need_start_time;
	private Timestamp need_end_time;

	/** 业务ID */
	private String bus_id;

	/**
	 * ower_group and next_ower_group are separate Strings, so moving a task on does not copy one
	 * into the other.
	 */
	private String ower_group;

	/** Token码 */
	private String token;

	/** 找到业务的地址 */
	private String visit_bus_url;

	/** 下一个执行人 员工编码 */
	private String next_users;

	/** 公司编码 */
	private String company;

	/**
	 * task_operation and task_operation_name are stored apart, and nothing derives the name from
	 * the operation code.
	 */
	private String task_operation;

	private String task_operation_name;

	/** 序列号 */
	private String task_serial;

	/** 流程实例ID */
	private String need_process_ins_id;
	
	/** 下一节点的权限组 */
	private String next_ower_group;

	/** 待办名称 */
	private String task_name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The getter and setter names keep the field underscores, so JavaBean introspection sees
	 * properties such as bus_message rather than camel-case names.
	 */
	public String getBus_message() {
		return bus_message;
	}

	public void setBus_message(String bus_message) {
		this.bus_message = bus_message;
	}

	public String getAudit_message() {
		return audit_message;
	}

	public void setAudit_message(String audit_message) {
		this.audit_message = audit_message;
	}

	public String getNeed_user_id() {
		return need_user_id;
	}

	public void setNeed_user_id(String need_user_id) {
		this.need_user_id = need_user_id;
	}

	public String getNeed_user_name() {
		return need_user_name;
	}

	public void setNeed_user_name(String need_user_name) {
		this.need_user_name = need_user_name;
	}

	public String getNeed_state() {
		return need_state;
	}

	public void setNeed_state(String need_state) {
		this.need_state = need_state;
	}

	public String getNeed_step() {
		return need_step;
	}

	public void setNeed_step(String need_step) {
		this.need_step = need_step;
	}

	public String getNeed_process_id() {
		return need_process_id;
	}

	public void setNeed_process_id(String need_process_id) {
		this.need_process_id = need_process_id;
	}

	public String getNeed_node_id() {
		return need_node_id;
	}

	public void setNeed_node_id(String need_node_id) {
		this.need_node_id = need_node_id;
	}

	public String getNeed_process_code() {
		return need_process_code;
	}

	public void setNeed_process_code(String need_process_code) {
		this.need_process_code = need_process_code;
	}

	public String getNeed_mark() {
		return need_mark;
	}

	public void setNeed_mark(String need_mark) {
		this.need_mark = need_mark;
	}

	public String getSerial_number() {
		return serial_number;
	}

	public void setSerial_number(String serial_number) {
		this.serial_number = serial_number;
	}

	public Timestamp getNeed_start_time() {
		return need_start_time;
	}

	/**
	 * The setter stores the caller's Timestamp reference without copying it, and Timestamp is
	 * mutable, so later changes the caller makes show through this bean.
	 */
	public void setNeed_start_time(Timestamp need_start_time) {
		this.need_start_time = need_start_time;
	}

	public Timestamp getNeed_end_time() {
		return need_end_time;
	}

	/**
	 * The same shared-reference rule holds for the end time.
	 */
	public void setNeed_end_time(Timestamp need_end_time) {
		this.need_end_time = need_end_time;
	}

	public String getBus_id() {
		return bus_id;
	}

	public void setBus_id(String bus_id) {
		this.bus_id = bus_id;
	}

	public String getOwer_group() {
		return ower_group;
	}

	public void setOwer_group(String ower_group) {
		this.ower_group = ower_group;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getVisit_bus_url() {
		return visit_bus_url;
	}

	public void setVisit_bus_url(String visit_bus_url) {
		this.visit_bus_url = visit_bus_url;
	}

	public String getNext_users() {
		return next_users;
	}

	public void setNext_users(String next_users) {
		this.next_users = next_users;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getTask_operation() {
		return task_operation;
	}

	public void setTask_operation(String task_operation) {
		this.task_operation = task_operation;
	}

	public String getTask_serial() {
		return task_serial;
	}

	public void setTask_serial(String task_serial) {
		this.task_serial = task_serial;
	}

	public String getNeed_process_ins_id() {
		return need_process_ins_id;
	}

	public void setNeed_process_ins_id(String need_process_ins_id) {
		this.need_process_ins_id = need_process_ins_id;
	}

	public String getTask_operation_name() {
		return task_operation_name;
	}

	public void setTask_operation_name(String task_operation_name) {
		this.task_operation_name = task_operation_name;
	}

	public String getNext_ower_group() {
		return next_ower_group;
	}

	public void setNext_ower_group(String next_ower_group) {
		this.next_ower_group = next_ower_group;
	}

	public String getTask_name() {
		return task_name;
	}

	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}
}
