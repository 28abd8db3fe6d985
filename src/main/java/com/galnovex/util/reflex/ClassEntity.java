package com.galnovex.util.reflex;

import com.galnovex.util.reflex.Field.FieldEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 对象的属性反射
 */
public class ClassEntity {
	private Map<String, FieldEntity> filedMap = new HashMap<String, FieldEntity>();

	public ClassEntity(Object object) {
		for (java.lang.reflect.Field field : object.getClass().getDeclaredFields()) {
			filedMap.put(field.getName(), new FieldEntity(field, object));
		}
	}

	public FieldEntity findFiled(String name) {
		return filedMap.get(name);
	}

	public Map<String, FieldEntity> findFiledMap() {
		return filedMap;
	}
}
