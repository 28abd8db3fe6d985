package com.galnovex.util.workflow.util;

import com.galnovex.util.reflex.ClassEntity;
import com.galnovex.util.reflex.Field.FieldEntity;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

public class MapRoEntityChange<T> {

	/**
	 * Copies map values into the fields of t and returns the same t. A null map leaves t
	 * unchanged.
	 */
	public T mapToEntity(T t, Map<String, Object> dataMap) {
		ClassEntity classEntity = new ClassEntity(t);
		if (dataMap != null) {
			FieldEntity fieldEntity;
			for (String filedName : dataMap.keySet()) {
				// Keys are lowercased before the field lookup.
				fieldEntity = classEntity.findFiled(filedName.toLowerCase());
				if (fieldEntity != null) {
					// String fields take toString() of any non-null value, and null values never
					// overwrite a field.
					if (fieldEntity.getField().getType().equals(String.class)) {
						if (dataMap.get(filedName) != null) {
							fieldEntity.setObject(dataMap.get(filedName).toString());
						}
						continue;
					}
					// Other fields are set only on an exact class match, so an Integer value never
					// fills an int field.
					if (dataMap.get(filedName) != null
							&& fieldEntity.getField().getType().equals(dataMap.get(filedName).getClass())) {
						fieldEntity.setObject(dataMap.get(filedName));
					}
				}
			}
			return t;
		} else {
			return t;

		}

	}

	// 把实体类中非空的字符串属性保存到Map中，键为大写的属性名
	public Map<String, Object> entityToMap(T t) {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		ClassEntity classEntity = new ClassEntity(t);
		for (String filedName : classEntity.findFiledMap().keySet()) {
			if (classEntity.findFiled(filedName).getValue() != null
					&& classEntity.findFiled(filedName).getValue().getClass().equals(String.class)
					&& !"".equals(classEntity.findFiled(filedName).getValue())) {
				dataMap.put(filedName.toUpperCase(), classEntity.findFiled(filedName).getValue());
			}
		}
		return dataMap;
	}
	
	public JSONObject entityToJson(T t){
		JSONObject json = new JSONObject();
		json.putAll(entityToMap(t));
		return json;
	}
	

}
