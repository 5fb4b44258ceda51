/*
 * Server addresses. SHOW_UPDATE joins URL once at class load, so later changes to URL do not reach
 * it.
 */
package com.jalnoria.app.utils;

public class Config {

    public static String URL = "https://app-server.example/BirthCoin/";
    public static String DOWN_APK = "https://app-server.example/PartTimeApk/qianbao_server.apk";

    public static String SHOW_UPDATE = URL + "update";
}
