/*
 * Runs the sign-in screen. On creation it fills the name and password fields from the last stored
 * login and loads every saved account from SQLite into newListAll. Typing in the name field
 * filters that full list into mList, the list the dropdown adapter shows. From here a user can
 * sign in with a password, with a demo account on a server picked from a fetched list, or with QQ
 * or WeChat; the third-party path checks the account binding, trying the overseas host first and
 * then the domestic one. Other buttons open QR-code registration and Wi-Fi or local debug tools,
 * and onActivityResult routes what those screens return. Shared static state in Cons, Constant and
 * SqliteUtil is reset in onResume and set again by each login path.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.max.MaxMain2Activity;
import com.welbedex.shinephone.activity.v2.QXBindActivity;
import com.welbedex.shinephone.adapter.v2.LoginHistoryAdapter;
import com.welbedex.shinephone.bean.v2.LoginHistoryBean;
import com.welbedex.shinephone.listener.OnViewEnableListener;
import com.welbedex.shinephone.sqlite.SqliteUtil;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PinYinUtil;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.max.MaxUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends DemoBase implements TextView.OnEditorActionListener {

    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.flEye)
    FrameLayout mFlEye;
    @BindView(R.id.flHideEye)
    FrameLayout mFlHideEye;
    @BindView(R.id.llTool)
    LinearLayout mLlTool;
    @BindView(R.id.llDemo)
    LinearLayout mLlDemo;
    @BindView(R.id.rlToolEN)
    RelativeLayout mRlToolEN;
    @BindView(R.id.llLoginEn)
    LinearLayout mLlLoginEn;
    @BindView(R.id.etUserName)
    EditText mEtUserName;
    @BindView(R.id.lineUser)
    View mLineUser;
    @BindView(R.id.recyclerViewHis)
    RecyclerView mRecyclerViewHis;
    @BindView(R.id.lineUserGray)
    View mLineUserGray;
    @BindView(R.id.linePwd)
    View mLinePwd;
    @BindView(R.id.linePwdGray)
    View mLinePwdGray;
    @BindView(R.id.ivUserName)
    ImageView mIvUserName;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;
    @BindView(R.id.rlAll)
    RelativeLayout mRlAll;
    @BindView(R.id.flDown)
    FrameLayout mFlDown;
    @BindView(R.id.flCancel)
    FrameLayout mFlCancel;
    @BindView(R.id.tvResetPwd)
    AutoFitTextView mTvResetPwd;
    @BindView(R.id.llQQLogin)
    LinearLayout mLlQQLogin;
    @BindView(R.id.llWXLogin)
    LinearLayout mLlWXLogin;
    @BindView(R.id.tvRegister)
    AutoFitTextView mTvRegister;
    @BindView(R.id.llLogin)
    LinearLayout mLlLogin;
    @BindView(R.id.ivDown)
    ImageView mIvDown;
    @BindView(R.id.rlLogin)
    RelativeLayout mRlLogin;
    @BindView(R.id.llPhoneRegister)
    LinearLayout mLlPhoneRegister;
    @BindView(R.id.tvDemo)
    AutoFitTextView mTvDemo;
    @BindView(R.id.tvGuest)
    AutoFitTextView mTvGuest;

    @BindView(R.id.rlToolCN)
    RelativeLayout mRlToolCN;
    @BindView(R.id.llWifiConfig)
    LinearLayout mLlWifiConfig;
    @BindView(R.id.llDebug)
    LinearLayout mLlDebug;
    @BindView(R.id.ivPwd)
    ImageView mIvPwd;

    //全部登录历史
    private List<LoginHistoryBean> newListAll = new ArrayList<>();
    /**
     * The list handed to the adapter when it is built; clearAdapterData empties it to close the
     * dropdown.
     */
    private List<LoginHistoryBean> mList;
    private LoginHistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v2);
        // Binding must come first, because every later step touches the bound views.
        ButterKnife.bind(this);

        initView();
        // The fields are filled before initListener attaches the TextWatcher, so this prefill does
        // not open the dropdown.
        saveHisUser();
        // This must run before initListener, which registers its click listener on mAdapter.
        initRecyclerView();

        //设置推送通知
        JPushInterface.init(this);
        // Loads newListAll without showing it; the list only appears when the name field gets
        // focus, the user types, or the arrow is tapped.
        refreshUser(false);
        initListener();
    }

    private void initRecyclerView() {
        mRecyclerViewHis.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new LoginHistoryAdapter(mList);
        mRecyclerViewHis.setAdapter(mAdapter);
    }

    private void initListener() {
        mEtPwd.setOnEditorActionListener(this);
        // Picking a saved account copies its name and password into the fields, moves focus to the
        // password with the cursor at the end, and then closes the list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            LoginHistoryBean item = mAdapter.getItem(position);
            if (item != null) {
                mEtUserName.setText(item.getUsername());
                mEtPwd.setText(item.getPwd());
                mEtPwd.setFocusable(true);
                mEtPwd.setFocusableInTouchMode(true);
                mEtPwd.requestFocus();
                mEtPwd.setSelection(mEtPwd.getText().length());
            }
            clearAdapterData();
        });
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit of the user name filters the list again, so the dropdown follows the
                // typed text.
                refreshRecyclerView(s.toString());

            }
        });
        // Focus moves the underline between its highlighted and gray forms. Gaining focus also
        // shows matching accounts, and losing it hides them.
        mEtUserName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                MyUtils.showAllView(mLineUser);
                MyUtils.hideAllView(View.INVISIBLE, mLineUserGray);
                refreshRecyclerView(String.valueOf(mEtUserName.getText()));

            } else {
                MyUtils.showAllView(mLineUserGray);
                MyUtils.hideAllView(View.INVISIBLE, mLineUser);
                clearAdapterData();
            }
        });
        mEtPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                MyUtils.showAllView(mLinePwd);
                MyUtils.hideAllView(View.INVISIBLE, mLinePwdGray);
            } else {
                MyUtils.showAllView(mLinePwdGray);
                MyUtils.hideAllView(View.INVISIBLE, mLinePwd);
            }
        });

        // Any touch on the root layout closes the dropdown. Returning false lets the touch go on
        // to its normal handling.
        mRlAll.setOnTouchListener((v, event) -> {

            clearAdapterData();
            return false;

        });

    }

    public void clearAdapterData() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the dropdown from newListAll. A blank or all-space query shows every entry, including
     * entries with no name. Otherwise it does a case-insensitive substring match and falls back to
     * singleContainer. Example: the query " AL " becomes "al", which keeps "Alice", while "bob" is
     * passed on to singleContainer.
     */
    private void refreshRecyclerView(String searchMsg) {

        List<LoginHistoryBean> filterList = new ArrayList<>();

        searchMsg = searchMsg.trim();
        //如果搜索框内容为空，直接展示全部
        if (TextUtils.isEmpty(searchMsg)) {

            filterList.addAll(newListAll);

        } else {  //否则进行过滤

            searchMsg = searchMsg.toLowerCase();
            int size = newListAll.size();
            for (int i = 0; i < size; i++) {

                LoginHistoryBean bean = newListAll.get(i);

                String username = bean.getUsername();

                // Entries with an empty name are skipped whenever the query is not empty.
                if (!TextUtils.isEmpty(username)) {  //数据源的用户名不为空

                    username = username.toLowerCase();

                    if (username.contains(searchMsg)) {

                        filterList.add(bean);


                    } else {  //逐字匹配，含汉字时转拼音

                        singleContainer(filterList, searchMsg, bean, username);

                    }


                }


            }


        }

        // Hands the filtered copy to the adapter. newListAll itself is never changed by filtering.
        mAdapter.replaceData(filterList);

    }

    /**
     * Adds bean when the query's characters appear in order inside username, not necessarily next
     * to each other. Each found character cuts the name down to the text after it. Example: "ace"
     * against "alice" finds 'a' (rest "lice"), then 'c' (rest "e"), then 'e', so it matches. "ca"
     * finds 'c' (rest "e") but then has no 'a', so it fails.
     */
    private void singleContainer(List<LoginHistoryBean> filterList, String searchMsg, LoginHistoryBean bean, String username) {

        String subUserName = username;
        int sizeMsg = searchMsg.length();
        boolean matched = true;

        for (int j = 0; j < sizeMsg; j++) {

            String singleMsg = searchMsg.substring(j, j + 1);

            if (!subUserName.contains(singleMsg)) {

                matched = false;
                break;

            } else {

                int index = subUserName.indexOf(singleMsg) + 1;

                // index points just past the matched character. When that reaches the end, the
                // rest is empty, so any further query character fails.
                if (index < subUserName.length()) {

                    subUserName = subUserName.substring(index);

                } else {

                    subUserName = "";

                }

            }


        }

        if (matched) {

            filterList.add(bean);

        } else {

            // On a failed match, it tries again against the string PinYinUtil returns, unless that
            // string is "-1". The recursion stops at the first match or when the result is "-1".
            String pinYin = PinYinUtil.isPinYin(username);

            if (!"-1".equals(pinYin)) {   //含有汉字

                singleContainer(filterList, searchMsg, bean, pinYin);

            }


        }

    }

    /**
     * 刷新本地用户集合
     */
    public void refreshUser(boolean isShow) {
        // Each map entry becomes one history bean, with the key as the user name and the value as
        // the password. A null or empty map leaves newListAll as it was.
        Map<String, String> map = SqliteUtil.inquiryloginAll();
        if (map != null && map.size() > 0) {

            // newListAll is set when it is declared, so the clear branch is the one that normally
            // runs.
            if (newListAll == null) {
                newListAll = new ArrayList<>();
            } else {
                newListAll.clear();
            }

            Set<Map.Entry<String, String>> set = map.entrySet();
            for (Map.Entry<String, String> me : set) {
                String key = me.getKey();
                String value = me.getValue();
                LoginHistoryBean bean = new LoginHistoryBean();
                bean.setUsername(key);
                bean.setPwd(value);
                newListAll.add(bean);

            }

            // Only the dropdown arrow passes true, which shows every saved account whatever has
            // been typed.
            if (isShow) {
                mAdapter.replaceData(newListAll);
            }
        }
    }

    @Override
    protected void onResume() {
        // Each time the screen shows, auto-login is switched off, the stored plant and static
        // session state are cleared, and the server URL is reset to url_host. This way a new login
        // starts from a known state.
        SharedPreferencesUnit.getInstance(mContext).put("max_need_pwd", "max_need_pwd_true");
        SharedPreferencesUnit.getInstance(this).putInt(Constant.AUTO_LOGIN, 0);
        SharedPreferencesUnit.getInstance(this).putInt(Constant.AUTO_LOGIN_TYPE, 0);
        SqliteUtil.plant("");
        Cons.plant = null;
        // Reloads the history so that accounts saved by a login made from another screen appear
        // here.
        refreshUser(false);
        Constant.isOss2Server = false;
        SqliteUtil.url(Urlsutil.url_host);
        super.onResume();
    }

    private void saveHisUser() {
        // Expects a non-null map. When it is not empty, it must hold both "name" and "pwd",
        // because both are read with toString.
        Map<String, Object> map = SqliteUtil.inquirylogin();
        // 当之前有登录过
        if (map.size() != 0) {
            mEtUserName.setText(map.get("name").toString());
            mEtPwd.setText(map.get("pwd").toString());
            mEtUserName.setSelection(map.get("name").toString().length());
            mEtPwd.setSelection(map.get("pwd").toString().length());
        }
    }

    private void initView() {
        // A getLanguage value of 0 shows the Chinese toolbar and the guest entry; any other value
        // shows the English toolbar.
        mTvDemo.setText(String.format("%s >>", getString(R.string.m526体验馆)));
        if (getLanguage() == 0) {
            MyUtils.hideAllView(View.INVISIBLE, mRlToolEN);
            MyUtils.showAllView(mRlToolCN, mTvGuest);
        } else {
            MyUtils.hideAllView(View.INVISIBLE, mRlToolCN, mTvGuest);
            MyUtils.showAllView(mRlToolEN);
        }
        // Preference "1" holds the password visibility: "1" means the password is shown. Calling
        // the click handler here sets the eye icons, the input type and the stored value in one
        // place.
        String showPwd = SharedPreferencesUnit.getInstance(this).get("1");
        if ("1".equals(showPwd)) {
            onViewClicked(mFlHideEye);
        } else {
            onViewClicked(mFlEye);
        }

        // The order must match the positions used in the tools dialog in onViewClicked: 0 opens
        // Wi-Fi setup and 1 opens the debug tool.
        moreStrs = new String[]{getString(R.string.m239配置WIFI采集器), getString(R.string.m240本地调试工具)};

    }

    @OnClick({R.id.btnLogin, R.id.tvResetPwd, R.id.llQQLogin, R.id.llWXLogin, R.id.tvRegister, R.id.llDemo
            , R.id.flEye, R.id.flHideEye, R.id.llWifiConfig, R.id.llTool, R.id.llDebug
            , R.id.llPhoneRegister, R.id.flDown, R.id.flCancel})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //隐藏输入框点叉
            case R.id.flCancel:
                mEtUserName.setText("");
                mEtPwd.setText("");
                break;
            //登录
            case R.id.btnLogin:
                btnLogin();
                break;
            //忘记密码
            case R.id.tvResetPwd:
                jumpTo(RebackPwdActivity.class, false);
                break;
            //QQ登录
            case R.id.llQQLogin:
                // The result comes back through umAuthListener. SSO results must also pass through
                // onActivityResult.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            //微信登录
            case R.id.llWXLogin:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            //注册
            case R.id.tvRegister:
                jumpTo(CountryandCityActivity.class, false);
                break;
            case R.id.llPhoneRegister:
                // Opens the QR scanner with request code 105. onActivityResult accepts only a
                // 10-character result.
                intent = new Intent();
                intent.setClass(this, MipcaActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("activity", "LoginActivity");//将判断是否是注册页面的标志传入扫描页面
                startActivityForResult(intent, 105);
                break;
            //展开历史登录用户集合
            case R.id.flDown:
                refreshUser(true);
                break;
            //点亮眼睛
            case R.id.flEye:
                // Switches to the masked password and stores "0" as the visibility preference.
                MyUtils.hideAllView(View.INVISIBLE, mFlEye);
                MyUtils.showAllView(mFlHideEye);
                SharedPreferencesUnit.getInstance(this).put("1", "0");
                mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Puts the cursor back at the end after the input type changes.
                mEtPwd.setSelection(mEtPwd.getText().length());
                break;
            //关闭眼睛
            case R.id.flHideEye:
                // Switches to the visible password and stores "1", so the next launch opens with
                // it visible.
                MyUtils.hideAllView(View.INVISIBLE, mFlHideEye);
                MyUtils.showAllView(mFlEye);
                SharedPreferencesUnit.getInstance(this).put("1", "1");
                mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mEtPwd.setSelection(mEtPwd.getText().length());
                break;
            //Demo
            case R.id.llDemo:
                loginDemo(view);
                break;
            //工具(英文)
            case R.id.llTool:
                new CircleDialog.Builder(this)
                        .setTitle(getString(R.string.m71))
                        .setItems(moreStrs, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        jumpTo(ShineWifiSetActivity.class, false);
                                        break;
                                    case 1:
                                        // Request code 106: onActivityResult either offers to join
                                        // the returned Wi-Fi SSID or, with no data, opens
                                        // MaxMain2Activity.
                                        MaxUtil.jumpMaxAct(LoginActivity.this, 106);
                                        break;
                                }
                            }
                        }).setNegative(getString(R.string.all_no), null).show();
                break;
            //WIFI配置(中文)
            case R.id.llWifiConfig:
                jumpTo(ShineWifiSetActivity.class, false);
                break;
            //调试(中文)
            case R.id.llDebug:
                MaxUtil.jumpMaxAct(this, 106);
                break;
            default:
                break;
        }
    }

    /**
     * Both fields are trimmed, so spaces around the password are not sent. The button stays
     * disabled until ossLogin calls back, which blocks repeat taps while a request is running.
     */
    public void btnLogin() {
        String userName = String.valueOf(mEtUserName.getText()).trim();
        if (TextUtils.isEmpty(userName)) {
            toast(R.string.login_no_user);
        } else {
            String pwd = String.valueOf(mEtPwd.getText()).trim();
            if (TextUtils.isEmpty(pwd)) {
                toast(R.string.login_no_pwd);
            } else {
                mBtnLogin.setEnabled(false);
                // False marks a normal account login; the demo path sets it to true.
                Cons.isflag = false;
                MyUtils.ossLogin(mContext, userName, pwd, new OnViewEnableListener() {
                    @Override
                    public void onViewEnable() {
                        if (!mBtnLogin.isEnabled()) {
                            mBtnLogin.setEnabled(true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Demo
     *
     * @param view 控件
     */
    private void loginDemo(final View view) {
        // The demo row stays disabled and the progress dialog stays up until the server list
        // request succeeds or fails; both callbacks undo both.
        view.setEnabled(false);
        Mydialog.Show(this);
        // Stores the current time plus 500000 ms (about 8.3 minutes) as a string.
        SqliteUtil.time(System.currentTimeMillis() + 500000 + "");
        String url = new Urlsutil().getServerUrlList + "&language=" + getLanguage();
        GetUtil.get(url, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                view.setEnabled(true);
                Mydialog.Dismiss();
                // Each JSON key is a server name shown in the dialog, and its value is that
                // server's URL. Keys and values go into two parallel lists in the same order, so
                // dialog position i picks listValue i.
                final Map<String, Object> map = AppUtils.toHashMap(json);
                String[] serverNames = new String[map.size()];
                final List<String> listKey = new ArrayList<>();
                final List<String> listValue = new ArrayList<>();
                Iterator<?> it = map.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next().toString();
                    listKey.add(key);
                    listValue.add(map.get(key).toString());
                }
                // serverNames has map.size() slots, the same count as listKey, so every slot is
                // filled.
                for (int i = 0; i < serverNames.length; i++) {
                    serverNames[i] = listKey.get(i);
                }
                new CircleDialog.Builder(LoginActivity.this)
                        .setItems(serverNames, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Cons.isflag = true;
                                String url = listValue.get(position);
                                SqliteUtil.time(System.currentTimeMillis() + 500000 + "");
                                // This view is the tapped dialog row, which hides the demo row
                                // passed to loginDemo.
                                view.setEnabled(false);
                                MyUtils.serverLogin(LoginActivity.this, url, "guest", "growattdemo", new OnViewEnableListener() {
                                    @Override
                                    public void onViewEnable() {
                                        if (!view.isEnabled()) {
                                            view.setEnabled(true);
                                        }
                                        // A demo session never turns on auto-login, so the next
                                        // launch comes back to this screen.
                                        SharedPreferencesUnit.getInstance(LoginActivity.this).putInt(Constant.AUTO_LOGIN, 0);
                                    }
                                });
                            }
                        }).setNegative(getString(R.string.all_no), null).show();
            }

            @Override
            public void error(String json) {
                Mydialog.Dismiss();
                view.setEnabled(true);
            }
        });
    }

    /**
     * 第三方UMAuth监听
     */
    UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {


        }

        @SuppressWarnings("unchecked")
        @Override
        public void onComplete(final SHARE_MEDIA platform, int action, final Map<String, String> data) {
            // Third-party logins take the normal path, not the demo path.
            Cons.isflag = false;

            // The first lookup goes to the overseas host with a 6000 ms timeout and a retry
            // allowed.
            SqliteUtil.url(Urlsutil.url_host);//优先海外
            Urlsutil.setUrl_Full(Urlsutil.url_host);
            getUidUrl(platform, data, 6000, true);

        }

        // Asks the server whether this QQ or WeChat uid is already bound, using type 1 for QQ, 2
        // for WeChat and 0 otherwise. A result of 1 signs in directly; any other result opens the
        // binding screen. A failed JSON parse is only printed.
        private void getUidUrl(SHARE_MEDIA platform, Map<String, String> data, int time, boolean isAgain) {
            Mydialog.Show(mContext);
            PostUtil.postTimeOut(new Urlsutil().postUrlByuidAndType, time, new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {

                    int type = 0;

                    if (platform == SHARE_MEDIA.QQ)
                        type = 1;
                    else if (platform == SHARE_MEDIA.WEIXIN)
                        type = 2;

                    params.put("uid", data.get("uid"));
                    params.put("type", String.valueOf(type));  //1:qq,2:wchat
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObj = new JSONObject(json);
                        if (jsonObj.getInt("result") == 1) {
                            //之前单独绑定三方账号
                            loginReal(platform, data);
                        } else {
                            //手机端:之前没绑定,是否需要绑定并设置密码
                            QXBindActivity.actionStart(LoginActivity.this, platform, data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

                @Override
                public void LoginError(String error) {
                    // At most two attempts are made: the first failure switches to the domestic
                    // host with a 10000 ms timeout and no further retry, and the second failure
                    // shows a toast.
                    if (isAgain) {
                        SqliteUtil.url(Urlsutil.url_cn_host);//优先国内
                        Urlsutil.setUrl_Full(Urlsutil.url_cn_host);
                        getUidUrl(platform, data, 10000, false);
                    } else {

                        toast(R.string.m80获取服务器地址不成功);


                    }

                }
            });
        }

        // Signs in with the bound account. When back.success is true it takes the account name and
        // sends an empty password. When it is false, msg "502" opens the binding screen and any
        // other msg shows a toast.
        private void loginReal(SHARE_MEDIA platform, Map<String, String> data) {
            Mydialog.Show(LoginActivity.this);
            PostUtil.post(new Urlsutil().postQXLogin, new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    int type = 0;
                    if (platform == SHARE_MEDIA.QQ)
                        type = 1;
                    else if (platform == SHARE_MEDIA.WEIXIN)
                        type = 2;
                    params.put("uid", data.get("uid"));
                    params.put("type", String.valueOf(type));  //type:1 qq 2 wchat.
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject backObject = jsonObject.getJSONObject("back");
                        boolean success = backObject.optBoolean("success");
                        // Set before branching, so both the login path and the binding path can
                        // read the platform.
                        Constant.platform = platform;
                        if (success) {
                            //有绑定的账号，直接登陆server
                            JSONObject userObject = backObject.getJSONObject("user");
                            String account = userObject.opt("accountName").toString();
                            String pwd = userObject.opt("password").toString();
                            //三方绑定登录不传密码
                            pwd = "";
                            MyUtils.serverLoginParse(json, account, pwd, LoginActivity.this, new OnViewEnableListener() {
                                @Override
                                public void onViewEnable() {
                                    super.onViewEnable();
                                }
                            }, 0);
                        } else {
                            String msg = backObject.getString("msg");
                            if ("502".equals(msg))
                                QXBindActivity.actionStart(LoginActivity.this, platform, data);
                            else
                                toast(R.string.datalogcheck_check_no_server);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

                @Override
                public void LoginError(String error) {
                    toast(R.string.all_failed);
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorization failures and cancels only show a toast; no server call is made.
            toast(R.string.all_failed);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            toast(R.string.all_no);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**使用SSO授权必须添加如下代码 */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 105://扫描二维码
                        if (data != null) {
                            Bundle bd = data.getExtras();
                            String code = bd.getString("result");
                            // A scan counts as valid only when it is exactly 10 characters; it is
                            // then passed to registration as the "sn" extra.
                            if (!TextUtils.isEmpty(code) && code.length() == 10) {
                                Intent intent = new Intent(this, MobileRegisterActivity.class);
                                intent.putExtra("sn", code);
                                jumpTo(intent, false);
                            } else {
                                toast(R.string.datalogcheck_code_702);
                                return;
                            }
                        }

                        break;
                    case 106:
                        if (data != null) {
                            // Result of the debug tool (106): an SSID leads to a prompt to join
                            // that network, and no data leads to MaxMain2Activity.
                            String wifiSsid = data.getExtras().getString("result");
                            MaxUtil.showJumpWifiSet(this,
                                    String.format("%s:", getString(R.string.m269WiFi名称为)) + wifiSsid + "\n"
                                            + String.format("%s", getString(R.string.m270是否跳转连接WiFi)));
                        } else {
                            jumpTo(MaxMain2Activity.class, false);
                        }

                        break;

                }
                break;
            case RESULT_CANCELED:
                switch (requestCode) {

                    // Request 107, when cancelled, also leads to MaxMain2Activity.
                    case 107:
                        jumpTo(MaxMain2Activity.class, false);
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        switch (actionId) {
            // Next on the soft keyboard starts a login directly.
            case EditorInfo.IME_ACTION_NEXT://软键盘下一步直接登录
                btnLogin();
                break;
            default:
                break;
        }
        // Returns true for every action, so the editor action is always marked as handled.
        return true;
    }

    /**
     * Labels for the tools dialog, filled in initView.
     */
    private String[] moreStrs;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the whole app, not just this screen: it sets the exit flag, calls the
        // application's exit, finishes, and then still hands the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Cons.isExit = true;
            ShineApplication.getInstance().exit();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
