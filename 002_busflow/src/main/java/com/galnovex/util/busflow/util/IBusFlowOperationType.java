package com.galnovex.util.busflow.util;

/**
 * BusFlowRestClient sends these same strings as literals; keep both equal.
 */
public interface IBusFlowOperationType {
	
	 public static final String START_TASK = "startTask";//启动流程

	 public static final String RUN_TASK = "runTask";//重跑流程
	 	 
	 public static final String HANDLE_TASK = "handleTask";//流程处理
	 
	 public static final String CLOSE_TASK = "closeTask";//关闭流程

}
