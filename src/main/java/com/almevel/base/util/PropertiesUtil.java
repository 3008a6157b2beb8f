package com.almevel.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.signalr.CommSignalRConstant;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;

/**
 * 应用配置: assets/config.properties 中的各服务地址和开关。
 * A base address stored in SaveDate (the setting the address config screen writes, see saveUrl)
 * replaces the one in the file. Every base address ends in "/", so paths like "api/login" go
 * below it.
 */
public class PropertiesUtil {

    public static final String FILE_NAME = "config.properties";
    /** Keys of the base addresses, in the file and in the stored setting. */
    public static final String[] URL_KEYS = {"interfaces", "task", "wrong", "question", "evaluate", "edu", "message", "score", "live"};
    private static final String STORED_PREFIX = "baseUrl.";
    /** Keys of the classroom PC's discovery setting, in the file and in the stored setting. */
    public static final String[] CLASSROOM_KEYS = {"udpIp", "udpPort", "signalrPort", "scanNetwork"};
    private static final String CLASSROOM_PREFIX = "classroom.";
    private static final String TAG = "PropertiesUtil";

    /** 平台接口 */
    public static String interfaces = "";
    /** 任务服务 */
    public static String task = "";
    /** 错题服务 */
    public static String wrong = "";
    /** 题库服务 */
    public static String question = "";
    /** 评价服务 */
    public static String evaluate = "";
    public static String edu = "";
    public static String message = "";
    /** 积分服务 */
    public static String score = "";
    /** 直播网关(课堂记录中的直播与回放; 获取直播令牌时服务器给出的地址会替换它) */
    public static String live = "";
    /** 应用名称(提示文字中使用) */
    public static String appName = "";
    /** 应用包名 */
    public static String PROCESS_NAME = "";
    /** true: 隐藏分享等功能 */
    public static boolean gone;
    /** true: 调试模式(日志显示,管理密码免输) */
    public static boolean LOGSHOW;
    /** 发布渠道(取课堂客户端版本时使用) */
    public static String CHANNEL = "";
    /** 课堂PC: 组播地址和端口(PC的通知到这里) */
    public static String udpIp = CommSignalRConstant.UDP_IP;
    public static int udpPort = CommSignalRConstant.UDP_PORT;
    /** 课堂PC: SignalR端口 */
    public static int signalrPort = CommSignalRConstant.SIGNALR_PORT;
    /** 课堂PC: 扫描的网段(其中一个地址); 空: 本机所在网段 */
    public static String scanNetwork = "";

    /**
     * Reads the file, then the stored addresses over it. Runs again whenever a stored address changes.
     */
    public static void readProperties(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "cannot read assets/" + FILE_NAME, e);
        }
        PROCESS_NAME = context.getPackageName();
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        appName = properties.getProperty("appName", label == null ? "" : label.toString());
        gone = Boolean.parseBoolean(properties.getProperty("gone", "false").trim());
        LOGSHOW = Boolean.parseBoolean(properties.getProperty("logShow", "false").trim());
        CHANNEL = properties.getProperty("channel", "").trim();
        for (String key : URL_KEYS) {
            String stored = (String) SaveDate.getInstance().getParam(STORED_PREFIX + key, "");
            String url = TextUtils.isEmpty(stored) ? properties.getProperty(key, "").trim() : stored.trim();
            setUrl(key, withSlash(url));
        }
        udpIp = classroom(properties, "udpIp", CommSignalRConstant.UDP_IP);
        udpPort = Integer.parseInt(classroom(properties, "udpPort", String.valueOf(CommSignalRConstant.UDP_PORT)));
        signalrPort = Integer.parseInt(classroom(properties, "signalrPort", String.valueOf(CommSignalRConstant.SIGNALR_PORT)));
        scanNetwork = classroom(properties, "scanNetwork", "");
    }

    private static String classroom(Properties properties, String key, String fallback) {
        String stored = (String) SaveDate.getInstance().getParam(CLASSROOM_PREFIX + key, "");
        return TextUtils.isEmpty(stored) ? properties.getProperty(key, fallback).trim() : stored.trim();
    }

    /**
     * Stores a value of the classroom PC's discovery setting (one of CLASSROOM_KEYS; the ports are
     * numbers) and applies it; an empty value goes back to the file's.
     */
    public static void saveClassroom(String key, String value) {
        String v = value == null ? "" : value.trim();
        if (!Arrays.asList(CLASSROOM_KEYS).contains(key)) {
            throw new IllegalArgumentException("no classroom setting named " + key);
        }
        if (key.endsWith("Port") && !v.isEmpty()) {
            Integer.parseInt(v);
        }
        SaveDate.getInstance().saveParam(CLASSROOM_PREFIX + key, v);
        readProperties(GlobalVariable.getInstance().getContext());
    }

    /**
     * Stores a base address for key (one of URL_KEYS) and applies it; an empty url goes back to the file's.
     */
    public static void saveUrl(String key, String url) {
        if (!Arrays.asList(URL_KEYS).contains(key)) {
            throw new IllegalArgumentException("no base address named " + key);
        }
        SaveDate.getInstance().saveParam(STORED_PREFIX + key, url == null ? "" : url.trim());
        readProperties(GlobalVariable.getInstance().getContext());
    }

    private static String withSlash(String url) {
        return url.isEmpty() || url.endsWith("/") ? url : url + "/";
    }

    private static void setUrl(String key, String url) {
        switch (key) {
            case "interfaces":
                interfaces = url;
                break;
            case "task":
                task = url;
                break;
            case "wrong":
                wrong = url;
                break;
            case "question":
                question = url;
                break;
            case "evaluate":
                evaluate = url;
                break;
            case "edu":
                edu = url;
                break;
            case "message":
                message = url;
                break;
            case "score":
                score = url;
                break;
            case "live":
                live = url;
                break;
            default:
                throw new IllegalArgumentException("no base address named " + key);
        }
    }
}
