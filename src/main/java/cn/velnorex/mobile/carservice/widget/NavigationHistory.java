/*
 * Process-wide holder for a navigation page flag. Any caller can set the flag on the single eager
 * instance, and onDestroy resets it to 0.
 */
package cn.velnorex.mobile.carservice.widget;

/**
 * 导航服务页面状态
 */
public class NavigationHistory {

    private static final NavigationHistory instance = new NavigationHistory();

    private int flag;

    public static NavigationHistory getInstance() {
        return instance;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void onDestroy() {
        flag = 0;
    }
}
