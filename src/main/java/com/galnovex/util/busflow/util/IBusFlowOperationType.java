/*
 * Holds the five operation names that BusFlowRestClient passes to HttpSend.sendJson as string
 * literals.
 */
package com.galnovex.util.busflow.util;

public interface IBusFlowOperationType
{
  public static final String START_TASK = "startTask";
  public static final String RUN_TASK = "runTask";
  public static final String HANDLE_TASK = "handleTask";
  public static final String CLOSE_TASK = "closeTask";
  public static final String CLOSE_HANDLE_NEED = "closeHandleNeed";
}
