/*
 * Spring Boot entry point. Scanning com.galnovex.util picks up components such as
 * SpringContextUtil and the dcmsDAO repository.
 */
package com.galnovex.util.workflow;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 工作流回调服务启动类
 */
@SpringBootApplication(scanBasePackages = "com.galnovex.util")
public class WorkFlowApplication {

	public static void main(String[] args) {
		SpringApplication.run(WorkFlowApplication.class, args);
	}
}
