/*
 * Receives workflow callbacks at /workflow/handle. The jsonData request parameter is URL-decoded
 * and parsed, then the call is routed on operation_type to findUser or notityBus. Each handler
 * reads a class name from the JSON, loads it by reflection and checks that it implements the
 * expected interface before creating an instance. IWorkEvent receives task events, and IWorkOwer
 * returns audit users. The result goes back as a state and message through HttpSend.write, and
 * findUser also returns the user map. Any exception thrown inside the try block of handle is
 * turned into an ERROR reply.
 */
package com.galnovex.util.workflow.http.client;

import com.galnovex.util.jdbc.IBaseDao;
import com.galnovex.util.workflow.http.client.notity.IWorkEvent;
import com.galnovex.util.workflow.http.client.user.IWorkOwer;
import com.galnovex.util.workflow.http.util.HttpSend;
import com.galnovex.util.workflow.http.util.IOperationType;
import com.galnovex.util.workflow.http.util.IParams;
import com.galnovex.util.workflow.http.util.IRetrunParams;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工作流HTTP回调
 *
 */

@RestController
@RequestMapping("/workflow")
public class WorkRestController implements IOperationType, IParams {
	@Autowired
	protected IBaseDao dcmsDAO;

	private static Logger logger = LoggerFactory
			.getLogger(WorkRestController.class);
	
	/**回调 统一接口*/

	@RequestMapping("/handle")
	public void handle(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		String jsonString = request.getParameter("jsonData");
		logger.info("###解密前：" + jsonString);
		// getParameter already returns a decoded value, so this is a second decode. If jsonData is
		// absent, decode throws before the try block and the exception leaves handle instead of
		// being written as an ERROR reply.
		jsonString = URLDecoder.decode(jsonString, "UTF-8");
		logger.info("###解密后：" + jsonString);
		String operation_type = request.getParameter("operation_type");
		
		try {
			JSONObject json = JSONObject.fromObject(jsonString);
			
			// A missing operation_type makes the String switch throw NullPointerException, which
			// the catch below turns into an ERROR reply.
			switch (operation_type) {
			case "findUser":// 找人
				findUser(request, response, json);
				return;
			case "notityBus"://业务处理
				notityBus(request, response, json);
				return;
			}
			// Reached only when operation_type matched neither case.
			HttpSend.write(IRetrunParams.ERROR, "没有相关处理类型", response);
		} catch (Exception e) {
			// The reply uses the exception message, which may be null, for example with a
			// NullPointerException.
			HttpSend.write(IRetrunParams.ERROR, e.getMessage(), response);
			e.printStackTrace();
		}

	}

	/** 业务处理 */
	public void notityBus(HttpServletRequest request,
			HttpServletResponse response, JSONObject json)
			throws InterruptedException, IOException, InstantiationException,
			IllegalAccessException {
		// An empty returnMessage means success; each failure branch sets a message, and any
		// non-empty message turns the state into ERROR at the end.
		String returnState = IRetrunParams.SUCCESS;
		String returnMessage = "";
		
		String bus_class = "";
		try {
			bus_class = json.getString("BUS_CLASS");
			// Only ClassNotFoundException is caught in this method. Exceptions from getString or
			// from the event handler propagate to handle, which writes its own ERROR reply.
			if(!"".equals(bus_class)&&bus_class.length()>0){
				String bus_id = json.getString("BUS_ID");
				String nodeCode = json.getString("NODE_CODE");
				String type = json.getString("BUS_HANDLE_TYPE");
				
				// Passing false loads the class without running its static initializers. These run
				// later, when newInstance first uses the class.
				Class<?> clazz = Class.forName(bus_class, false,
						WorkRestController.class.getClassLoader());
				// The interface check comes before newInstance, so a class that does not implement
				// IWorkEvent is never instantiated. newInstance needs an accessible no-argument
				// constructor.
				if (IWorkEvent.class.isAssignableFrom(clazz)) {
					// 创建实例类
					IWorkEvent checkImp = (IWorkEvent) clazz.newInstance();
		
					// The cases are constants from IOperationType, and a null BUS_HANDLE_TYPE
					// throws here.
					switch (type) {
					case BUS_HANDLE_CREATE_TASK:
						checkImp.executeCreateTask(bus_id,nodeCode,json);
						break;
					case BUS_HANDLE_PASS_TASK:
						checkImp.executePassTask(bus_id,nodeCode,json);
						break;
					case BUS_HANDLE_AUDIT_COMPLETION:
						checkImp.executePassAudit(bus_id,nodeCode,json);
						break;
					case BUS_HANDLE_REJECT_TASK:
						checkImp.executeRejectTask(bus_id,nodeCode,json);
						break;
					default:
						// An unknown type calls no handler and sets a message, so the reply state
						// becomes ERROR.
						returnMessage ="BUS_HANDLE_TYPE 类型有误！ BUS_HANDLE_TYPE："+type;
					}
				}else{
					returnMessage =" 业务处理类，没有继承处理接口！ BUS_CLASS:"+bus_class;
				}
			}else{
				returnMessage ="业务处理类为空！处理失败！";
			}
		} catch (ClassNotFoundException e) {
			returnMessage =" 业务处理转 转换失败，找不到处理类； BUS_CLASS:"+bus_class;
			e.printStackTrace();
		}
		if (returnMessage.length() > 0) {
			returnState = IRetrunParams.ERROR;
		}else{
			returnMessage ="业务处理完成";
		}
		HttpSend.write(returnState, returnMessage, response);
	}

	/** 寻找 用户的业务处理 */
	public void findUser(HttpServletRequest request,
			HttpServletResponse response, JSONObject json)
			throws InterruptedException, IOException, ClassNotFoundException,
			InstantiationException, IllegalAccessException {
		String returnMessage = "";
		String returnState = "";
		
		String ower_group = json.getString("OWER_GROUP");
		String user = json.getString("USER");
		String company = json.getString("COMPANY");
		String user_class = json.getString("USER_CLASS");

		Map<String, Object> returnUser = null;
		// An empty USER_CLASS falls back to getDefUserClass, so callers may leave it blank.
		if("".equals(user_class)||user_class.length()==0){
			user_class = getDefUserClass();
		}
		
		// Unlike notityBus, a ClassNotFoundException here is not caught locally; handle turns it
		// into an ERROR reply.
		Class<?> clazz = Class.forName(user_class, false,
				WorkRestController.class.getClassLoader());
		if (IWorkOwer.class.isAssignableFrom(clazz)) {
			IWorkOwer workOwer = (IWorkOwer) clazz.newInstance();
			returnUser = workOwer.findAuditUsers(ower_group, user,
					company);
		} else {
			// returnUser stays null on this path, so the ERROR reply carries no user data.
			returnMessage = "人员处理类，没有继承 IWorkOwer；USER_CLASS:"+user_class;
		}
		if (returnMessage.length() > 0) {
			returnState = IRetrunParams.ERROR;
		} else {
			returnState = IRetrunParams.SUCCESS;
			returnMessage = "获取人员成功";
		}
		// The four-argument write adds returnUser to the state and message.
		HttpSend.write(returnState, returnMessage, returnUser, response);
	}

	/**定义默认的找人的类*/
	public String getDefUserClass(){
		// Used only when the callback sends an empty USER_CLASS; this class is loaded and checked
		// like any other.
		return "com.galnovex.util.workflow.http.client.user.AuditUsers";
	}

}
