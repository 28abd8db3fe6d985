/*
 * Spring component that stores the application context in a static field when the container hands
 * it over. Code created outside the container, such as AuditUsers, can then fetch beans by name.
 * getBean works only after the container has created this component; before that the field is
 * null.
 */
package com.galnovex.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 持有 Spring 上下文，按名称取 bean
 */
@Component
public class SpringContextUtil implements ApplicationContextAware {
	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		applicationContext = context;
	}

	public static Object getBean(String name) {
		return applicationContext.getBean(name);
	}
}
