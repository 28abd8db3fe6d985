/*
 * Unchecked workflow exception that carries only a message; the tests expect it from
 * HttpSendUtil.findClientUrl when it is given a null map.
 */
package com.galnovex.util.workflow.exect;

/**
 * 工作流异常
 */
public class WorkFlowException extends RuntimeException {

	public WorkFlowException(String message) {
		super(message);
	}
}
