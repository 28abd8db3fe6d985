/*
 * Wraps a json-lib JSONObject that carries a reply in three keys: RETURN_STATE, message and
 * RETURN_DATA. The append methods write one key each and return this, so calls chain, and the find
 * methods read the same keys back. isSuccess compares the state with the SUCCESS constant from
 * IRetrunParams.
 */
package com.galnovex.util.workflow.entity;

import com.galnovex.util.workflow.http.util.IRetrunParams;

import net.sf.json.JSONObject;

public class ReturnJsonEntity implements IRetrunParams{
	private JSONObject  returnJson = new JSONObject ();
	public ReturnJsonEntity(){//初始化
		appendRetrunData(null)
		.appendRetrunMessage("")
		.appendRetrunState("");//初始化参数
	}
	/**借鉴  RETURN_DATA RETURN_STATE */
	public ReturnJsonEntity(JSONObject  returnJson)
	{
		// The given object is stored, not copied, so later append calls change the caller's
		// JSONObject as well.
		this.returnJson=returnJson;
	}
	
	public ReturnJsonEntity init(String jsonString){
		// Replaces the whole wrapped object, so any values appended before init are lost.
		returnJson = JSONObject.fromObject(jsonString);
		return this;
	}
	
	/**返回 Json字符串*/
	public  String findJsonString(){
		 return returnJson.toString();
	}
	
	/**追加返回状态*/
	public ReturnJsonEntity appendRetrunState(String returnState){
		returnJson.put("RETURN_STATE", returnState);
		return this;
	}
	/**追加返回文字*/
	public ReturnJsonEntity appendRetrunMessage(String message){
		returnJson.put("message", message);
		return this;
	}
	/**追加返回数据*/
	public ReturnJsonEntity appendRetrunData(Object returnData){
		
		returnJson.put("RETURN_DATA", returnData);
		return this;
	}
	
	/** 100 是成功 ，成功为true*/
	public boolean isSuccess(){
		// The constant is the receiver of equals, so a null state returns false instead of
		// throwing.
		if(SUCCESS.equals(findReturnState())){
			return true;
		}
		return false;
	}
	public String findReturnState(){
		return returnJson.getString("RETURN_STATE");
	}
	public String findReturnMessage(){
		return returnJson.getString("message");
	}
	
	public Object findReturnDataObject(){
		return returnJson.get("RETURN_DATA");
	}
	
	public String findReturnDataString(){
		// getString reads the data as text, while findReturnDataObject above returns the raw value
		// through get.
		return returnJson.getString("RETURN_DATA");
	}
	
	@Override
	public String toString() {
		return findJsonString();
	}
}
