/*
 * Runs the launch screen. On a background thread it fetches remote control switches, stores
 * paySwitch and advertisingSwitch in shared preferences and mirrors them into MyApplication's
 * static fields. On the first launch it shows a privacy agreement dialog, and agreeing to it
 * records the visit and starts analytics. Later launches either show a non-cancelable update
 * dialog that downloads an APK, when the intent carries an "update" extra, or continue to
 * MainActivity, through a splash ad or after a short delay. The ad decision reads the stored
 * advertisingSwitch while the fetch may still be running, so it can use the value saved by an
 * earlier launch.
 */
package com.xj.english_levelb.ui.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.DataBean;
import com.xj.english_levelb.global.AppConstant;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.global.TTAdManagerHolder;
import com.xj.english_levelb.utils.StatusBarUtil;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Ad load timeout in milliseconds, passed to loadSplashAd; when it runs out, the listener's
     * onTimeout sends the user to the main screen.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Ad slot code id placed in the AdSlot built by loadSplashAd.
     */
    private final String mCodeId = "YOUR_AD_CODE_ID";
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private Unbinder bind;
    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;
    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvCenterName;
    /**
     * Assigned by hasEnteredBefore and later written by saveFirstEnterApp, so hasEnteredBefore
     * must run first.
     */
    private SharedPreferences firstUsePreferences;
    DataBean updateData;
    /**
     * Assigned only when update() shows its dialog; the download progress callback draws on it.
     */
    private ProgressBar proBar;
    TextView agree;
    /**
     * Gates the download click in the update dialog; nothing in this class changes it.
     */
    boolean flag = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取控制开关
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                // Reads the channel from manifest meta-data; if the meta-data bundle is absent,
                // the exception lands in the catch below and no switch is updated.
                String value = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
                if (value != null) {
                    URL url = new URL("http://api.app-control.example/app/resources/getAppControlInfo?appCode=" + AppConstant.APP_CODE + "&channelAbbreviation=" + value + "&appVersionCode=" + AppUtils.getAppVersionCode());
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(3000); // 设置连接建立的超时时间
                    connection.connect();
                    // Only an HTTP 200 reply is parsed; any other status keeps the previously
                    // stored switches.
                    if (connection.getResponseCode() == 200) {
                        //输入流
                        StringBuilder builder = new StringBuilder();
                        InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                        Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        int c;
                        // Decodes the body as UTF-8 one character at a time into the builder.
                        while ((c = reader.read()) != -1) {
                            builder.append((char) c);
                        }
                        inputStream.close();
                        connection.disconnect();
                        // Parses the "data" field as an object; if it or a switch key is missing,
                        // the toString calls below throw and the catch only prints the trace.
                        JSONObject jsonObject = JSON.parseObject(JsonUtils.getValue(builder.toString(), "data"));
                        // Only the exact string "1" stores true. For example, "2" stores false
                        // here, yet the check below still sets openVip to 1 because it is not "0".
                        SPUtils.setSharedBooleanData(getApplicationContext(), "paySwitch", jsonObject.get("paySwitch").toString().equals("1"));
                        SPUtils.setSharedBooleanData(getApplicationContext(), "advertisingSwitch", jsonObject.get("advertisingSwitch").toString().equals("1"));
                        if (jsonObject.get("paySwitch").toString().equals("0"))
                            MyApplication.openVip = 0;
                        else MyApplication.openVip = 1;
                        if (jsonObject.get("advertisingSwitch").toString().equals("0"))
                            MyApplication.isOpenAd = false;
                        else MyApplication.isOpenAd = true;
                        System.out.println("控制开关获取成功");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Also disconnects on the failure path, since the disconnect inside the success
                // branch is skipped when an exception occurs.
                if (connection != null) connection.disconnect();
            }
        }).start();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_splash);
        bind = ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        }
        tvName.setText("Copyright © 2021 " + getAppName(this));
        tvCenterName.setText(getAppName(this));

        // hasEnteredBefore also initializes firstUsePreferences, which saveFirstEnterApp relies on
        // after the user agrees.
        if (!hasEnteredBefore())//首次进app
        {
            startDialog();//显示隐私协议对话框
        } else {
            // The ad SDK must be initialized before loadSplashAd calls TTAdManagerHolder.get().
            TTAdManagerHolder.init(getApplicationContext());//提前初始化穿山甲SDK
            Intent intent = getIntent();
            // The presence of the "update" extra selects the update path, which neither loads an
            // ad nor moves on to MainActivity.
            if (!intent.hasExtra("update")) {
                if (SPUtils.getSharedBooleanData(this, "advertisingSwitch"))
                    loadSplashAd();//加载开屏广告
                else
                    new Handler().postDelayed(() -> {
                        jumpPage();
                        finish();
                    }, 500);
            } else {
                // Uses request code 1; the update dialog below is shown at once, without waiting
                // for the permission result.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                // The extra must hold a DataBean; update() reads its description, version name and
                // download URL.
                updateData = (DataBean) intent.getSerializableExtra("update");
                update();
            }
        }
    }

    //更新dialog
    private void update() {
        // The progress callback writes to proBar, which update() assigns before the download can
        // be started by a click.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setShowBgdToast(false)
                .setOnDownloadListener(new OnDownloadListenerAdapter() {
                    @Override
                    public void downloading(int max, int progress) {
                        proBar.setMax(max);
                        proBar.setProgress(progress);
                    }
                });
        // Puts each list marker 1. to 10. on its own line unless a digit directly precedes it. For
        // example "Fix:1.bug2.ui" becomes "Fix:\n1.bug\n2.ui", while "11." is left alone.
        String str = updateData.getAppDescription().trim().replaceAll("(?<!\\d)1\\.", "\n1.").replaceAll("(?<!\\d)2\\.", "\n2.").replaceAll("(?<!\\d)3\\.", "\n3.").replaceAll("(?<!\\d)4\\.", "\n4.").replaceAll("(?<!\\d)5\\.", "\n5.").replaceAll("(?<!\\d)6\\.", "\n6.").replaceAll("(?<!\\d)7\\.", "\n7.").replaceAll("(?<!\\d)8\\.", "\n8.").replaceAll("(?<!\\d)9\\.", "\n9.").replaceAll("(?<!\\d)10\\.", "\n10.");
        Dialog updateDialog = new Dialog(this, R.style.dialog);
        updateDialog.setContentView(R.layout.dialog_update);
        // Both flags keep the user from dismissing the update dialog, so the app stays on it.
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
        TextView content = updateDialog.findViewById(R.id.update_content);
        agree = updateDialog.findViewById(R.id.update_agree);
        proBar = updateDialog.findViewById(R.id.proBar);
        TextView ver = updateDialog.findViewById(R.id.update_version);
        ver.setText("Version " + updateData.getAppVersionName());
        content.setText(str);
        DownloadManager manager = DownloadManager.getInstance(this);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    agree.setText("下载中");
                    proBar.setVisibility(View.VISIBLE);
                    // The APK name is taken from the last "/" onward and keeps that slash. For
                    // example ".../files/app.apk" gives "/app.apk".
                    manager.setApkName(updateData.getAppDownloadUrl().substring(updateData.getAppDownloadUrl().lastIndexOf("/")))
                            .setApkUrl(updateData.getAppDownloadUrl())
                            .setSmallIcon(R.mipmap.logo)
                            .setConfiguration(configuration)
                            .download();
                }
            }
        });
    }

    /**
     * Resolves the application label through its string resource id; any failure, such as a label
     * that is not a resource, returns null.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only starts MainActivity; the caller is responsible for finishing this activity.
     */
    private void jumpPage() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings made in onCreate before the activity is torn down.
        bind.unbind();
        super.onDestroy();
    }

    //显示隐私协议对话框
    private void startDialog() {
        // Builds the non-cancelable privacy dialog. The only ways out are agreeing, or declining
        // twice, which ends the process.
        Dialog firstEnterDialog = new Dialog(this, R.style.dialog);
        firstEnterDialog.setContentView(R.layout.dialog_first_enter);
        firstEnterDialog.setCancelable(false);
        firstEnterDialog.setCanceledOnTouchOutside(false);
        firstEnterDialog.show();
        TextView content = firstEnterDialog.findViewById(R.id.first_enter_content);
        TextView cancel = firstEnterDialog.findViewById(R.id.first_enter_cancel);
        TextView agree = firstEnterDialog.findViewById(R.id.first_enter_agree);
        String str = "亲，感谢您对" + getString(R.string.app_name) + "一直以来的信任\n\n" +
                "您在使用我们产品或服务前，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。" +
                "当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n\n" +
                "用户隐私政策主要包含以下内容：\n\n" +
                "1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。\n" +
                "2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。\n\n" +
                "《用户协议》\n" +
                "《隐私政策》";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(SplashActivity.this, PrivateFileWebActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.first_enter));
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ds.setUnderlineText(false);
                } catch (Exception e) {
                }
            }
        };

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(SplashActivity.this, UserFileWebActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.first_enter));
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ds.setUnderlineText(false);
                } catch (Exception e) {
                }
            }
        };

        ClickableSpan contentTitleSpan = new ClickableSpan() {
            //防止字体变蓝
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    super.updateDrawState(ds);
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ds.setColor(getResources().getColor(R.color.black));
                    ds.setUnderlineText(false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onClick(@NonNull View view) {

            }


        };

        // Span offsets count from the end of str. The last 6 characters are the final bracketed
        // title and open PrivateFileWebActivity, so editing the tail of the text shifts these
        // ranges.
        builder.setSpan(privacyPolicySpan, str.length() - 6, str.length(), 0);

        // Covers the 6 characters just before the last title and its preceding newline (hence the
        // 13 and 7), opening UserFileWebActivity.
        builder.setSpan(userAgreementSpan, str.length() - 13, str.length() - 7, 0);

        // Bolds the 14-character heading that ends at the first full-width colon in the text,
        // using a span whose click does nothing.
        builder.setSpan(contentTitleSpan, str.indexOf("：") - 14, str.indexOf("："), 0);
        content.setMovementMethod(LinkMovementMethod.getInstance()); //not set this, can't response onclick listener
        content.setText(builder,TextView.BufferType.SPANNABLE);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining first asks for confirmation. Its positive button repeats exactly what
                // the agree button does.
                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                builder.setMessage("如若不同意您将无法使用我们的产品和服务！")
                        .setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                firstEnterDialog.cancel();
                                saveFirstEnterApp();
                                if (SPUtils.getSharedBooleanData(SplashActivity.this, "advertisingSwitch")) {
                                    TTAdManagerHolder.init(getApplicationContext());//提前初始化穿山甲SDK
                                    loadSplashAd();//加载开屏广告
                                } else {
                                    goToMainActivity();
                                }
                            }
                        }).setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining a second time ends the whole process rather than just this
                        // activity.
                        System.exit(0);
                    }
                }).create().show();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstEnterDialog.cancel();
                saveFirstEnterApp();
                // Reads the switch stored by a previous fetch or by the background thread if it
                // has already finished; absent any stored value, the helper's default decides.
                if (SPUtils.getSharedBooleanData(SplashActivity.this, "advertisingSwitch")) {
                    TTAdManagerHolder.init(getApplicationContext());//提前初始化穿山甲SDK
                    loadSplashAd();//加载开屏广告
                } else {
                    goToMainActivity();
                }
            }
        });
    }

    //用户同意隐私协议后才初始化友盟SDK，并记录已进入过app
    private void saveFirstEnterApp() {
        // Analytics starts only here, after consent, so a first launch records nothing before the
        // user agrees.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        SharedPreferences.Editor edit = firstUsePreferences.edit();
        // Storing true under this key is what makes hasEnteredBefore return true on later
        // launches.
        edit.putBoolean("isFirstUse", true);
        edit.apply();
        SPUtils.setSharedBooleanData(getApplicationContext(), "personal_switch", true);

    }

    private boolean hasEnteredBefore() {
        firstUsePreferences = getSharedPreferences("isFirstUse", MODE_PRIVATE);
        // Returns false when nothing was stored yet, which marks a first launch.
        return firstUsePreferences.getBoolean("isFirstUse", false);
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        // Lets the SDK ask for its permissions before the ad request is made.
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        //setImageAcceptedSize单位px,开屏广告需要此参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // Results arrive on loadListener: an error or the AD_TIME_OUT expiry go straight to the
        // main screen, and a loaded ad is shown in mSplashContainer.
        mTTAdNative.loadSplashAd(adSlot, loadListener, AD_TIME_OUT);
    }


    /**
     * 穿山甲广告加载监听器
     */
    private final TTAdNative.SplashAdListener loadListener = new TTAdNative.SplashAdListener() {
        @MainThread
        @Override
        public void onError(int code, String message) {
            Log.d(TAG, String.valueOf(message));
            goToMainActivity();
        }

        @MainThread
        @Override
        public void onTimeout() {
            goToMainActivity();
        }

        @MainThread
        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            Log.d(TAG, "开屏广告请求成功");
            if (ad == null) {
                return;
            }
            //获取SplashView
            View view = ad.getSplashView();
            // Shows the ad view only while the activity is alive and the container is bound;
            // otherwise it moves on at once, though the interaction listener is still attached
            // below.
            if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                mSplashContainer.setVisibility(View.VISIBLE);
                //把SplashView 添加到ViewGroup中
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);
            } else {
                goToMainActivity();
            }
            //设置SplashView的交互监听器
            ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    Log.d(TAG, "onAdClicked");
                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.d(TAG, "onAdShow");
                }

                @Override
                public void onAdSkip() {
                    Log.d(TAG, "onAdSkip");
                    // Skipping and the ad's own countdown ending both lead to the main screen;
                    // clicks and shows are only logged.
                    goToMainActivity();
                }

                @Override
                public void onAdTimeOver() {
                    Log.d(TAG, "onAdTimeOver");
                    goToMainActivity();
                }
            });
        }
    };

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Clears the ad view before finishing, so the splash activity is not left behind in the
        // back stack.
        if (mSplashContainer != null)
            mSplashContainer.removeAllViews();
        finish();
    }

}
