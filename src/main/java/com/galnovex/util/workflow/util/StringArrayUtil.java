/*
 * Builds and reads a comma-separated list of name:value pairs. A chained builder appends each pair
 * followed by a comma, and getStringArray drops the last comma. The static split methods turn such
 * text back into one SpringArrayEntity per comma-separated part.
 */
package com.galnovex.util.workflow.util;

import com.galnovex.util.workflow.entity.SpringArrayEntity;

import java.util.ArrayList;
import java.util.List;

public class StringArrayUtil {
	
	public static String COLUMN_MARK=":";
	public static String SPLIT_MARK=",";
	private StringBuffer stringArrayString;
	
	
	public StringArrayUtil() {
		super();
		this.stringArrayString = new StringBuffer();
	}

	public static StringArrayUtil createStringArray(){
		return new StringArrayUtil();
	}
	
	public  StringArrayUtil appendStringArray(String name,String value){
		// Pairs are not escaped, so a name or value holding a comma changes how the text splits
		// later.
		stringArrayString.append(name).append(COLUMN_MARK).append(value).append(SPLIT_MARK);
		return this;
	}
	
	// 去掉末尾多余的分隔符
	public String getStringArray(){
		if(stringArrayString.length()>0){
			// Example: pairs a/1 and b/2 are held as "a:1,b:2," and returned as "a:1,b:2".
			return stringArrayString.substring(0, stringArrayString.length()-1);
		}
		return stringArrayString.toString();
	}
	
	public static List<SpringArrayEntity> splitStringArray(String stringArray){
		List<SpringArrayEntity> list = new ArrayList<SpringArrayEntity>();
		if(!WorkFlowUtil.isEmpty(stringArray)){
			for (String columns : stringArray.split(SPLIT_MARK)) {
				list.add(new SpringArrayEntity(columns));
			}
			return list;
		}else{
			return list;
		}
	}
	
	public static SpringArrayEntity findStringArray(String stringArray){
		List<SpringArrayEntity> list = splitStringArray(stringArray);
		// Splitting non-empty text always yields at least one part, so the fallback below runs
		// only for null or empty input. It gives an entity whose name is that input and whose
		// value is empty.
		if(list!=null && list.size()>=1){
			return list.get(0);
		}else{
			SpringArrayEntity springArrayEntity =new SpringArrayEntity();
			springArrayEntity.setName(stringArray);
			springArrayEntity.setValue("");
			return springArrayEntity;
		}
	}
	
	
	public static void main(String[] args) {
		String abc = createStringArray().appendStringArray("张珊","12323")
		.appendStringArray("lishi", "1245111").getStringArray();
		String abc1 = createStringArray().appendStringArray("张珊1","123111")
		.appendStringArray("lishi1", "1245111").getStringArray();
		System.out.println(abc);
		System.out.println(abc1);
		
		for (SpringArrayEntity entity : splitStringArray(abc)) {
			System.out.println(entity.getName()+"\t"+entity.getValue());
		}
		
		
	}
	
	
}
