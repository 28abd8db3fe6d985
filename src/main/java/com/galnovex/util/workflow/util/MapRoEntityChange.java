/*
 * Copies values between an object's fields and a map through ClassEntity. Map keys are lowercased
 * before the field lookup, and fields are written back out under uppercased keys, so a round trip
 * keeps only non-empty string fields.
 */
package com.galnovex.util.workflow.util;

import com.galnovex.util.reflex.ClassEntity;
import com.galnovex.util.reflex.Field.FieldEntity;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

public class MapRoEntityChange<T> {

	public T mapToEntity(T t, Map<String, Object> dataMap) {
		ClassEntity classEntity = new ClassEntity(t);
		if (dataMap != null) {
			FieldEntity fieldEntity;
			for (String fieldName : dataMap.keySet()) {
				fieldEntity = classEntity.findField(fieldName.toLowerCase());
				if (fieldEntity != null) {
					// String fields take the text of any non-null value, so a Long 5 becomes "5";
					// a null value leaves the field as it was.
					if (fieldEntity.getField().getType().equals(String.class)) {
						if (dataMap.get(fieldName) != null) {
							fieldEntity.setObject(dataMap.get(fieldName).toString());
						}
						continue;
					}
					// Other fields are filled only when the value's runtime class equals the field
					// type exactly, so an Integer value does not set an int field.
					if (dataMap.get(fieldName) != null
							&& fieldEntity.getField().getType().equals(dataMap.get(fieldName).getClass())) {
						fieldEntity.setObject(dataMap.get(fieldName));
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
		for (String fieldName : classEntity.findFieldMap().keySet()) {
			if (classEntity.findField(fieldName).getValue() != null
					&& classEntity.findField(fieldName).getValue().getClass().equals(String.class)
					&& !"".equals(classEntity.findField(fieldName).getValue())) {
				dataMap.put(fieldName.toUpperCase(), classEntity.findField(fieldName).getValue());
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
