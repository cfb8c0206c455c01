/*
 * Builds an AlertDialog and shows it at once; the two short forms supply fixed button texts and
 * pass everything on to the full method.
 */
package cn.velnorex.mobile.owner.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;

/**
 * 提示框：监听为 null 的按钮只关闭对话框；按钮文字为 null 时不显示该按钮
 */
public class AlertUtils {

	public static void alert(String title, String message, Context context, String positiveText, String negativeText,
			OnClickListener positiveListener, OnClickListener negativeListener) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(positiveText, positiveListener)
				.setNegativeButton(negativeText, negativeListener).show();
	}

	public static void alert(String title, String message, Context context, OnClickListener listener) {
		// Single-button form: the negative text is null, so only the 确定 button appears.
		alert(title, message, context, "确定", null, listener, null);
	}

	public static void confirm(String title, String message, Context context, OnClickListener negativeListener,
			OnClickListener positiveListener) {
		// confirm takes the negative listener first but passes the positive one first to alert, so
		// swapping the arguments at a call site swaps the buttons.
		alert(title, message, context, "确定", "取消", positiveListener, negativeListener);
	}
}
