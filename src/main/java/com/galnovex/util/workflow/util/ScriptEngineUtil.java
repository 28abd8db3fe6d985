/*
 * Decides whether a workflow condition holds by running it as JavaScript, with each data map entry
 * bound as a script variable.
 */
package com.galnovex.util.workflow.util;

import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

/**
 *@ClassName：ScriptEngineUtil
 *@Description：流程条件表达式判断
 */
public class ScriptEngineUtil {
	public static String MARK="$";

	/**
	 *
	 *@Title：evelForFlow
	 *@param message 表达式信息，为空时返回true，不含"$"时返回false
	 *@param dataMap 数据信息
	 *@return:boolean 操作后结果
	 */
	public static boolean evelForFlow(String message,Map<String,Object> dataMap){
		boolean returnFlag = false;
		if(!WorkFlowUtil.isEmpty(message)){
			// Only text containing $ is evaluated, and every $ is removed first, so "$amount >
			// 100" runs as "amount > 100".
			if(message.indexOf("$")!=-1){
				message = message.replaceAll("[$]", "");
				ScriptEngineManager manager = new ScriptEngineManager();  
				ScriptEngine engine = manager.getEngineByName("js"); 
				initEngineByDataMap(engine,dataMap);
				try {
					// A script error is printed and leaves the result false; a result that is not
					// a boolean fails this cast with an exception.
					returnFlag = (boolean)engine.eval(message);
				} catch (ScriptException e) {
					e.printStackTrace();
				}  
			}
		}else{
			returnFlag = true;
		}
		  
		return returnFlag;
		
	}
	

	/**    
	 *<p>Description: 初始化参数信息</p>    
	 * @param engine    
	 * @param dataMap   
	 */
	private static void initEngineByDataMap(ScriptEngine engine,
			Map<String, Object> dataMap) {
		// Each map key becomes a variable name visible to the expression.
		for (String key : dataMap.keySet()) {
			engine.put(key, dataMap.get(key));
		}
		
	}
	
	
}
