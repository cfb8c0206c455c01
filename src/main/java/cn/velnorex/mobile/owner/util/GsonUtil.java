/*
 * Wraps one shared Gson for converting JSON to objects and back; callers must cast the Object
 * results themselves.
 */
package cn.velnorex.mobile.owner.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {

	private static final GsonUtil instance = new GsonUtil();

	private final Gson gson = new Gson();

	public static GsonUtil getInstance() {
		return instance;
	}

	public Object convertJsonStringToObject(String json, Class<?> clazz) {
		return gson.fromJson(json, clazz);
	}

	/**
	 * Takes a Type rather than a Class so generic targets, such as a List of a VO, keep their
	 * element type.
	 */
	public Object convertJsonStringToList(String json, Type type) {
		return gson.fromJson(json, type);
	}

	public String convertObjectToJsonString(Object obj) {
		return gson.toJson(obj);
	}
}
