/*
 * Null-tolerant helpers for blank checks and int parsing.
 */
package cn.velnorex.mobile.carservice.util;

public class StringUtil {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 非数字返回0
     */
    public static int getInt(String str) {
        try {
            // Surrounding spaces are trimmed first, so " 12 " gives 12, while "1.5", null or an
            // out-of-range value gives 0.
            return Integer.parseInt(str.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
