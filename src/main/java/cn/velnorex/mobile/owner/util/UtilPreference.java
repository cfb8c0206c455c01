/*
 * Adds nothing; exposes the carservice UtilPreference under the owner package.
 */
package cn.velnorex.mobile.owner.util;

public class UtilPreference extends cn.velnorex.mobile.carservice.util.UtilPreference {
}
