/*
 * Extends the shared HTTP helper with getVirtual, which passes url, params and listener straight
 * to the inherited get.
 */
package cn.velnorex.mobile.owner.http;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class HttpUtil extends cn.velnorex.mobile.carservice.http.HttpUtil {

	/**
	 * 行为数据请求（vType：2 月，3 日，4 单次），与 get 相同
	 */
	public static void getVirtual(Context context, int vType, String url, RequestParams params, RequestListener listener) {
		get(url, params, listener);
	}
}
