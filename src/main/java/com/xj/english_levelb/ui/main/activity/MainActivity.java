/*
 * Hosts a four-tab bottom menu that swaps fragments inside the fl_root container. At start-up it
 * also styles dialogs, starts crash reporting, sets up the status bar, sends a launch record and
 * asks the presenter for update info. onCreate calls checkUpdate, and the answer arrives in
 * returnAppUpdateInfo, which either shows the home tab or passes the update data to
 * SplashActivity. Every tab switch goes through changeFunctionFragment, which creates one fragment
 * per tag on first use and afterwards hides the current one and shows the target, keeping the
 * visible one in mCurrentFragment. The third tab opens only when the access token is non-empty.
 */
package com.xj.english_levelb.ui.main.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.kongzue.dialog.util.DialogSettings;
import com.tencent.bugly.crashreport.CrashReport;
import com.xj.english_levelb.R;
import com.xj.english_levelb.bean.BaseBean;
import com.xj.english_levelb.bean.BaseDataBean;
import com.xj.english_levelb.bean.DataBean;
import com.xj.english_levelb.global.AppConstant;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.ui.main.contract.HomeContract;
import com.xj.english_levelb.ui.main.fragment.ClassFragment;
import com.xj.english_levelb.ui.main.fragment.FindFragment;
import com.xj.english_levelb.ui.main.fragment.HomeFragment;
import com.xj.english_levelb.ui.main.fragment.MineFragment;
import com.xj.english_levelb.ui.main.model.HomeModel;
import com.xj.english_levelb.ui.main.presenter.HomePresenter;
import com.xj.english_levelb.utils.DeviceIdUtil;
import com.xj.english_levelb.utils.EncryptUtils;
import com.xj.english_levelb.utils.PreferenceUtils;
import com.xj.english_levelb.utils.StatusBarUtil;
import com.xj.english_levelb.utils.VersionUtils;

import java.util.HashMap;

