/*
 * Walks an operator through three linked forms, shown one at a time by a radio-button tab bar:
 * create a user on a chosen server, create a plant for a user, then bind a datalogger to a plant.
 * addType tracks the visible tab and decides which of addNewUser, addNewStation or addNewDevice
 * the save button runs. After a successful user or plant add, its server id and user name (and,
 * for a plant, the new plant id) are copied into the next tab's fields and that tab is opened, so
 * a user can be carried through to a device without picking it again. Location, country, user,
 * plant and scan results come back through onActivityResult under request codes 101 to 105. An
 * automatic location fix reaches the UI thread through locationHandler.
 */
package com.welbedex.shinephone.ossactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.activity.v2.ManualLocationActivity;
import com.welbedex.shinephone.adapter.SNAdapter;
import com.welbedex.shinephone.bean.ossv3.AddPlantBean;
import com.welbedex.shinephone.bean.ossv3.AddUserBean;
import com.welbedex.shinephone.bean.v2.OssServerListBean;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own RadioGroup listener so onCheckedChanged can swap the three form panels; the
 * header, toast and getLanguage helpers it calls are inherited from its base classes.
 */
public class OssOnclickToAddActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.headerView)
    View headerView;
    //rgTitle里的RadioButton
    @BindView(R.id.rgTitle)
    RadioGroup rgTitle;
    /**
     * Tab ids drive onCheckedChanged, and the code switches tabs by calling rgTitle.check with
     * these ids rather than by showing panels directly, so addType and the styling always follow
     * the checked tab.
     */
    @BindView(R.id.rbAdduser)
    RadioButton rbAdduser;
    @BindView(R.id.rbAddPowerStation)
    RadioButton rbAddPowerStation;
    @BindView(R.id.rbAddDevice)
    RadioButton rbAddDevice;

    //底下按钮
    @BindView(R.id.ll_Bottom)
    LinearLayout ll_Bottom;

    /**
     * Runs the add for the current tab through cancel(); opening the device tab relabels it, while
     * the other tabs leave its label as it was.
     */
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Prompt text on the bottom row, worded differently on the user and plant tabs; the whole row
     * is hidden on the device tab.
     */
    @BindView(R.id.tv_bottom_text)
    TextView bottomText;

    /**
     * One form panel per tab; rbChecked makes one of them VISIBLE and rbUnChecked sets the other
     * two to GONE.
     */
    @BindView(R.id.llAddUser)
    LinearLayout llAddUser;
    @BindView(R.id.llAddStation)
    LinearLayout llAddStation;
    @BindView(R.id.llAddDevice)
    LinearLayout llAddDevice;

    //添加用户
    @BindView(R.id.llSelectServer)
    LinearLayout llSelectServer;
    @BindView(R.id.flSelectUser)
    FrameLayout flSelectUser;
    /**
     * Shows the picked server as the name followed by its URL in parentheses, the same text the
     * picker listed.
     */
    @BindView(R.id.tvServer)
    AutoFitTextView tvServer;
    /**
     * Timezone label on the user tab; both this label and tvTimeZone2 write into the single
     * timeZone field.
     */
    @BindView(R.id.tvTimeZone1)
    AutoFitTextView tvTimeZone1;
    //添加用户
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPassWord)
    EditText etPassWord;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.etPhone)
    EditText etPhone;


    //添加电站
    @BindView(R.id.tvUser)
    AutoFitTextView tvUser;
    /**
     * Timezone label on the plant tab, set by selectTimeZone with pager 2.
     */
    @BindView(R.id.tvTimeZone2)
    AutoFitTextView tvTimeZone2;
    /**
     * Install date as zero-padded year-month-day text from getCalender; addNewStation reads this
     * text and sends it as addDate.
     */
    @BindView(R.id.tvTime)
    AutoFitTextView tvTime;
    /**
     * Country name from CountryActivity (request 102); addNewStation reads the label text, so an
     * empty label blocks the add.
     */
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.etStationName)
    EditText etStationName;
    /**
     * Capacity is sent as designPower exactly as typed after trimming; only emptiness is checked.
     */
    @BindView(R.id.etCapacity)
    EditText etCapacity;
    /**
     * Tapping it starts getMyLocation; it then shows the city and coordinates, while the request
     * itself sends the lat and lng fields.
     */
    @BindView(R.id.tvLocation)
    TextView tvLocation;

    //添加设备
    @BindView(R.id.tvStation_User)
    AutoFitTextView tvStation_User;
    /**
     * Label of the chosen plant on the device tab; reset to the prompt text when the device tab's
     * user changes through the picker.
     */
    @BindView(R.id.tvStation_Station)
    AutoFitTextView tvStation_Station;
    /**
     * Serial number for a manual device add; the scan path (request 105) uses the scanned code
     * instead of this field and etCheckCode.
     */
    @BindView(R.id.etSerialNumber)
    EditText etSerialNumber;
    @BindView(R.id.etCheckCode)
    EditText etCheckCode;

    /**
     * Created on the first selectTimeZone call and reused; each later call swaps in a freshly
     * inflated content view.
     */
    private PopupWindow timeZonePopup;
    /**
     * Created on the first getCalender call and kept for later ones.
     */
    private PopupWindow canlenderPopup;

    //当前选择的页卡，1：第一个界面，2：第二个界面...
    private int currentPager;

    /**
     * Configured once in initLocation; started by getLocationReal or the retry button, and stopped
     * after a usable fix, after a failed fix, on a declined retry and in onDestroy.
     */
    private LocationClient mLocationClient;

    //1:添加用户 2：添加电站 3：添加设备
    private int addType = 1;
    //服务器类型
    private int serverId = -1;
    //添加用户的服务器id
    private int addUserServerId = -1;
    /**
     * User name returned by a successful user add; passPager2 carries it to the device tab only
     * while addUserServerId is set.
     */
    private String addUserUserName;
    //添加电站的服务器id
    private int addPlantServerId = -1;
    /**
     * User that a new plant is created for, set by the user picker on the plant tab (103) or by a
     * successful user add, and sent as userName.
     */
    private String addPlantUserName;
    //添加设备的服务器id
    private int addDeviceServerId = -1;
    /**
     * Must be non-empty before the plant picker can open; filled by the picker on the device tab,
     * by a successful plant add or by passPager2.
     */
    private String addDeviceUserName;
    //时区
    private String timeZone = "8";
    /**
     * Last scanned code from request 105; sent as datalog and also used to derive validCode.
     */
    private  String barcode;

    /**
     * -1 until a plant is picked (request 104) or returned by a successful plant add, and again
     * after the device tab picks a user. Scanning and adding a device are refused while it is -1.
     */
    private int pId = -1;
    /**
     * Plant name shown on the device tab, from the plant picker or the add-plant reply, falling
     * back to the typed plant name.
     */
    private String mplantName;

    /**
     * Stays at -1.0 until the automatic location handler stores a fix or the manual-entry result
     * (101) gives coordinates.
     */
    double lat = -1.0d;
    /**
     * addNewStation sends lng as jd and lat as wd, so a plant added without any location carries
     * -1.0 for both.
     */
    double lng = -1.0d;

    //定位数据回调
    public BDLocationListener myListener;

    /**
     * Bound to the main looper, so whatever thread MyLocationListener is called on, the view
     * updates and dialogs below run on the UI thread.
     */
    Handler locationHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 100 is the only kind MyLocationListener sends.
            switch (msg.what){
                case 100:
                    BDLocation location = (BDLocation) msg.obj;
                    StringBuffer sb = new StringBuffer(256);
                    sb.append("time : ");
                    sb.append(location.getTime());    // 获取定位时间
                    sb.append("\nerror code : ");
                    sb.append(location.getLocType());    // 获取类型类型
                    sb.append("\nlatitude : ");
                    sb.append(location.getLatitude());    // 获取纬度信息
                    sb.append("\nlontitude : ");
                    sb.append(location.getLongitude());    // 获取经度信息
                    sb.append("\nradius : ");
                    sb.append(location.getRadius());    // 获取定位精准度
                    LogUtil.i("定位：" + Thread.currentThread().getName() + sb.toString());
                    // Closes the progress dialog shown by getLocationReal or the retry button
                    // before any outcome is handled.
                    Mydialog.Dismiss();
                    int code = location.getLocType();

                    // A GPS, offline or network fix counts as usable; the server-error type sends
                    // the user to settings, and every other type ends in the retry prompt.
                    if (code == BDLocation.TypeGpsLocation || code == BDLocation.TypeOffLineLocation || code == BDLocation.TypeNetWorkLocation) {
                        String city = location.getCity();
                        // These fields are what addNewStation sends; the same values are also
                        // stored as strings into the shared Cons.regMap.
                        lat = location.getLatitude();
                        lng = location.getLongitude();
                        //存入注册信息中
                        Cons.regMap.setRegLng(lng + "");
                        Cons.regMap.setRegLat(lat + "");
                        // A city that is empty or the literal text "null" is left out of the
                        // label, which then shows only the coordinates.
                        if (!TextUtils.isEmpty(city) && !"null".equals(city)) {
                            Cons.regMap.setRegCity(city);
                            tvLocation.setText(city + "(lat:" + lat + ";lng:" + lng + ")");
                        } else {
                            tvLocation.setText("(lat:" + lat + ";lng:" + lng + ")");
                        }
                        // Stops the client once a usable fix arrives, so it does not keep
                        // reporting.
                        if (mLocationClient.isStarted()) {
                            mLocationClient.stop();
                        }
                    } else if (code == BDLocation.TypeServerError) {
                        //引导用户到应用设置页
                        new CircleDialog.Builder(OssOnclickToAddActivity.this)
                                .setWidth(0.7f)
                                .setTitle(getString(R.string.reminder))
                                .setText(getString(R.string.utf_open_gprs))
                                .setPositive(getString(R.string.action_settings), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Server-error branch: the positive button opens the
                                        // system details page for this app's package through a
                                        // package: URI; the client is not stopped in this branch.
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                }).show();
                    } else {
                        // A failed fix also stops the client, so the retry below starts it again.
                        if (mLocationClient.isStarted()) {
                            mLocationClient.stop();
                        }
                        // Any exception while building or showing the retry dialog is only
                        // printed, and no prompt appears.
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(OssOnclickToAddActivity.this);
                            builder.setTitle(R.string.geographydata_obtain_no)
                                    .setMessage(R.string.geographydata_obtain_again)
                                    .setPositiveButton(R.string.all_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            //点击确定之后重新获取
                                            Mydialog.Show(OssOnclickToAddActivity.this, R.string.register_gain_longandlat);
                                            // On retry the client is started only if it is not
                                            // already running.
                                            if (!mLocationClient.isStarted()) {
                                                mLocationClient.start();
                                            }
                                        }
                                    })
                                    .setNegativeButton(R.string.all_no, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Declining leaves lat and lng as they were, which is
                                            // still -1.0 if no fix was ever stored.
                                            if (mLocationClient.isStarted()) {
                                                mLocationClient.stop();
                                            }
                                        }
                                    })
                                    .create();
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * ButterKnife.bind must run before initHeaderView and initViews, which use the bound views;
     * initLocation only prepares the client, and no location is requested until tvLocation is
     * tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_onclick_to_add);
        ButterKnife.bind(this);
        initHeaderView();
        initViews();
        initLocation();
    }

    /**
     * Sets the back image on the left, which closes the activity, and the page title.
     */
    private void initHeaderView(){
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView,"一键添加");
    }

    /**
     * Starts on the user tab, matching addType's initial value 1; later panel changes all go
     * through onCheckedChanged once the listener is set.
     */
    private void initViews(){
        llAddUser.setVisibility(View.VISIBLE);
        llAddStation.setVisibility(View.GONE);
        llAddDevice.setVisibility(View.GONE);

        rgTitle.setOnCheckedChangeListener(this);
    }

    //百度定位
    private void initLocation() {
        // The client is built from the application context rather than from the activity.
        mLocationClient = new LocationClient(this.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        // Scan span 0 asks for no periodic updates; the handler stops the client after each result
        // as well.
        option.setScanSpan(0);
        option.setIsNeedAddress(true); //可选，是否需要地址信息，默认为不需要，即参数为false
        option.setOpenGps(true);     //可选，默认false，设置是否使用gps
        option.setLocationNotify(true); //可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true); //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);  //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false); //可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(true);
        option.setEnableSimulateGps(false);  //可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocationClient.setLocOption(option);
        // The listener is only created here; getLocationReal registers it and onDestroy
        // unregisters it.
        myListener = new OssOnclickToAddActivity.MyLocationListener();
    }

    /**
     * When getLanguage() returns 0 the automatic fix starts directly; any other value first offers
     * automatic, manual entry (request 101) or none, and the third choice and the negative button
     * do nothing.
     */
    private void getMyLocation() {
        //非中文环境下先选择位置获取方式
        if (getLanguage() != 0) {
            new CircleDialog.Builder(this)
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.m501选择位置获取方式))
                    .setGravity(Gravity.CENTER)
                    .setItems(new String[]{getString(R.string.m498自动获取), getString(R.string.m499手动输入), getString(R.string.m500不获取)}, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 is automatic, 1 is manual entry; position 2 falls through
                            // with no action.
                            if (position == 0) {//获取位置
                                getLocation();
                            } else if (position == 1) {//手动输入
                                startActivityForResult(new Intent(OssOnclickToAddActivity.this, ManualLocationActivity.class), 101);
                            }
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show();

        } else {
            getLocation();
        }

    }

    /**
     * With the location permission already held the fix starts at once; otherwise it waits for
     * onPermissionsGranted.
     */
    private void getLocation() {
        //申请位置权限
        if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            getLocationReal();
        } else {
            // Without the location permission, EasyPermissions asks for it with request code
            // 11004; onPermissionsGranted starts the location once it is granted.
            EasyPermissions.requestPermissions(this, String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限)), 11004, PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }

    /**
     * Rechecks the whole PERMISSION_LOCATION set, so a callback for a partial grant does not start
     * location.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 11004 && EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            getLocationReal();
        }
    }

    /**
     * Shows the progress dialog that locationHandler dismisses on any result, then registers the
     * listener before starting so the result is delivered.
     */
    private void getLocationReal() {
        Mydialog.Show(this, R.string.register_gain_longandlat);
        //注册定位监听
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    /**
     * Unregisters and stops the client even when no location was ever requested.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
    }


    /**
     * Sets addType, which selects the save action, styles the chosen tab and shows only its panel.
     * The bottom row is shown on the user and plant tabs with a matching prompt, and hidden on the
     * device tab, which also relabels btnSave.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId){
            case R.id.rbAdduser:
                addType = 1;
                rbChecked(rbAdduser,llAddUser);
                rbUnChecked(rbAddPowerStation,llAddStation);
                rbUnChecked(rbAddDevice,llAddDevice);
                bottomText.setText("已有用户？");
                ll_Bottom.setVisibility(View.VISIBLE);
                break;
            case R.id.rbAddPowerStation:
                addType = 2;
                rbUnChecked(rbAdduser,llAddUser);
                rbChecked(rbAddPowerStation,llAddStation);
                rbUnChecked(rbAddDevice,llAddDevice);

                ll_Bottom.setVisibility(View.VISIBLE);
                bottomText.setText("已有电站？");
                break;
            case R.id.rbAddDevice:
                addType = 3;
                rbUnChecked(rbAdduser,llAddUser);
                rbUnChecked(rbAddPowerStation,llAddStation);
                rbChecked(rbAddDevice,llAddDevice);

                ll_Bottom.setVisibility(View.GONE);
                btnSave.setText("添加");
                break;
            default:
                break;
        }
    }

    /**
     * Selected style: header text colour and the size_18 dimension applied in raw pixels, since
     * getDimension already returns pixels, plus the tab's panel shown.
     */
    private void rbChecked(RadioButton rb,View view){
        rb.setTextColor(getResources().getColor(R.color.headerView_text));
        rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_18));
        view.setVisibility(View.VISIBLE);
    }
    /**
     * Unselected style: note_bg_white colour, the size_14 dimension in raw pixels, and the tab's
     * panel hidden.
     */
    private void rbUnChecked(RadioButton rb,View view){
        rb.setTextColor(getResources().getColor(R.color.note_bg_white));
        rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_14));
        view.setVisibility(View.GONE);
    }

    //清空添加用户的界面，作用：pass按钮点击之后，第一个界面重置界面
    private void passPager1(){
        // Clearing the user-tab server here means the later passPager2 call will not copy this
        // user to the device tab.
        addUserServerId = -1;
        addUserUserName = null;
    }
    //清空添加电站页面
    private void passPager2(){
        // Skipping the plant tab resets its user, server and timeZone to "8"; if a user server is
        // still set from the user tab, that server and name become the device tab's user.
        addPlantUserName = null;
        addPlantServerId = -1;
        timeZone = "8";

        //用户服务器类型
        if (addUserServerId != -1){
            addDeviceServerId = addUserServerId;
            addDeviceUserName = addUserUserName;
            tvStation_User.setText(addDeviceUserName);
        }
    }

    /**
     * Resets device-tab state and labels; clearing pId means scan and addNewDevice refuse until a
     * plant is picked again.
     */
    private void initPager3(){
        addUserUserName = null;
        serverId = -1;
        pId = -1;
        mplantName = null;
        tvStation_Station.setText("选择电站");
        tvStation_User.setText("选择用户");
        etSerialNumber.setText("");
        etCheckCode.setText("");
    }

    /**
     * Server picker and timezone picker for the user tab; pager 1 makes the chosen offset show on
     * tvTimeZone1.
     */
    @OnClick({R.id.llSelectServer, R.id.llSelectTimeZone})
    public void addUserOnclick(View view){
        switch (view.getId()){
            case R.id.llSelectServer://选择服务器
                selectServer(llSelectServer);
                break;
            case R.id.llSelectTimeZone://选择时区
                selectTimeZone(tvTimeZone1,1);
                break;
        }
    }

    /**
     * flAddUser returns to the user tab through rgTitle, which fires onCheckedChanged;
     * llBelongUser opens the user picker tagged as pager 2 so its result fills the plant tab.
     */
    @OnClick({R.id.flAddUser,R.id.tvLocation,R.id.llBelongUser,R.id.llTimeZone2,R.id.llCountry,R.id.llInstallation})
    public void addPlantOnclick(View view){
        switch (view.getId()){
            case R.id.flAddUser://添加用户
                rgTitle.check(rbAdduser.getId());
                break;
            case R.id.tvLocation://获取地理位置
                getMyLocation();
                break;
            case R.id.llBelongUser://选择所属用户
                selectUser(2);
                break;
            case R.id.llTimeZone2://时区
                selectTimeZone(tvTimeZone2,2);
                break;
            case R.id.llCountry://国家
                startActivityForResult(new Intent(this, CountryActivity.class), 102);
                break;
            case R.id.llInstallation://安装日期
                getCalender(tvTime);
                break;
        }
    }
    /**
     * The plant picker needs a device-tab user name first, because OssGetUserOrPlantActivity is
     * given that user and server to list plants for.
     */
    @OnClick({R.id.flAddUser2,R.id.flAddPlant,R.id.ll_addDevice_adduser,R.id.ll_addDevice_addplant})
    public void addDeviceOnclick(View view){
        switch (view.getId()){
            case R.id.flAddUser2:
                rgTitle.check(rbAdduser.getId());
                break;
            case R.id.flAddPlant:
                rgTitle.check(rbAddPowerStation.getId());
                break;
            case R.id.ll_addDevice_adduser:
                selectUser(3);
                break;
            case R.id.ll_addDevice_addplant:
                if (TextUtils.isEmpty(addDeviceUserName)){
                    toast("请先选择用户");
                }else {
                    selectPlant(addDeviceUserName,addDeviceServerId);
                }
                break;
        }
    }

    /**
     * Handles cancel, save and skip; save dispatches on addType. Skip on the user tab moves to the
     * plant tab and clears the user choice, while any other addType runs passPager2 before
     * switching to the device tab.
     */
    @OnClick({R.id.btnCancel,R.id.btnSave,R.id.tvPass})
    public void cancel(View v){
        switch (v.getId()){
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnSave:
                switch (addType){
                    case 1:
                        addNewUser();
                        break;
                    case 2:
                        addNewStation();
                        break;
                    case 3:
                        addNewDevice();
                        break;
                }
                break;
            case R.id.tvPass:
                // rgTitle.check calls onCheckedChanged right away, so addType is already 2 when
                // passPager1 runs.
                if (addType == 1){
                    rgTitle.check(rbAddPowerStation.getId());
                    passPager1();
                }else {
                    passPager2();
                    rgTitle.check(rbAddDevice.getId());
                }
                break;
        }
    }

    /**
     * Same user and plant checks as addNewDevice; the scanner's result comes back as request 105
     * and is added at once.
     */
    @OnClick(R.id.btnScan)
    public void scan(View view){
        if (addDeviceServerId == -1){
            toast("请选择用户");
        }else if (pId == -1){
            toast("请选择电站");
        }else {
            Intent intent = new Intent();
            intent.setClass(this, MipcaActivityCapture.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 105);

        }
    }



    /**
     * 选择服务器
     */
    public void selectServer(View v){

        // Nothing is shown when no login bean is cached, so addUserServerId stays -1 and
        // addNewUser keeps refusing.
        if(Cons.mOssLoginBean != null){
            final List<OssServerListBean> serverList = Cons.mOssLoginBean.getServerList();
            final List<String> items = new ArrayList<>();
            for (OssServerListBean bean : serverList) {
                StringBuilder sb = new StringBuilder();
                // getCnName is used when getLanguage() is 0 and getEnName otherwise, each followed
                // by the URL in parentheses, giving name(url).
                if (getLanguage() == 0) {
                    sb.append(bean.getCnName());
                } else {
                    sb.append(bean.getEnName());
                }
                sb.append("(").append(bean.getUrl()).append(")");
                items.add(String.valueOf(sb));
            }
            new CircleDialog.Builder(this)
                    .setWidth(0.7f)
                    .setGravity(Gravity.CENTER)
                    .setTitle(getString(R.string.m选择服务器地址))
                    .setItems(items, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Positions line up with serverList because items was built from it in
                            // the same order.
                            addUserServerId = serverList.get(position).getId();
                            tvServer.setText(items.get(position));
                        }
                    })
                    .show();
        }
    }

    /**
     * Rebuilt on every selectTimeZone call from the 25 offset strings.
     */
    private  SNAdapter spadapter;

    /**
     * 选择时区
     */
    public void selectTimeZone(View v, final int currentPager) {
        // Offsets -12 to +12 as strings: i = 0 gives "-12", i = 12 gives "0", i = 24 gives "12".
        final List<String> timezones = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            timezones.add(String.valueOf(i - 12));
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_frg1v2_recyclerview, null);
        ListView lv = contentView.findViewById(R.id.listView1);

        // Tapping the frame around the list closes the popup without changing the timezone.
        View flCon = contentView.findViewById(R.id.frameLayout);
        flCon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeZonePopup != null) {
                    timeZonePopup.dismiss();
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                timeZonePopup.dismiss();
                // The offset goes into the shared timeZone sent by both user and plant adds; the
                // parameter currentPager, which shadows the field, only picks the label, e.g.
                // position 7 gives "-5" and the label reads "GMT-5".
                timeZone = timezones.get(position);
                if (currentPager == 1){
                    tvTimeZone1.setText(String.format("GMT%s", timeZone));
                }else if (currentPager == 2){
                    tvTimeZone2.setText(String.format("GMT%s", timeZone));
                }
            }
        });

        spadapter = new SNAdapter(this, timezones);
        lv.setAdapter(spadapter);

        // First call creates a focusable popup sized to its content; the touch interceptor returns
        // false so touches are handled normally.
        if (timeZonePopup == null) {
            timeZonePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            timeZonePopup.setTouchable(true);
            timeZonePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            timeZonePopup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });

            timeZonePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            timeZonePopup.setAnimationStyle(R.style.Popup_Anim);
        }
        // Content is set on every call so the reused popup shows the new list and its listeners.
        timeZonePopup.setContentView(contentView);
        timeZonePopup.showAsDropDown(v);
    }


    /**
     * 选择所属用户
     */
    private void selectUser(int pager){
        // Records which tab asked, because request 103's result is applied by currentPager: 2
        // fills the plant tab's user, 3 the device tab's user.
        currentPager = pager;
        Intent intent = new Intent(OssOnclickToAddActivity.this, OssGetUserOrPlantActivity.class);
        // Extra type 0 asks OssGetUserOrPlantActivity for users; selectPlant passes type 1.
        intent.putExtra("type",0);
        startActivityForResult(intent,103);
    }

    /**
     * 选择电站
     */
    private void selectPlant(String username, int serverId){
        // Passes the user name and server id so the picker can list that user's plants; the choice
        // returns as request 104.
        Intent intent = new Intent(OssOnclickToAddActivity.this, OssGetUserOrPlantActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("userName",username);
        intent.putExtra("serverId",serverId);
        startActivityForResult(intent,104);
    }

    /**
     * Writes the picked date into tvTime directly, whatever view is passed; v only anchors the
     * popup and receives the keyboard hide.
     */
    public void getCalender(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.calender_item, null);
        CalendarView calendar = contentView.findViewById(R.id.calendarView);
        calendar.setBackgroundColor(getResources().getColor(R.color.gray_background));

        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, so 1 is added, and month and day are padded
                // to two digits: month index 2 becomes "03" and day 5 becomes "05".
                String date = year + "-" + (month + 1 < 10 ? "0" + (month + 1) :  month + 1) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                tvTime.setText(date);
                canlenderPopup.dismiss();
            }
        });
        if (canlenderPopup == null) {
            // Full-width, content-height focusable popup dropped below the anchor view.
            canlenderPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            canlenderPopup.setTouchable(true);
            canlenderPopup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            canlenderPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        canlenderPopup.showAsDropDown(v);

        // Hides the soft keyboard so it does not cover the calendar.
        MyUtils.hideKeyboard(v);
    }

    /**
     * 添加设备
     */
    private void addNewDevice(){
        // Checks run in order user, plant, serial, check code, and only the first failure is
        // toasted.
        if (addDeviceServerId == -1){
            toast("请选择用户名");
        }else if (pId == -1){
            toast("请选择电站");
        }else {
            // Serial and check code are trimmed before the emptiness checks, so whitespace-only
            // input is refused.
            final String datalog = etSerialNumber.getText().toString().trim();
            final String validCode = etCheckCode.getText().toString().trim();
            if (TextUtils.isEmpty(datalog)){
                toast("序列号不能为空");
            }else if (TextUtils.isEmpty(validCode)){
                toast("采集器验证码不能为空");
            }else {
                Mydialog.Show(this);
                PostUtil.post(OssUrls.postOssAddDevice(), new PostUtil.postListener() {
                    @Override
                    public void Params(Map<String, String> params) {
                        // Server and plant come from the activity state, datalog and validCode
                        // from the trimmed inputs.
                        params.put("serverId", String.valueOf(addDeviceServerId));
                        params.put("pId",String.valueOf(pId));
                        params.put("datalog",datalog);
                        params.put("validCode",validCode);
                    }

                    @Override
                    public void success(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int result = jsonObject.getInt("result");
                            // The reply's msg is shown for every result; result 1 also closes the
                            // activity.
                            OssUtils.showOssToastOrDialog(OssOnclickToAddActivity.this, jsonObject.getString("msg"), result, 1, false,null);
                            if (result == 1){
                                finish();
                            }
                        }catch (Exception e){
                            // Reached when the reply is not JSON or lacks result or msg.
                            toast("添加失败，请重试!");
                        }

                    }

                    @Override
                    public void LoginError(String message) {

                    }
                });
            }
        }
    }

    /**
     * 添加电站
     */
    private void addNewStation(){
        // Label texts are read up front: tvUser's text is the fallback device user name, and
        // tvTime's text is the date, so an empty date blocks the add.
        final String userName = tvUser.getText().toString().trim();
        final String plantName = etStationName.getText().toString().trim();
        final String country = tvCountry.getText().toString().trim();
        final String designPower = etCapacity.getText().toString().trim();
        final String data = tvTime.getText().toString();

        // Validation order is user server, plant name, date, capacity, country; only the first
        // failure is toasted.
        if (addPlantServerId == -1){
            toast("请选择所属用户");
        }else if (TextUtils.isEmpty(plantName)){
            toast("请输入电站名称");
        }else if (TextUtils.isEmpty(data)){
            toast("请选择安装时间");
        }else if (TextUtils.isEmpty(designPower)){
            toast("请输入装机容量");
        }else if (TextUtils.isEmpty(country)){
            toast("请选择国家");
        }else {
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddNewStation(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("serverId", String.valueOf(addPlantServerId));
                    params.put("userName",addPlantUserName);
                    // Whichever offset was last chosen on either tab, or "8" if none was chosen or
                    // passPager2 reset it.
                    params.put("timezone",timeZone);
                    params.put("plantName",plantName);
                    params.put("addDate",data);
                    params.put("country",country);
                    params.put("designPower",designPower);
                    // wd carries latitude and jd longitude as decimal strings, -1.0 when no
                    // location was set.
                    params.put("wd",lat+"");
                    params.put("jd",lng+"");
                }

                @Override
                public void success(String json) {
                    try{
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        OssUtils.showOssToastOrDialog(OssOnclickToAddActivity.this, jsonObject.getString("msg"), result, 1, false,null);
                        if (result == 1){
                            // getJSONObject throws if obj is missing, so such a success reply
                            // shows the failure toast after the server message.
                            JSONObject obj = jsonObject.getJSONObject("obj");
                            //跳到添加设备界面，数据回填为添加电站的服务器id等信息
                            Gson gson = new Gson();
                            AddPlantBean bean = gson.fromJson(String.valueOf(obj), AddPlantBean.class);
                            if (bean != null){
                                // Carries the plant's server and user to the device tab and takes
                                // the new plant id, so a device can be added without picking the
                                // plant again.
                                addDeviceServerId = addPlantServerId;
                                addDeviceUserName = addPlantUserName;
                                pId = bean.getPlantId();
                                //如果从所属用户里面获取的addDeviceUserName为空，则从tvUser上获取
                                if (TextUtils.isEmpty(addDeviceUserName)){
                                    addDeviceUserName = userName;
                                }
                                tvStation_User.setText(addDeviceUserName);

                                mplantName = bean.getPlantName();
                                //为空，则获取plantName
                                if (TextUtils.isEmpty(mplantName)){
                                    mplantName = plantName;
                                }
                                // The plant label is set only when the returned id differs from
                                // -1.
                                if (pId != -1){
                                    tvStation_Station.setText(mplantName);
                                }

                                // Switching last means the device tab opens with its user and
                                // plant labels already filled.
                                rgTitle.check(rbAddDevice.getId());

                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        toast("添加失败，请重试!");

                    }

                }

                @Override
                public void LoginError(String message) {

                }
            });
        }
    }

    /**
     * 添加用户
     */
    private void  addNewUser()  {
        // Emptiness and match checks use the raw text, while the request trims the user name and
        // both passwords; the phone is sent as typed.
        final String userName = etAccount.getText().toString();
        final String password = etPassWord.getText().toString();
        final String passwordtwo = etConfirmPassword.getText().toString();
        final String phone = etPhone.getText().toString();

        // Validation order is server, account, password, password match, phone; only the first
        // failure is toasted.
        if (addUserServerId == -1) {
            toast("未选择服务器");
        } else if (TextUtils.isEmpty(userName)) {
            toast("账号不能为空");
        } else if (TextUtils.isEmpty(password)){
            toast("密码不能为空");
        }else if (!password.equals(passwordtwo)){
            toast("密码不一致");
        }else if (TextUtils.isEmpty(phone)){
            toast("手机号不能为空");
        }else {
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddNewUser(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    // email, company and iCode are sent as empty strings; timezone is the shared
                    // timeZone, "8" unless changed.
                    params.put("serverId", String.valueOf(addUserServerId));
                    params.put("userName",userName.trim());
                    params.put("password",password.trim());
                    params.put("passwordtwo",passwordtwo.trim());
                    params.put("timezone",timeZone);
                    params.put("email","");
                    params.put("company","");
                    params.put("phone",phone);
                    params.put("iCode","");
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        OssUtils.showOssToastOrDialog(OssOnclickToAddActivity.this, jsonObject.getString("msg"), result, 1, false,null);
                        //添加成功之后，自动跳到下一页,给下一页的各个参数进行填充
                        if (result == 1){
                            //OSS返回的obj对象：添加成功之后返回的此对象
                            JSONObject obj = jsonObject.getJSONObject("obj");
                            //跳到添加电站界面，数据回填为添加用户的服务器id等信息
                            Gson gson = new Gson();
                            AddUserBean bean = gson.fromJson(String.valueOf(obj), AddUserBean.class);
                            if (bean != null){
                                // Prefers the user name returned by the server; when it is empty,
                                // the typed and trimmed name is used instead.
                                addUserUserName = bean.getUserName();
                                addPlantUserName = addUserUserName;
                                //如果从obj里没有从获取userName，则获取注册中的userName
                                if (TextUtils.isEmpty(addPlantUserName)){
                                    addPlantUserName = userName.trim();
                                }
                                tvUser.setText(addPlantUserName);

                                // The new plant goes on the server the user was just created on.
                                addPlantServerId = addUserServerId;

                                // Switching tabs last means the plant tab opens with its user
                                // label already filled.
                                rgTitle.check(rbAddPowerStation.getId());
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        toast("添加失败，请重试!");
                    }

                }

                @Override
                public void LoginError(String message) {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            // RESULT_OK means coordinates were entered; a result code of 1 carries only a city in
            // the intent.
            if (resultCode == Activity.RESULT_OK) {
                // The manual page wrote its results into Cons.regMap. These strings are shown as
                // they are, and parsed into the lat and lng fields that are sent.
                String city = Cons.regMap.getRegCity();
                String lat = Cons.regMap.getRegLat();
                String lng = Cons.regMap.getRegLng();
                // If either string does not parse, the error is printed and the fields keep
                // earlier values; lat can be updated while lng is not.
                try {
                    this.lat = Double.parseDouble(lat);
                    this.lng = Double.parseDouble(lng);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The label shows the raw strings from regMap, not the parsed doubles.
                if (!TextUtils.isEmpty(city) && !"null".equals(city)) {
                    tvLocation.setText(city + "(lat:" + lat + ";lng:" + lng +")");
                } else {
                    tvLocation.setText("(lat:" + lat + ";lng:" + lng + ")");
                }
            } else if (resultCode == 1) {
                // Only the label and regMap's city change; lat and lng keep their previous values.
                String result = data.getStringExtra("city");
                Cons.regMap.setRegCity(result);
                tvLocation.setText(result);
            }
        }
        // Country comes back with result code 1; the localized name of China is replaced by
        // "China", so the label and the country parameter read "China".
        if (requestCode == 102 && resultCode == 1) {
            String result = data.getStringExtra("country");
            if (getString(R.string.Country_china).equals(result)) {
                result = "China";
            }

            // An empty result leaves the previous country in place.
            if (!TextUtils.isEmpty(result)) {
                Cons.regMap.setRegCountry(result);
                tvCountry.setText(result);
            }
        }

        //选择所属用户返回数据
        if (requestCode == 103 && data != null){
            // Applied whatever the resultCode, as long as data came back; serverId arrives as a
            // string and Integer.parseInt throws on text that is not a number.
            Bundle bundle = data.getExtras();
            String sid = bundle.getString("serverId");
            //当前界面在第二个界面时
            if (currentPager == 2){
                addPlantUserName = bundle.getString("username");
                addPlantServerId = Integer.parseInt(sid);
                tvUser.setText(addPlantUserName);
                //当前界面在第三个界面时
            }else if (currentPager == 3){
                addDeviceUserName = bundle.getString("username");
                addDeviceServerId = Integer.parseInt(sid);
                tvStation_User.setText(addDeviceUserName);
                // A plant picked for the previous user no longer applies.
                pId = -1;
                tvStation_Station.setText("选择电站");
            }

        }
        //选择电站，返回数据
        if (requestCode == 104 && data != null){
            // pId arrives as a string and is parsed to an int; it becomes the plant used by scan
            // and addNewDevice.
            Bundle bundle = data.getExtras();
            String plantId = bundle.getString("pId");
            pId = Integer.parseInt(plantId);
            mplantName = bundle.getString("plantName");
            tvStation_Station.setText(mplantName);

        }

        // The scanned code is added at once with the current server and plant, without a progress
        // dialog, and its check code is derived from the code by AppUtils.validateWebbox.
        if (requestCode == 105 && data != null) {
            //二维码或者条形码扫描返回的信息
            barcode = data.getExtras().getString("result");
            PostUtil.post(OssUrls.postOssAddDevice(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("serverId", String.valueOf(addDeviceServerId));
                    params.put("pId",String.valueOf(pId));
                    params.put("datalog",barcode);
                    //由序列号生成验证码
                    params.put("validCode", AppUtils.validateWebbox(barcode));
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        // On success the activity is finished before the message is shown, the
                        // reverse of addNewDevice's order.
                        if (result == 1){
                            finish();
                        }
                        OssUtils.showOssToastOrDialog(OssOnclickToAddActivity.this, jsonObject.getString("msg"), result, 1, false,null);
                    }catch (Exception e){
                        toast("添加失败，请重试!");
                    }
                }

                @Override
                public void LoginError(String message) {

                }
            });
        }
        // The superclass gets every result after the request codes above are handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Forwards each non-null result to locationHandler as message 100, so all handling happens
     * there on the main thread.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                Message msg = Message.obtain();
                msg.what = 100;
                msg.obj = location;
                locationHandler.sendMessage(msg);
            }
        }
    }

}
