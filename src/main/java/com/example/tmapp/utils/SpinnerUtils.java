/*
 * Converts a fastjson array of objects into a list of SpinnerData id/name pairs for spinners. Each
 * of the four methods follows the same steps and differs only in which JSON keys it reads. It
 * copies ids and names into parallel arrays in one pass, then pairs them by index in a second
 * pass, so the list order matches the JSON order.
 */
package com.example.tmapp.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.tmapp.bean.SpinnerData;

import java.util.ArrayList;
import java.util.List;

public class SpinnerUtils {

	// 获取市场列表
	public static List<SpinnerData> getSpinnerList(JSONArray jsonArray){
		List<SpinnerData> result=new ArrayList<SpinnerData>();
		String[] ids;
		String[] names;
		JSONArray jsonArrays=jsonArray;
		ids=new String[jsonArrays.size()];
		names=new String[jsonArrays.size()];
		// An empty array yields null, not an empty list, so callers must check for null. The
		// zero-length arrays above are allocated before this check, and a null argument already
		// fails at size().
		if(jsonArrays.size()<=0)return null;
		for (int i = 0; i < jsonArrays.size(); i++) {
			JSONObject object = jsonArrays.getJSONObject(i);
			names[i] = object.getString("market_name");
			ids[i]=object.getString("market_id");
		}
		for(int i=0;i<ids.length;i++){
			// ids[i] is paired with names[i], so element 0 of the JSON array becomes the first
			// spinner entry.
			result.add(new SpinnerData(ids[i],names[i]));
		}
		return result;
	}
	//获取角色名
	public static List<SpinnerData> getRoleSpinnerList(JSONArray jsonArray){
		List<SpinnerData> result=new ArrayList<SpinnerData>();
		String[] ids;
		String[] names;
		JSONArray jsonArrays=jsonArray;
		ids=new String[jsonArrays.size()];
		names=new String[jsonArrays.size()];
		if(jsonArrays.size()<=0)return null;
		for (int i = 0; i < jsonArrays.size(); i++) {
			JSONObject object = jsonArrays.getJSONObject(i);
			// Roles read the plain id and name keys.
			names[i] = object.getString("name");
			ids[i]=object.getString("id");
		}
		for(int i=0;i<ids.length;i++){
			result.add(new SpinnerData(ids[i],names[i]));
		}
		return result;
	}

	//获取车辆类型
	public static List<SpinnerData> getCartypeSpinnerList(JSONArray jsonArray){
		List<SpinnerData> result=new ArrayList<SpinnerData>();
		String[] ids;
		String[] names;
		JSONArray jsonArrays=jsonArray;
		ids=new String[jsonArrays.size()];
		names=new String[jsonArrays.size()];
		if(jsonArrays.size()<=0)return null;
		for (int i = 0; i < jsonArrays.size(); i++) {
			JSONObject object = jsonArrays.getJSONObject(i);
			// Car types take their label from car_type.
			names[i] = object.getString("car_type");
			ids[i]=object.getString("id");
		}
		for(int i=0;i<ids.length;i++){
			result.add(new SpinnerData(ids[i],names[i]));
		}
		return result;
	}

	//获取合同类型
	public static List<SpinnerData> getContractTypeSpinnerList(JSONArray jsonArray){
		List<SpinnerData> result=new ArrayList<SpinnerData>();
		String[] ids;
		String[] names;
		JSONArray jsonArrays=jsonArray;
		ids=new String[jsonArrays.size()];
		names=new String[jsonArrays.size()];
		if(jsonArrays.size()<=0)return null;
		for (int i = 0; i < jsonArrays.size(); i++) {
			JSONObject object = jsonArrays.getJSONObject(i);
			// Contract types take their label from agreement_type.
			names[i] = object.getString("agreement_type");
			ids[i]=object.getString("id");
		}
		for(int i=0;i<ids.length;i++){
			result.add(new SpinnerData(ids[i],names[i]));
		}
		return result;
	}
}