public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {
    @BindView(R.id.iv_main_menu_one)
    ImageView ivOne;
    @BindView(R.id.tv_main_menu_one)
    TextView tvOne;
    @BindView(R.id.iv_main_menu_two)
    ImageView ivTwo;
    @BindView(R.id.tv_main_menu_two)
    TextView tvTwo;
    @BindView(R.id.rl_main_menu_two)
    RelativeLayout rlTwo;
    @BindView(R.id.iv_main_menu_three)
    ImageView ivThree;
    @BindView(R.id.tv_main_menu_three)
    TextView tvThree;
    @BindView(R.id.rl_main_menu_three)
    RelativeLayout rlThree;
    @BindView(R.id.iv_main_menu_four)
    ImageView ivFour;
    @BindView(R.id.tv_main_menu_four)
    TextView tvFour;
    @BindView(R.id.rl_main_menu_four)
    RelativeLayout rlFour;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.rl_main_menu_one)
    RelativeLayout rlOne;

    /**
     * The fragment shown in fl_root. It is null until the first switch, and on each later switch
     * to another tag it is the one that gets hidden.
     */
    private Fragment mCurrentFragment;

    /**
     * Returns the lowercase MD5 hex of userName, or two spaces when the name is empty. The hash is
     * computed before the empty check, so it runs even for an empty name.
     */
    public static String getToken(String userName) {
        String encryptedKey = EncryptUtils.encryptMD5ToString(userName);

        if (userName.equals("")) {
            return "  ";
        } else {
            return encryptedKey.toLowerCase();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * 版本检查更新:需要appCode，channelAbbreviation
     */
    private void checkUpdate() {
        // The request carries only the app code and the manifest channel. The channel goes out as
        // is, even when getChannelName gives null or the text "null".
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode", AppConstant.APP_CODE);
        String channelAbbreviation = getChannelName();
        paramsMap.put("channelAbbreviation", channelAbbreviation);
        mPresenter.getAppUpdateInfo(paramsMap);
    }

    /**
     * 获取渠道号
     */
    public String getChannelName() {
        // Reads the UMENG_CHANNEL manifest meta-data entry. With no metadata, or if the lookup
        // throws, the result stays null. With metadata present but no such key, String.valueOf
        // turns the null value into the text "null".
        String info = null;
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();

            if (packageManager != null) {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);

                if (appInfo != null && appInfo.metaData != null) {
                    info = String.valueOf(appInfo.metaData.get("UMENG_CHANNEL"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnApplicationInfo(BaseBean bean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataBean bean) {

    }

    @Override
    public void returnAppUpdateInfo(BaseDataBean bean) throws PackageManager.NameNotFoundException {
        // Only a "200" code is acted on; any other code leaves the screen as initView left it.
        if (bean.getCode().equals("200")) {
            DataBean dataBean = bean.getData();
            // The installed version name is compared with the server's version name below; a
            // failed package lookup is passed to the caller through the throws clause.
            String localVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            String downloadUrl = dataBean.getAppDownloadUrl();
            //更新APP
            int isUpdate = VersionUtils.compareVersion(dataBean.getAppVersionName(), localVersionName);
            // A comparison result of 0 or -1, or an empty download URL, keeps the user here and
            // shows the home tab. Any other result starts SplashActivity with the whole DataBean
            // under the "update" extra.
            if (isUpdate == 0 || isUpdate == -1 || downloadUrl.equals("")) {
                changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
            } else {
                ToastUitl.showShort("已有新版本，请更新");
                Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                intent.putExtra("update", dataBean);
                startActivity(intent);
            }
        }
    }

    @Override
    public void initView() {

        /**
         * 设置是否使用模糊效果
         */
        DialogSettings.isUseBlur = true;

        /**
         * 设置弹出的对话框是否为模式对话框
         */
        DialogSettings.modalDialog = false;

        /**
         * 设置弹出风格：IOS风格
         */
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;

        /**
         * 设置主题风格：浅色主题
         */
        DialogSettings.theme = DialogSettings.THEME.LIGHT;

        /**
         * 设置全局对话框背景
         */
        DialogSettings.backgroundColor = R.color.backgroud;

        /**
         * 设置是否允许返回键关闭对话框
         */
        DialogSettings.cancelable = false;

        /**
         * 设置提示框是否允许关闭
         */
        DialogSettings.cancelableTipDialog = false;

        /**
         * 设置是否打印调试信息
         */
        DialogSettings.DEBUGMODE = false;

        /**
         * 设置模糊不透明度 0-255
         */
        DialogSettings.blurAlpha = 200;

        /**
         * 设置是否自动弹出输入法
         */
        DialogSettings.autoShowInputKeyboard = true;

        DialogSettings.checkRenderscriptSupport(getApplicationContext());

        // All static settings above are assigned before init, so they are already in place when it
        // runs.
        DialogSettings.init();

        // The last argument, false, turns off debug logging in crash reporting.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        //沉浸式状态栏通用配置(状态栏通透）
        StatusBarUtil.setTranslucentStatus(this);

        //状态栏深色字体
        StatusBarUtil.setLightStatusBar(this, true);

        //上传用户启动记录
        try {
            // Any failure in this block lands in the empty catch. For example, a manifest without
            // meta-data leaves metaData null, so getString throws. Then neither the launch record
            // nor the ad check runs, but the tab setup below still does.
            PackageManager pm = getPackageManager();
            ApplicationInfo app = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channel = app.metaData.getString("UMENG_CHANNEL");
            if (channel != null) {

                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("appCode", AppConstant.APP_CODE);     //应用编号
                paramsMap.put("channelAbbreviation", channel);      //渠道编号
                paramsMap.put("advertisingAbbreviation", "chuanshanjia");//广告渠道编号
                paramsMap.put("appVersionCode", AppUtils.getAppVersionCode());//版本号
                paramsMap.put("versionName", AppUtils.getAppVersionName());//版本名称
                paramsMap.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(MainActivity.this));  //手机设备唯一编号
                // Logged in means the stored username is non-empty; only then is the stored phone
                // number added to the record.
                boolean isLogin = !PreferenceUtils.getString(MyApplication.getAppContext(), "username", "").equals("");
                if (isLogin) {
                    String phonenumber = SPUtils.getSharedStringData(MainActivity.this, "phonenumber");
                    paramsMap.put("phonenumber", phonenumber);  //手机号
                }
                mPresenter.putApplicationInfo(paramsMap);
            }
            // Ads load only when the advertising switch is on and the member flag is off.
            boolean isOpenAdvertising = SPUtils.getSharedBooleanData(MainActivity.this, "advertisingSwitch");
            boolean isVip = SPUtils.getSharedBooleanData(MainActivity.this, "member");
            if (isOpenAdvertising && !isVip) {
                loadAD();
            }
        } catch (Exception ex) {
        }

        // Home is selected and shown whatever happened above. If returnAppUpdateInfo later asks
        // for home again, changeFunctionFragment returns early because home is already current.
        selectOneIcon();
        change_One();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The update request is sent once per creation of the activity, after the base setup in
        // super.onCreate.
        checkUpdate();
    }

    @OnClick(R.id.rl_main_menu_one)
    public void change_One() {
        changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
        selectOneIcon();
    }

    @OnClick(R.id.rl_main_menu_two)
    public void change_Sec() {
        changeFunctionFragment(FindFragment.TAG, R.id.fl_root);
        selectTwoIcon();
    }

    @OnClick(R.id.rl_main_menu_three)
    public void change_Three() {
        // An empty access token opens the login screen and leaves the tab and icons unchanged, so
        // the class tab is only shown with a token.
        if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            changeFunctionFragment(ClassFragment.TAG, R.id.fl_root);
            selectThreeIcon();
        }
    }

    @OnClick(R.id.rl_main_menu_four)
    public void change_Four() {
        changeFunctionFragment(MineFragment.TAG, R.id.fl_root);
        selectFourIcon();
    }

    private void selectOneIcon() {
        resetIcons();
        ivOne.setImageResource(R.mipmap.english_levelb_30);
    }

    private void selectTwoIcon() {
        resetIcons();
        ivTwo.setImageResource(R.mipmap.english_levelb_02);
    }

    private void selectThreeIcon() {
        resetIcons();
        ivThree.setImageResource(R.mipmap.english_levelb_39);
    }

    private void selectFourIcon() {
        resetIcons();
        ivFour.setImageResource(R.mipmap.english_levelb_35);
    }

    /**
     * Sets all four tab icons to their default images. Each selectXIcon method calls this first
     * and then swaps in its own image, so after any call exactly one tab shows a different image.
     */
    private void resetIcons() {
        ivOne.setImageDrawable(getDrawable(R.mipmap.english_levelb_31));
        ivTwo.setImageDrawable(getDrawable(R.mipmap.english_levelb_03));
        ivThree.setImageDrawable(getDrawable(R.mipmap.english_levelb_40));
        ivFour.setImageDrawable(getDrawable(R.mipmap.english_levelb_36));
    }


    /**
     * Looks up the fragment by tag in the fragment manager, so each tab keeps one instance across
     * switches. Example: home is shown and tab two is tapped for the first time. No FindFragment
     * is found, so one transaction adds a new one and hides home, and mCurrentFragment becomes the
     * FindFragment. Commits allow state loss, so a switch after state saving is not rejected but
     * may not survive a restore.
     */
    public void changeFunctionFragment(String tag, int contentId) {
        // Nothing happens once the activity is finishing, for example when the update answer
        // arrives after it has been closed.
        if (isFinishing()) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (null == fragment) {
            fragment = getFragmentByTag(tag);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(contentId, fragment, tag);
            if (null != mCurrentFragment) {
                ft.hide(mCurrentFragment);
            }
            ft.commitAllowingStateLoss();
            mCurrentFragment = fragment;
        } else {
            // Tapping the tab that is already shown does nothing.
            if (mCurrentFragment == fragment) {
                return;
            }
            // A fragment that the manager still finds by tag but that is not added gets added
            // again before it becomes current.
            if (!fragment.isAdded()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if (null != mCurrentFragment) {
                    ft.hide(mCurrentFragment);
                }
                ft.add(contentId, fragment, tag);
                ft.commitAllowingStateLoss();
                mCurrentFragment = fragment;
            } else {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if (null != mCurrentFragment) {
                    ft.hide(mCurrentFragment);
                }
                // The hide and show run in order in the same transaction, so the target ends up
                // shown.
                ft.hide(fragment);
                ft.show(fragment).commitAllowingStateLoss();
                mCurrentFragment = fragment;
            }
        }
    }

    /**
     * Any tag other than home, mine or find gives a ClassFragment, so a new tag needs its own
     * branch here.
     */
    private Fragment getFragmentByTag(String tag) {
        if (HomeFragment.TAG.equals(tag)) {
            return new HomeFragment();
        } else if (MineFragment.TAG.equals(tag)) {
            return new MineFragment();
        } else if (FindFragment.TAG.equals(tag)) {
            return new FindFragment();
        } else {
            return new ClassFragment();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background instead of finishing this activity, so this
        // key does not destroy the tabs or their fragments. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void loadAD() {

    }

}
