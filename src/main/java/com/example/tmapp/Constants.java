/*
 * Holds shared static values: server and web page addresses, preference key names for stored user
 * and device data, and small integer codes for encryption mode and error kind. The string fields
 * are not final and can be reassigned at run time. APP_UPDATE_URL is built from APP_URL only once,
 * when the class loads, so later changes to APP_URL do not reach it.
 */
package com.example.tmapp;

public class Constants {
    /**
     * 服务器url 外网
     */
    public static String AOS_URL = "https://server.example";
    /**最新版本接口*/
    public static String APP_URL = "http://market.example/";
    /**最新版本接口*/
    public static String APP_UPDATE_URL = APP_URL+"versionUpgrade/versionUpgradeList?app_category=1";
    public static String APP_USER_STATE = "http://company.example/marketInfo.html";
    /**隐私条款 */
    public static String APP_YINSI_STATE = "http://company.example/privacyPolicyMgr.html";

    /**
     * 用户ID
     */
    public static String U_NO = "U_NO";
    /**
     * 电子地磅设备码
     */
    public static String D_NO = "D_NO";
    /**
     * 设备密码
     */
    public static String SI_KEY = "SI_KEY";
    /**
     * DES加密密码
     */
    public static String DES_KEY = "DES_KEY";
    /**
     * 用户名
     */
    public static String USER_NAME = "USER_NAME";
    /**
     * 用户密码
     */
    public static String USER_PASSWORD = "USER_PASSWORD";
    /**
     * 是否通过管理员登录
     */
    public static String USER_ADMIN = "USER_ADMIN";
    /**
     * 设置的base URL
     */
    public static String PREF_BASEURL = "PREF_BASEURL";
    /**
     * 手机号码
     */
    public static String SM_MOBILE = "MOBILE";
    /**
     * RSA
     */
    public static final int RSA_MI = 0 ;

    /**
     * Same text that TmApplication puts as a literal into each scan-result broadcast, so the two
     * must be kept equal for listeners to match.
     */
    public static final String SCANNER_ELEID = "com.tuomi.action.scanner_eleid" ;
    /**
     * DES
     */
    public static final int DES_MI = 1 ;
    /**
     * JSON解析错误
     */
    public static final int JSONERROR = 0 ;

    /**
     * Value 1, distinct from JSONERROR's 0, so the two failure kinds can be told apart by
     * comparing values.
     */
    public static final int REQUESTERRO = 1;
}
