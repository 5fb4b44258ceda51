/*
 * Shared names and numbers held as public static fields: string keys, including the five score
 * keys, and a group of doubles. None is final, so an assignment anywhere changes the value for
 * every later reader.
 */
package com.jalnoria.app.utils;

public class Constants {
    public static  String SHARED_PATH = "app_share";  // 参数文件名


    public static String DL_SHARED = "dlscore";
    public static String DC_SHARED = "dcscore";
    public static String JY_SHARED = "jyscore";
    public static String WIN_SHARED = "winscore";
    public static String BIRD_SHARED = "birdscore";

    public static String COMMENT_SHARED = "comment_shared";
    public static String INVITE_SHARED = "invite_shared";
    public static String QQ_SHARED = "QQ_shared";
    public static String QQ_SHARED_TWO = "QQ_shared_two";
    public static String SHOW_INVITE_DIALOG = "invite_dialog";
    public static String FIRST_SHRED="first_enter";
    public static String SPLASH_FALG="first_flag";
    public static String BIRTH_ACOUNT="birth_acount";
    /**
     * All six SIMPLE_ values start at 0.01, and this class never changes them after loading.
     */
    public static double SIMPLE_YM = 0.01;
    public static double SIMPLE_DL = 0.01;
    public static double SIMPLE_DC = 0.01;
    public static double SIMPLE_WINADS = 0.01;
    public static double SIMPLE_JY = 0.01;
    public static double SIMPLE_BIRD = 0.01;
    public static String COLLECT="collect";
    public static String LOOK="look";
    public static String USERNAME="username";
    public static String JIFEN="jifen";
}
