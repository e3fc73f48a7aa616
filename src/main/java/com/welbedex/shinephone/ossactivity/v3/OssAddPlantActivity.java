/*
 * Collects the fields for a new plant (owning user, time zone, name, install date, country, design
 * power and coordinates) and posts them to the OSS add-station URL. The owning user comes either
 * from the launching intent's serverId and userName extras or from a picker screen returned under
 * request 103. Country and manually entered coordinates both come back under request 102 and are
 * told apart by result code. Coordinates can also be fixed once by the Baidu location client,
 * whose callback hands the fix to a main-looper handler that stores lat and lng, copies them into
 * the shared Cons.regMap and shows them. Time zone and install date are chosen in popups that
 * write the views and fields read when posting.
 */
package com.welbedex.shinephone.ossactivity.v3;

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
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.v2.ManualLocationActivity;
import com.welbedex.shinephone.adapter.SNAdapter;
import com.welbedex.shinephone.ossactivity.OssGetUserOrPlantActivity;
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
 * Extends DemoBase, whose header helpers, toast, getLanguage and permission callback are used
 * below.
 */
public class OssAddPlantActivity extends DemoBase {


    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)

    AutoFitTextView mTvRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.llUser)
    LinearLayout mLlUser;
    @BindView(R.id.tvTimeZ)
    TextView mTvTimeZ;
    @BindView(R.id.llTimeZ)
    LinearLayout mLlTimeZ;
    @BindView(R.id.etPlantName)
    EditText mEtPlantName;
    @BindView(R.id.tvTimeInstall)
    TextView mTvTimeInstall;
    @BindView(R.id.llTimeInstall)
    LinearLayout mLlTimeInstall;
    @BindView(R.id.tvCountry)
    TextView mTvCountry;
    @BindView(R.id.llCountry)
    LinearLayout mLlCountry;
    @BindView(R.id.etPower)
    EditText mEtPower;
    @BindView(R.id.tvLocation)
    TextView mTvLocation;
    @BindView(R.id.llLocation)
    LinearLayout mLlLocation;
    private PopupWindow canlenderPopup;
    private SNAdapter spadapter;
    private PopupWindow timeZonePopup;
    /**
     * -1 means no owning user has been chosen; addPlant refuses to post while it stays -1, and
     * initIntent only replaces it when the extra differs from -1.
     */
    private int mServerId = -1;
    /**
     * Hour offset sent as the timezone parameter; it stays "8" until a popup row is picked, after
     * which it holds one of "-12" to "12".
     */
    private String timeZone = "8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_add_plant2);
        ButterKnife.bind(this);

        // The location client is built here in onCreate, before any click can reach
        // getLocationReal, and onDestroy relies on it being non-null.
        initHeaderView();
        initIntent();
        initLocation();
        initView();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if(intent != null){
            // A missing extra yields -1, which leaves the user row unset so the picker under
            // request 103 must supply it.
            int serverId = intent.getIntExtra("serverId", -1);
            if(serverId != -1){
                mServerId = serverId;

                String userName = intent.getStringExtra("userName");
                mTvUserName.setText(userName);
            }
        }
    }

    private void initView() {
        // Seeds the install date with MyUtils' yyyy-MM-dd value, the same pattern the calendar
        // popup writes, so addDate always has one format.
        mTvTimeInstall.setText(MyUtils.getFormatDate("yyyy-MM-dd",null));
    }

    //百度地图获取经纬度
    double lat = -1;
    double lng = -1;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener;
    /**
     * Only configures the client; it is not started until getLocationReal registers the listener
     * and calls start.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        option.setScanSpan(0);//仅定位一次
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(true);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);

        // Created here but registered only in getLocationReal, so no fix is delivered before the
        // user asks for one.
        myListener = new MyLocationListener();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 11004 matches the request code passed in getMyLocation; all location permissions are
        // checked again because this callback can report a partial grant.
        switch (requestCode){
            case 11004:
                if(EasyPermissions.hasPermissions(OssAddPlantActivity.this, PermissionCodeUtil.PERMISSION_LOCATION)){
                        getLocationReal();
                }
                break;
        }
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> {
            finish();
        });
        // The right-side header text acts as the confirm button that submits the form.
        setHeaderTvTitle(headerView, getString(R.string.all_ok), v -> {
            addPlant();
        });
        setHeaderTitle(headerView, getString(R.string.AddPlantActivity_add_plant));
    }

    private void addPlant() {
        // Checks run in order and the first failure shows a toast and stops, so nothing is posted
        // until user, plant name, power and country are all non-empty.
        if(mServerId == -1){
            toast("请选择所属用户");
        }else if (TextUtils.isEmpty(String.valueOf(mEtPlantName.getText()))){
            toast("电站名不能为空");
        }else if (TextUtils.isEmpty(String.valueOf(mEtPower.getText()))){
            toast("装机容量不能为空");
        }else if (TextUtils.isEmpty(String.valueOf(mTvCountry.getText()))){
            toast(R.string.countryandcity_must_country);
        }else {
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddNewStation(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> map) {
                    // Values are read from the views at the moment Params is called, so edits made
                    // after tapping confirm are not sent.
                    map.put("serverId", String.valueOf(mServerId));
                    map.put("userName", String.valueOf(mTvUserName.getText()).trim());
                    map.put("timezone", timeZone);
                    map.put("plantName", String.valueOf(mEtPlantName.getText()).trim());
                    map.put("addDate", String.valueOf(mTvTimeInstall.getText()).trim());
                    map.put("country", String.valueOf(mTvCountry.getText()).trim());
                    map.put("designPower", String.valueOf(mEtPower.getText()).trim());
                    // Latitude goes under wd and longitude under jd, exactly as stored by the
                    // location handler or the manual-location result.
                    map.put("wd", String.valueOf(lat));
                    map.put("jd", String.valueOf(lng));
                }

                @Override
                public void LoginError(String errormsg) {

                }

                @Override
                public void success(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Both result and msg must be present; a missing key or non-JSON reply
                        // throws into the catch below and no message is shown.
                        int result = jsonObject.getInt("result");
                        OssUtils.showOssToastOrDialog(OssAddPlantActivity.this,jsonObject.getString("msg"),result,0,true,null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @OnClick({R.id.llUser, R.id.llTimeZ, R.id.llTimeInstall, R.id.llCountry, R.id.llLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llUser:
                selectUser();
                break;
            case R.id.llTimeZ:
                selectTimeZone(mTvTimeZ);
                break;
            case R.id.llTimeInstall:
                getCalender(mLlTimeInstall);
                break;
            case R.id.llCountry:
                // Request 102 is shared with the manual-location screen; a country pick is
                // recognised by result code 1 in onActivityResult.
                startActivityForResult(new Intent(this,CountryActivity.class), 102);
                break;
            case R.id.llLocation:
                location();
                break;
        }
    }


    private void location() {

        // When getLanguage returns non-zero the user chooses how to get the location; when it
        // returns 0 the automatic fix starts straight away.
        if(getLanguage() != 0){
            new CircleDialog.Builder(this)
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.m501选择位置获取方式))
                    .setGravity(Gravity.CENTER)
                    .setItems(new String[]{getString(R.string.m498自动获取), getString(R.string.m499手动输入), getString(R.string.m500不获取)},
                            (parent, view, position, id) -> {
                                // Position 0 fetches automatically, position 1 opens manual entry,
                                // and position 2 falls through so the dialog simply closes.
                                if(position == 0){
                                    getMyLocation();
                                }else if(position == 1){
                                    // Reuses request code 102; this screen's result is told apart
                                    // by RESULT_OK (-1) rather than the country screen's 1.
                                    startActivityForResult(new Intent(OssAddPlantActivity.this, ManualLocationActivity.class),102);
                                }
                            })
                    .setNegative(getString(R.string.all_no), null)
                    .show();
        }else{
            getMyLocation();
        }
    }

    private void getMyLocation() {
        // With permission already granted the fix starts at once; otherwise the request carries a
        // rationale and code 11004, and the flow resumes in onPermissionsGranted.
        if(EasyPermissions.hasPermissions(this,PermissionCodeUtil.PERMISSION_LOCATION)){
            getLocationReal();
        }else{
            EasyPermissions.requestPermissions(
                    this,
                    String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限)),
                    11004,
                    PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }

    private void getLocationReal(){
        // The progress dialog shown here is dismissed by the handler once any fix result arrives.
        Mydialog.Show(this, R.string.register_gain_longandlat);
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and stopping here ends location callbacks once the screen is gone, so the
        // handler stops receiving fixes.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
    }

    /**
     * Forwards each non-null fix as message 100 so all view and dialog updates run in
     * locationHandler.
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

    /**
     * Bound to the main looper so the UI work below runs on the main thread, whatever thread
     * delivers the Baidu callback.
     */
    Handler locationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    BDLocation location = (BDLocation) msg.obj;
                    // The assembled text only feeds the log line below and is not shown to the
                    // user.
                    StringBuffer sb = new StringBuffer(256);
                    sb.append("time : ");
                    sb.append(location.getTime());
                    sb.append("\nerror code : ");
                    sb.append(location.getLocType());
                    sb.append("\nlatitude : ");
                    sb.append(location.getLatitude());
                    sb.append("\nlontitude : ");
                    sb.append(location.getLongitude());
                    sb.append("\nradius : ");
                    sb.append(location.getRadius());
                    LogUtil.i("定位："+Thread.currentThread().getName()+sb.toString());
                    // Dismissed before branching so every outcome, success or failure, ends the
                    // progress dialog.
                    Mydialog.Dismiss();
                    int locType = location.getLocType();
                    // Only GPS, offline and network fix types count as success; every other type
                    // goes to one of the two failure branches.
                    boolean isLocationSuccess = locType == BDLocation.TypeGpsLocation ||
                            locType == BDLocation.TypeOffLineLocation ||
                            locType == BDLocation.TypeNetWorkLocation;
                    if (isLocationSuccess) {
                        String city = location.getCity();
                        lat = location.getLatitude();
                        lng = location.getLongitude();
                        // Cons.regMap is shared state; the manual-location path also reads
                        // coordinates and city back from it.
                        Cons.regMap.setRegLng(lng + "");
                        Cons.regMap.setRegLat(lat + "");
                        // A city that is empty or the literal text "null" counts as missing, so
                        // only coordinates are shown, e.g. lat 30.5 and lng 114.3 give
                        // "(lat:30.5;lng:114.3)".
                        if (TextUtils.isEmpty(city) || "null".equals(city)) {
                            mTvLocation.setText("(lat:" + lat + ";lng:" + lng + ")");
                        } else {
                            Cons.regMap.setRegCity(city);
                            mTvLocation.setText(city + "\n(lat:" + lat + ";lng:" + lng + ")");
                        }
                        // With a scan span of 0 one fix is enough, so the client is stopped once
                        // it has been used.
                        if (mLocationClient.isStarted()) {
                            mLocationClient.stop();
                        }
                    } else if (locType != BDLocation.TypeServerError) {
                        // A failed fix also stops the client, so the retry below starts it again.
                        if (mLocationClient.isStarted()) {
                            mLocationClient.stop();
                        }
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(OssAddPlantActivity.this);
                            builder.setTitle(R.string.geographydata_obtain_no)
                                    .setMessage(R.string.geographydata_obtain_again)
                                    .setPositiveButton(R.string.all_ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Retrying shows the progress dialog again and
                                            // restarts the client; the new result arrives through
                                            // this same handler.
                                            Mydialog.Show(OssAddPlantActivity.this, R.string.register_gain_longandlat);
                                            if (!mLocationClient.isStarted()) {
                                                mLocationClient.start();
                                            }
                                        }
                                    }).setNegativeButton(R.string.all_no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Cancelling leaves the client stopped, so no further fixes
                                    // arrive until the user asks again.
                                    if (mLocationClient.isStarted()) {
                                        mLocationClient.stop();
                                    }
                                }
                            }).create();
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        //没有定位权限
                        new CircleDialog.Builder(OssAddPlantActivity.this)
                                .setWidth(0.7f)
                                .setTitle(getString(R.string.reminder))
                                .setText(getString(R.string.utf_open_gprs))
                                .setPositive(getString(R.string.action_settings), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    }
                    break;
            }
        }
    };









    public void selectTimeZone(View v) {
        final List<String> list = new ArrayList<String>();
        // Builds 25 offsets from -12 to +12: i=0 gives "-12", i=12 gives "0" and i=24 gives "12".
        for(int i=0;i<25;i++){
            list.add(String.valueOf(i-12));
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_frg1v2_recyclerview , null);
        ListView lv = view.findViewById(R.id.listView1);
        View flCon = view.findViewById(R.id.frameLayout);
        flCon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (timeZonePopup != null) {
                    timeZonePopup.dismiss();
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                timeZonePopup.dismiss();
                timeZone=list.get(position);
                // The label has no plus sign for positive offsets, so "8" is shown as "GMT8" and
                // "-5" as "GMT-5".
                mTvTimeZ.setText(String.format("GMT%s",timeZone));
            }
        });
        spadapter = new SNAdapter(this, list);
        lv.setAdapter(spadapter);
        // The popup is built only on the first call, with its width taken from the anchor at that
        // time, and is reused afterwards.
        if (timeZonePopup == null) {
            timeZonePopup = new PopupWindow(view, v.getWidth(), LayoutParams.WRAP_CONTENT, true);
            timeZonePopup.setTouchable(true);
            timeZonePopup.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            timeZonePopup.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            // The transparent background drawable lets the focusable popup close on an outside
            // touch or the back key.
            timeZonePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            timeZonePopup.setAnimationStyle(R.style.Popup_Anim);
        }
        timeZonePopup.showAsDropDown(v);
    }

    private void selectUser() {
        Intent intent = new Intent(this, OssGetUserOrPlantActivity.class);
        intent.putExtra("type", 0);
        startActivityForResult(intent, 103);
    }

    public void getCalender(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.calender_item, null);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_background));
        CalendarView calendar = view.findViewById(R.id.calendarView);
        calendar.setOnDateChangeListener((calendarView, year, month, dayOfMonth) -> {
            // CalendarView months are zero-based, so 1 is added, and month and day below 10 get a
            // leading zero, e.g. month index 2 and day 5 give "-03-05".
            String dates = year
                    + "-"
                    + ((month + 1) < 10 ? ("0" + (month + 1) + "") : (month + 1)
                    + "") + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth + "") : dayOfMonth + "");
            mTvTimeInstall.setText(dates);
            canlenderPopup.dismiss();
        });
        // Built on the first call; the date listener refers to this field, which is already set
        // before any date can be picked.
        if (canlenderPopup == null) {
            canlenderPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
            canlenderPopup.setTouchable(true);
            canlenderPopup.setTouchInterceptor((popupView, event) -> false);
            canlenderPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        canlenderPopup.showAsDropDown(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only data is checked here, not resultCode; serverId comes back as a string and is
        // parsed, so a non-numeric value throws NumberFormatException.
        if (requestCode == 103 && null != data) {
            Bundle extras = data.getExtras();
            String username = extras.getString("username");
            String sid = extras.getString("serverId");
            mServerId = Integer.parseInt(sid);
            mTvUserName.setText(username);
        }
        if (requestCode == 102 && resultCode == 1) {
            String result = data.getStringExtra("country");
            // The localized name for China is replaced by the English "China" before it is stored
            // and shown.
            if (getString(R.string.Country_china).equals(result)) {
                result = "China";
            }
            // An empty result leaves the previously chosen country in place.
            if (!TextUtils.isEmpty(result)) {
                Cons.regMap.setRegCountry(result);
                mTvCountry.setText(result);
            }
        }
        // The manual-location screen wrote its city and coordinates into Cons.regMap.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            try {
                // If either value fails to parse, the previous lat and lng are kept, but the text
                // below is still rebuilt from regCity with those values.
                lat = Double.parseDouble(Cons.regMap.getRegLat());
                lng = Double.parseDouble(Cons.regMap.getRegLng());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTvLocation.setText(Cons.regMap.getRegCity() + "\n(lat:" + lat + ";lng:" + lng + ")");
        }
    }
}
