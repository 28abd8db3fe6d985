/*
 * Formats an enum template with the caller's values, padding with "#" where too few are given,
 * then wraps the title and the formatted text into a red HTML fragment.
 */
package com.galnovex.util.workflow.util;

import com.galnovex.util.workflow.type.PromptMessageEnum;

public class PromptMessageUtil {
	private static String TEMP="<font color='red'> %s : </br> <p style='text-indent:2em'>%s</p> </font>";
	
	public static String findMessage(PromptMessageEnum promptMessageEnum,String ...values){
		if(promptMessageEnum!=null){
			int replaceLength = promptMessageEnum.getReplaceLength();
			String[] replaceStrings=values;
			if(replaceLength>0){
				// 参数不足时用"#"补齐
				if(values!=null && (replaceStrings.length<(replaceLength -1))){
					// For CLIENT_SUBMIT_NO_REGISE, replaceLength is 4, so the values
					// ("abc","asdfa") become {"abc","asdfa","#"}.
					replaceStrings = new String[replaceLength-1];
					for (int i = 0; i < replaceLength-1; i++) {
						if(i>=values.length)
							replaceStrings[i]="#";
						else
							replaceStrings[i] = values[i];
					}
				}
			}
			String message = String.format(promptMessageEnum.getMessage(), (Object[])replaceStrings);
			return String.format(TEMP, promptMessageEnum.getTitle(),message);
		}else{
			// A null enum yields an empty string, not the HTML template.
			return "";
		}
	}
	
	
	public static void main(String[] args) {
		System.out.println(" %s ".split("%s").length);
		// String.format ignores surplus arguments, so this prints 111SSS2222ASDFA; findMessage
		// likewise passes extra values through untrimmed.
		System.out.println(String.format("111%s2222%s","SSS","ASDFA","12312","123123"));
		System.out.println(findMessage(PromptMessageEnum.CLIENT_SUBMIT_NO_REGISE, "abc","asdfa"));
	}
	
	
	
	
}
