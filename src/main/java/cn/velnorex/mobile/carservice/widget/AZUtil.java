/*
 * Opens the phone dialer with the number filled in; ACTION_DIAL places no call and needs no call
 * permission.
 */
package cn.velnorex.mobile.carservice.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AZUtil {

    /**
     * 打开拨号界面
     */
    public static void telephone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
