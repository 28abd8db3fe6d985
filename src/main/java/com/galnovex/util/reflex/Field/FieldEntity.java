/*
 * Pairs a reflective field with the object it belongs to and reads or writes that field's value on
 * that object. Access checks are switched off in the constructor so that private fields work.
 */
package com.galnovex.util.reflex.Field;

import java.lang.reflect.Field;

/**
 * 对象的一个属性
 */
public class FieldEntity {
	private Field field;
	private Object object;

	public FieldEntity(Field field, Object object) {
		field.setAccessible(true);
		this.field = field;
		this.object = object;
	}

	public Field getField() {
		return field;
	}

	public Object getValue() {
		try {
			// Access errors are rethrown unchecked; setAccessible in the constructor normally
			// prevents them.
			return field.get(object);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Despite the name, this stores value into the field of the bound object; the bound object
	 * itself stays the same.
	 */
	public void setObject(Object value) {
		try {
			field.set(object, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
