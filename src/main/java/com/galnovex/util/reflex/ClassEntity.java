/*
 * Snapshots the fields declared directly on an object's class into a name-to-FieldEntity map, each
 * entry bound to that object so its value can be read and written by name. Inherited fields are
 * not included, because getDeclaredFields covers only the class itself.
 */
package com.galnovex.util.reflex;

import com.galnovex.util.reflex.Field.FieldEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 对象的属性反射
 */
public class ClassEntity {
	private Map<String, FieldEntity> fieldMap = new HashMap<String, FieldEntity>();

	public ClassEntity(Object object) {
		for (java.lang.reflect.Field field : object.getClass().getDeclaredFields()) {
			fieldMap.put(field.getName(), new FieldEntity(field, object));
		}
	}

	public FieldEntity findField(String name) {
		return fieldMap.get(name);
	}

	/**
	 * Returns the internal map itself, so a caller's changes affect later findField lookups.
	 */
	public Map<String, FieldEntity> findFieldMap() {
		return fieldMap;
	}
}
