/*
 * Wraps fastjson behind static helpers that read one key from an object string, map text to a
 * bean, list or generic type, serialize an object, and add keys to JSON objects. The reading
 * helpers getBean and getList return null for empty text instead of parsing, and get does the
 * same. put instead starts from an empty object.
 */
package com.example.tmapp.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtils {
    /**
     * Throwing here also stops reflective creation of this static-only holder.
     */
    private JsonUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    
	public static Object get(String response, String name) {
		if (TextUtils.isEmpty(response)) {
			return null;
		}

		// Only empty text is screened; text that is not a JSON object, such as an array, makes
		// fastjson throw here.
		JSONObject jobj = JSON.parseObject(response);
		// With this check, a missing key and a key holding JSON null both return null.
		if (jobj.containsKey(name)) {
			return jobj.get(name);
		} else {
			return null;
		}
	}

	public static <T> T getBean(String response, Class<T> cls) {
		if (TextUtils.isEmpty(response) || null == cls) {
			return null;
		}

		return JSON.parseObject(response, cls);
	}
	public static <T> List<T> getList(String response, Class<T> cls) {
        if (TextUtils.isEmpty(response) || null == cls) {
            return null;
        }

        return JSON.parseArray(response, cls);
    }
    
	/**
	 * 把一个对象转为为对应的json字符串
	 * @param obj 对象
	 * @return
	 */
	public static String obj2string(Object obj){
		return JSON.toJSONString(obj);
	}
	
    /**
     * 将json字符串转化为一个指定的对象，比普通的用法要麻烦一些
     * 
     * @param jsonData json字符串
     * @param type 对象类型，例如：new TypeReference<List<Person>>(){}.getType();
     * @param <T> 目标类型
     * @return
     */
    public static <T> T getGenericByType(String jsonData, Type type) {
        return JSON.parseObject(jsonData, type);
    }
    
    
    /**
     * 添加或替换
     * @param response 源json字符串
     * @param name 要处理的键
     * @param value 值内容
     * @return
     */
	public static String put(String response, String name, Object value) {
		if (TextUtils.isEmpty(response)) {
			// Empty input becomes an empty object, so put("", "a", 1) returns {"a":1}.
			response = "{}";
		}

		JSONObject jobj = JSON.parseObject(response);
		// An existing key is overwritten, which gives the add-or-replace behaviour.
		jobj.put(name, value);
		return jobj.toJSONString();
	}
	
	public static JSONObject put(HashMap<String, String> map) {
		if (map == null) {
			return null;
		}
		JSONObject jsb = new JSONObject();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			// Concatenating "" turns a null key into the string "null".
			jsb.put(entry.getKey() + "", entry.getValue());
		}
		return jsb;
	}
}
