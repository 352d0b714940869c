/*
 * Static bridge between the Cocos2d-x script and Android. The script calls these static methods to
 * read flags and strings, send analytics, and show ads, dialogs or vibration. callJs reports
 * results back by evaluating cpp_Calljs(code, flag) on the GL thread. Methods that touch the UI go
 * through the static mContext, which the constructor sets from AppActivity.onCreate, so that must
 * have run first. The rewarded-video flow ties callPay, callJs and the shared isvideo flag
 * together.
 */
package com.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.game.main.AppActivity;
import com.lanmera.sdk.sdk.XASdk;
import com.lanmera.sdk.sdk.ad.XASdkAD;
import com.lanmera.sdk.sdk.ad.XASdkADEvent;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class JsUtil {
    /**
     * Shared by every static method; because it is static, each new JsUtil overwrites it,
     * including the one made by getInstance.
     */
    private static Activity mContext;
    private static JsUtil jsUtil;

    public JsUtil(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Creates the single instance on the first call only; later calls ignore their argument and
     * return the stored instance.
     */
    public synchronized static JsUtil getInstance(Activity context) {
        if (jsUtil == null) {
            jsUtil = new JsUtil(context);

        }
        return jsUtil;

    }

    /**
     * Maps a script query to a fixed int, except isOpenVideo, which reads the ad SDK's video flag
     * at call time. Unknown keys give 0, and event must be non-null because it is the receiver of
     * equals.
     */
    public static int getValue2(final String event) {
        Log.e("===============", event + "===");

        if (event.equals("isAudit")) {
            return 1;
        } else if (event.equals("isOpenVideo")) {
            if (XASdkAD.Inst().getVideoFlag()) {
                return 1;
            } else {
                return 0;
            }

        } else if (event.equals("isShowRate")) {
            return 1;
        } else if (event.equals("rate_interval")) {
            return 1;
        } else if (event.equals("rate_index")) {
            return 3;
        } else if (event.equals("AgeAppropriate")) {
            return 2;
        }

        return 0;
    }

    /**
     * A null event passes the channel check but then throws at event.equals; unknown keys give an
     * empty string.
     */
    public static String getStringValue(final String event) {
        if ("channel".equals(event)) {
            Log.e("============", event + "==");
            return "googleplay";
        } else if (event.equals("isbn")) {
            return "";
        } else if (event.equals("xasdkstr")) {
            Log.e("==============",AppActivity.xdgsdkstr);
            return AppActivity.xdgsdkstr;
        } else {
            return "";
        }
    }

    /**
     * Queues the callback on the GL thread, where the script engine runs; for example (2300, 1)
     * evaluates cpp_Calljs(2300,1). The bridge is looked up by reflection on each call and invoked
     * statically with a null receiver; any failure is logged and not rethrown.
     */
    public static void callJs(final int action_code, final int flag) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                try {
                    Class cls = Class.forName("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge");
                    Method method = cls.getMethod("evalString", String.class);

                    String string = "cpp_Calljs(" + action_code + "," + flag + ")";
                    method.invoke(null, string);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("============", e.toString() + "==");
                }
            }
        });
    }

    public static boolean getBooleanValue(final String event) {
        return false;
    }

    public static int getIngterValue(final String event) {
        return 0;
    }

    /**
     * Expects a JSON object with an "event" name. For "user", the nested "id" object becomes the
     * user properties. Otherwise "event" is stripped and the rest is sent as parameters, so
     * {"event":"win","lv":3} becomes customEvent("win", {"lv":3}). Parse errors or a missing key
     * are swallowed with no log.
     */
    public static void otherEvent(final String event) {
        Log.i("=============", event + "==");
        try {
            final JSONObject jsonObject = new JSONObject(event);
            String event_name = jsonObject.getString("event");
            if (event_name.equals("user")) {
                JSONObject jsonInfo = jsonObject.getJSONObject("id");

                XASdk.Inst().setUserProperty(jsonInfo);
            } else {
                jsonObject.remove("event");
                XASdk.Inst().customEvent(event_name, jsonObject);
            }
        } catch (Exception e) {
        }

    }

    public static void gameEvent(final String event) {

    }

    public static void gameAction(final String event) {

    }

    public static void callLevel(final String event, final int event_name,
                                 final int eventvalue) {
    }

    /**
     * Dispatches on the UI thread by comparing against the action codes below. 1301 or 1302 ask
     * for confirmation and finish the activity on confirm; 2102 shows and 2101 or 2103 hide the
     * banner; 2000 and 2001 show an interstitial only when the SDK flag allows; 1100, 1101, 1110
     * and 2002 do nothing; 1201 opens the app store.
     */
    public static void callAndroid(final int event) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event == ACTION_EXIT || event == ACTION_EXIT_BACK) {
                    new AlertDialog.Builder(mContext)
                            .setMessage("您确定要退出吗?")
                            .setTitle("温馨提示")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mContext.finish();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                } else if (event == ACTION_BANNER_SHOW || event == ACTION_BANNER_HIDE || event == ACTION_BANNER_HIDE0) {
                    if (event == ACTION_BANNER_SHOW) {
                        XASdkAD.Inst().showBanner();
                    } else if (event == ACTION_BANNER_HIDE || event == ACTION_BANNER_HIDE0) {
                        XASdkAD.Inst().hideBanner();
                    }
                } else if (event == ACTION_AD_PAUSE || event == ACTION_AD_RESULT) {
                    if (event == ACTION_AD_PAUSE) {
                        if (XASdkAD.Inst().getIntersFlag()) {
                            XASdkAD.Inst().showInters();
                        }
                    } else if (event == ACTION_AD_RESULT) {
                        if (XASdkAD.Inst().getIntersFlag()) {
                            XASdkAD.Inst().showInters();
                        }
                    }
                } else if (event == ACTION_MORE || event == ACTION_SHARE || event == ACTION_FEEDBACK || event == ACTION_SHARE_SUCCESS) {

                } else if (event == ACTION_RATE) {
                    XASdk.Inst().startAppStore();
                }
            }
        });
    }

    /**
     * These codes are static but not final, and several are derived from earlier ones during class
     * initialization, in declaration order; reassigning one at runtime leaves the derived values
     * unchanged.
     */
    public static int ACTION_SHARE_SUCCESS = 1101;// 分享成功
    /**
     * 1101 - 1 = 1100, so FEEDBACK below is 1110.
     */
    public static int ACTION_SHARE = ACTION_SHARE_SUCCESS - 1;// 分享
    public static int ACTION_FEEDBACK = ACTION_SHARE + 10; //意见反馈
    /**
     * 1200 + 101 = 1301, so EXIT_BACK is 1302; this stays distinct from ACTION_RATE at 1201.
     */
    public static int ACTION_EXIT = 1200 + 101;// 退出
    public static int ACTION_EXIT_BACK = ACTION_EXIT + 1;// 退出
    public static int ACTION_RATE = 1201;// 评分
    public static int ACTION_BANNER_HIDE0 = 2101;// 隐藏横幅
    public static int ACTION_AD_PAUSE = 2000;// 暂停广告
    /**
     * 2001, and ACTION_MORE is then 2002.
     */
    public static int ACTION_AD_RESULT = ACTION_AD_PAUSE + 1;// 结算广告
    public static int ACTION_MORE = ACTION_AD_RESULT + 1;
    /**
     * 2000 - 1 = 1999; callPay treats it the same as ACTION_AD_WATCH.
     */
    public static int ACTION_AD_WATCH_NEW = ACTION_AD_PAUSE - 1;
    public static int ACTION_AD_WATCH = 2200;
    /**
     * Sent to the script with flag 1 when a rewarded video starts loading.
     */
    public static int ACTION_AD_WATCH_LOADING = 2300;
    public static int ACTION_BANNER_SHOW = 2102;// 显示横幅
    public static int ACTION_BANNER_HIDE = 2103;// 隐藏横幅
    public static int ACTION_AD_PAUSE_CLOSE = 2106;

    /**
     * Vibrates for count milliseconds; any exception, such as one from a missing vibrate
     * permission, is swallowed.
     */
    public static void Vibrate(int count) {
        try {
            //获取系统震动服务
            Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            //按给定毫秒数震动
            vib.vibrate(count);
        } catch (Exception e) {

        }
    }

    /**
     * Set once a result has been reported, so later onHide, onResult or onError callbacks for the
     * same video do not send a second one.
     */
    public static boolean isvideo = false;// 防止视频广告重复回调结果

    /**
     * Only 2200 and 1999 do anything. The flag is reset, the script is told the video is loading,
     * and the first of onHide, onResult or onError reports (messageCode, 1) only for a rewarded
     * result, otherwise (messageCode, 0). For example, onResult with isReward true followed by
     * onHide sends just cpp_Calljs(2200,1).
     */
    public static void callPay(final int messageCode) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageCode == ACTION_AD_WATCH || messageCode == ACTION_AD_WATCH_NEW) {
                    isvideo = false;
                    callJs(ACTION_AD_WATCH_LOADING, 1);
                    XASdkAD.Inst().showVideo(new XASdkAD.ShowResult() {
                        @Override
                        public void onClick(XASdkADEvent event) {

                        }

                        @Override
                        public void onShow(XASdkADEvent event) {

                        }

                        @Override
                        public void onHide() {
                            if (!isvideo) {
                                callJs(messageCode, 0);
                            }
                            isvideo = true;
                        }

                        @Override
                        public void onResult(XASdkADEvent event) {
                            if (!isvideo) {
                                // A null event counts as no reward.
                                if (event != null && event.isReward) {
                                    callJs(messageCode, 1);
                                } else {
                                    callJs(messageCode, 0);
                                }
                            }
                            isvideo = true;
                        }

                        @Override
                        public void onError() {
                            if (!isvideo) {
                                callJs(messageCode, 0);
                            }
                            isvideo = true;
                        }
                    });
                }
            }
        });
    }

    public static void showOtherSpotsAd(final String adName) {

    }

    public static void closeSpotsAd() {

    }

    /**
     * Both parameters are ignored; the interstitial shows at once on the UI thread, only when the
     * SDK flag allows.
     */
    public static void showPauseAd(final boolean isShow, final float delay) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (XASdkAD.Inst().getIntersFlag()) {
                    XASdkAD.Inst().showInters();
                }
            }
        });
    }

    /**
     * Behaves the same as showPauseAd; isShow and delay are ignored.
     */
    public static void showResultAd(final boolean isShow, final float delay) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (XASdkAD.Inst().getIntersFlag()) {
                    XASdkAD.Inst().showInters();
                }
            }
        });
    }

    public static void showSpotsAd(final String adName) {
    }

    public static void showNativeView(final float delay) {
    }

    public static void closeNativeView() {
    }

    public static void setFeedback() {

    }

    public static void startWeb(final String weburl) {

    }

    public static void startProtocol(final int i) {

    }

    /**
     * Posts a short toast on the UI thread, so it can be called from any thread.
     */
    private static void showToast(final String msg) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which is cast to
     * 28.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
