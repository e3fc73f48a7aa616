/*
 * Loads one plant's record from the server by id, shows it in locked fields, and lets the user
 * unlock the fields, edit them and upload the whole record again. Pickers fill individual fields:
 * a calendar, a time-zone list, a currency list, a country screen, and three ways of getting a
 * location (a one-shot Baidu location fix, a map screen, manual entry). A plant image can come
 * from the camera or the album; it is cropped, previewed and uploaded at once. Results from the
 * other screens return through onActivityResult, location fixes through locationHandler, and
 * upload status through handler. Sticky TipViewList events switch the power and location warning
 * hints on or off.
 */
package com.welbedex.shinephone.activity.v2;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.welbedex.shinephone.activity.AddPlantActivity;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.PlantAdminActivity;
import com.welbedex.shinephone.adapter.SNAdapter;
import com.welbedex.shinephone.bean.Powerdata;
import com.welbedex.shinephone.bean.v2.MapLoctionBean;
import com.welbedex.shinephone.bean.v2.TipViewBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.map.BaiduMapActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.ImagePathUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.UpdateplantUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.max.Arith;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.Solve7PopupWindow;
import com.mylhyl.circledialog.CircleDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Keeps the plant being edited in mPowerdata, the chosen zone offset in mTimezone and a pending
 * image path in plantPath; saveAllData reads all three when it builds the upload.
 */
public class PlantAdminV2Activity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvPower)
    AutoFitTextView mTvPower;
    @BindView(R.id.tvlat)
    AutoFitTextView mTvlat;
    @BindView(R.id.tvlng)
    AutoFitTextView mTvlng;
    @BindView(R.id.etPlantName)
    EditText mEtPlantName;
    @BindView(R.id.etInstallDate)
    TextView mEtInstallDate;
    @BindView(R.id.etCompany)
    EditText mEtCompany;
    @BindView(R.id.etPower)
    EditText mEtPower;
    @BindView(R.id.tvNominalPower)
    TextView mTvNominalPower;
    @BindView(R.id.tvPointPower)
    TextView mTvPointPower;
    @BindView(R.id.etCountry)
    TextView mEtCountry;
    @BindView(R.id.etCity)
    TextView mEtCity;
    @BindView(R.id.tvCityClick)
    TextView mTvCityClick;
    @BindView(R.id.etTimezone)
    TextView mEtTimezone;
    @BindView(R.id.etLng)
    TextView mEtLng;
    @BindView(R.id.tvLngClick)
    TextView mTvLngClick;
    @BindView(R.id.etLat)
    TextView mEtLat;
    @BindView(R.id.tvLatClick)
    TextView mTvLatClick;
    @BindView(R.id.ivPlantImg)
    ImageView mIvPlantImg;
    @BindView(R.id.tvSave)
    TextView mTvSave;
    @BindView(R.id.tvCancle)
    TextView mTvCancle;
    @BindView(R.id.etAllIncome)
    EditText mEtAllIncome;
    @BindView(R.id.etCapacityUtil)
    TextView mEtCapacityUtil;
    @BindView(R.id.etCoal)
    EditText mEtCoal;
    @BindView(R.id.etCO2)
    EditText mEtCO2;
    @BindView(R.id.etSO2)
    EditText mEtSO2;
    @BindView(R.id.llSave)
    LinearLayout mLlSave;
    @BindView(R.id.tvEdit)
    TextView mTvEdit;
    @BindView(R.id.tvPointLocation)
    TextView mTvPointLocation;
    @BindView(R.id.llPowerException)
    LinearLayout mLlPowerException;

    /**
     * Replaced by the parsed server record when refresh succeeds, and filled from the form fields
     * by saveAllData just before each upload.
     */
    private Powerdata mPowerdata = new Powerdata();
    private SimpleDateFormat sdf;
    /**
     * This is the offset saveAllData sends unless updateUI finds a matching zone in list or the
     * user picks one in getTimeZone.
     */
    private String mTimezone = "8";
    private String[] timeZone;
    /**
     * Shared by the time-zone and calendar pop-ups; each opening replaces it, and the time-zone
     * list closes whichever pop-up this field holds at that moment.
     */
    private PopupWindow popup;
    private SNAdapter snAdapter;
    /**
     * Prefix of the cropped image's file name in the cache directory; startCropActivity appends
     * the current milliseconds and ".jpg".
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "Crop";
    /**
     * Request codes for the album pick and the camera, matched in onActivityResult.
     */
    private static final int IMAGE_OPEN = 11;
    private static final int TAKE_PICTURE = 22;
    /**
     * Target of the camera capture, or the file path resolved from an album pick; TAKE_PICTURE
     * reads it back to start cropping.
     */
    private File file;
    /**
     * Currency codes offered by setCapacityUnit; the chosen code is shown as is and saved as the
     * money unit.
     */
    private String[] moneyTypes = new String[]{"RMB", "USD", "EUR", "AUD", "JPY", "GBP", "INR"};
    /**
     * Fixed-size list view over timeZone, so a position in the time-zone pop-up picks the string
     * at the same index.
     */
    private List<String> list;
    /**
     * Start at -1 and take the coordinates of the last successful automatic fix.
     */
    double lat = -1.0;
    double lng = -1.0;
    /**
     * Created in initLocation; the listener is attached only when a fix is requested, and
     * onDestroy detaches it and stops the client.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener;
    private String plantId;
    /**
     * Local path of a freshly cropped image; empty means saveAllData sends no new image, and a
     * successful upload clears it again.
     */
    private String plantPath = "";
    /**
     * Form fields locked and unlocked together by setAllViewClickAndBG when the user enters or
     * leaves edit mode.
     */
    private View[] allBGViews;
    /**
     * Holds the nominal power text from the last record shown by updateUI.
     */
    private String firstPower = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds the annotated views, and the binding
        // must happen before any method below touches them.
        setContentView(R.layout.activity_plant_admin_v2);
        ButterKnife.bind(this);
        initHeaderView();
        // initIntent must run before refresh, because the request parameters read plantId.
        initIntent();
        initView();
        // The location client must exist before onDestroy or any location request uses it.
        initLocation();
        refresh();
        // Registering last means a pending sticky TipViewList reaches onEventTip only after the
        // views are bound.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives sticky events on the main thread, so the latest list posted before registration is
     * applied at once. Every call first hides the hints and whitens the texts; warnings are shown
     * again only when marquee_flag is true and the list is non-empty. For example, a list with one
     * type 1 item and one type 2 item shows both hints and turns power, latitude and longitude
     * red.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventTip(TipViewList bean) {
        MyUtils.hideAllView(View.INVISIBLE, mTvPointLocation, mTvPointPower, mLlPowerException);
        setColorResId(R.color.note_bg_white, mTvPower, mTvlng, mTvlat);
        boolean isFlagMarquee = SharedPreferencesUnit.getInstance(this).getBoolean("marquee_flag");
        if (bean != null && bean.getNewList() != null && bean.getNewList().size() > 0) {
            if (isFlagMarquee) {
                for (TipViewBean item : bean.getNewList()) {
                    int type = item.getType();
                    if (type == 1) {
                        MyUtils.showAllView(mTvPointPower, mLlPowerException);
                        setColorResId(R.color.red, mTvPower);
                    } else if (type == 2) {
                        MyUtils.showAllView(mTvPointLocation);
                        setColorResId(R.color.red, mTvlng, mTvlat);
                    }
                }
            }
        }
    }

    /**
     * Resolves the color resource once, then applies it to each given view; with no views it does
     * nothing.
     */
    public void setColorResId(@ColorRes int color, TextView... textViews) {
        int colorId = ContextCompat.getColor(this, color);
        for (TextView tv : textViews) {
            tv.setTextColor(colorId);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops event delivery and location updates so that neither callback reaches this activity
        // after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
    }

    private void initLocation() {
        // The application context is used so the client does not hold a reference to this
        // activity.
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Asks for coordinates in Baidu's bd09ll system, the values that end up in the latitude
        // and longitude fields.
        option.setCoorType("bd09ll");
        // A span of 0 asks the Baidu SDK for a single fix rather than periodic updates.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(true);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        // The listener is only created here; getLocationReal registers it each time a fix is
        // wanted.
        myListener = new MyLocationListener();
    }

    private void initView() {
        allBGViews = new View[]{mEtPlantName, mEtInstallDate, mEtCompany, mEtPower,
                mEtCountry, mEtCity, mEtTimezone, mEtLng, mEtLat, mEtAllIncome, mEtCapacityUtil, mEtCoal, mEtCO2, mEtSO2};
        // The form opens read-only; only the Edit action unlocks it.
        setAllViewClickAndBG(false, allBGViews);
        // Pattern used by the calendar pop-up to write the picked installation date.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 25 offsets from -12 to +12. The list index chosen in getTimeZone maps straight to these
        // strings.
        timeZone = new String[]{"-12", "-11", "-10", "-9", "-8", "-7", "-6", "-5", "-4", "-3", "-2", "-1", "0", "+1", "+2", "+3", "+4",
                "+5", "+6", "+7", "+8", "+9", "+10", "+11", "+12"};
        list = Arrays.asList(timeZone);
    }

    /**
     * EditTexts are enabled or disabled and recolored. ImageViews are only enabled or disabled and
     * keep their background. Every other view is a text that opens a picker, so only its
     * clickability and background change. For example, passing true gives editable fields on the
     * gray background, and passing false gives locked fields on white.
     */
    private void setAllViewClickAndBG(boolean isClick, View... views) {
        int colorId = isClick ? R.color.gray_background : R.color.white1;
        colorId = ContextCompat.getColor(this, colorId);
        for (View view : views) {
            if (view instanceof EditText) {
                view.setEnabled(isClick);
                view.setBackgroundColor(colorId);
            } else if (view instanceof ImageView) {
                view.setEnabled(isClick);
            } else {
                view.setClickable(isClick);
                view.setBackgroundColor(colorId);
            }
        }
    }

    /**
     * Fetches the plant named by plantId and refreshes the form. It runs on creation and again on
     * Cancel, which throws away unsaved edits.
     */
    public void refresh() {
        Mydialog.Show(this);
        GetUtil.getParams(new Urlsutil().getPlant, new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> params) {
                params.put("plantId", plantId);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Gson gson = new Gson();
                    // Gson fills most fields. The three setters below read nominalPower,
                    // formulaMoneyUnitId and createDateText from the raw JSON. If any of these
                    // keys is missing, the lookup throws, the catch below swallows it, and the
                    // form is not updated.
                    Powerdata data = gson.fromJson(jsonObject.toString(), Powerdata.class);
                    if (data != null) {
                        data.setNormalPower(jsonObject.get("nominalPower").toString());
                        data.setFormulaMoneyUnit(jsonObject.get("formulaMoneyUnitId").toString());
                        data.setCreateData(jsonObject.getString("createDateText"));
                        mPowerdata = data;
                        // Published so the other plant screen shares the same object as this one.
                        PlantAdminActivity.powerdata = mPowerdata;
                        updateUI(mPowerdata);
                        // When enabled, the warning list is rebuilt. The power note is kept only
                        // if its hint is visible now, and the location note is worked out from the
                        // new record. Posting it sticky sends it back through onEventTip.
                        if (Constant.isEventBusSticky_Loc) {
                            List<TipViewBean> newList = new ArrayList<>();
                            if (mTvPointPower.getVisibility() == View.VISIBLE) {
                                MyUtils.setPowerErrNote(PlantAdminV2Activity.this, newList);
                            }
                            MyUtils.setLocationErrNote(PlantAdminV2Activity.this, mPowerdata, newList);
                            TipViewList tip = new TipViewList();
                            tip.setNewList(newList);
                            EventBus.getDefault().postSticky(tip);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
            }
        });
    }

    /**
     * Copies the record into the form fields and loads the plant image, if one is named.
     */
    private void updateUI(Powerdata bean) {
        firstPower = bean.getNormalPower();
        mEtPlantName.setText(bean.getPlantName());
        mEtInstallDate.setText(bean.getCreateData());
        mEtCompany.setText(bean.getDesignCompany());
        mEtPower.setText(bean.getNormalPower());
        mEtCountry.setText(bean.getCountry());
        mEtCity.setText(bean.getCity());
        mEtTimezone.setText(bean.getTimezoneText());
        // The zone is kept in the form getTimeZone stores: "GMT+1" gives "+1", "GMT+0" gives "0".
        String zone = String.valueOf(bean.getTimezoneText()).replace("GMT", "").replace("+0", "0");
        // Only a zone string that exists in the picker list replaces mTimezone; any other text
        // leaves the previous offset in place.
        if (list.contains(zone)) {
            mTimezone = zone;
        }
        mEtLng.setText(bean.getPlant_lng());
        mEtLat.setText(bean.getPlant_lat());
        // Money and emission figures go through getDecimal, so they are shown rounded to
        // hundredths.
        mEtAllIncome.setText(getDecimal(bean.getFormulaMoney()));
        if (!TextUtils.isEmpty(bean.getFormulaMoneyUnit())) {
            mEtCapacityUtil.setText(bean.getFormulaMoneyUnit());
        }
        mEtCoal.setText(getDecimal(bean.getFormulaCoal()));
        mEtCO2.setText(getDecimal(bean.getFormulaCo2()));
        mEtSO2.setText(getDecimal(bean.getFormulaSo2()));
        if (bean != null) {
            String name = bean.getPlantImgName();
            // The image is skipped when there is no name, when the name is the literal text
            // "null", or when there is no account name to build the URL from.
            if (!TextUtils.isEmpty(name) && !"null".equals(name) && !TextUtils.isEmpty(Cons.userBean.getAccountName())) {
                // The URL is the image base, then the account name, a slash and the image name.
                String path = String.format("%s%s/%s", Urlsutil.getPlantImageInfo,
                        Cons.userBean.getAccountName(),
                        name);
                GlideUtils.getInstance()
                        .showImageAct(this, R.drawable.plant_img, R.drawable.plant_img, path, mIvPlantImg);
            }
        }
        // The nominal power label is built from Cons.mPlantBean, not from the loaded record, with
        // "w" appended.
        mTvNominalPower.setText(Cons.mPlantBean.getNominalPower() + "w");
    }

    /**
     * Turns a number string into one rounded to hundredths. A comma decimal separator is accepted,
     * so "12,345" becomes 12.345, then 1234.5 + 0.5 = 1235 hundredths, giving "12.35". Whole
     * numbers come back with one decimal, so "1234" gives "1234.0". Empty input gives "0.00". Text
     * that does not parse comes back unchanged apart from the comma swap.
     */
    public String getDecimal(String s) {
        try {
            if (TextUtils.isEmpty(s)) {
                s = "0.00";
            } else {
                if (s.contains(",")) {
                    s = s.replace(",", ".");
                }
                int hundredths = (int) (Double.parseDouble(s) * 100 + 0.5);
                s = hundredths / 100.0 + "";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return s;
    }

    private void initIntent() {
        // The plant id comes from the "pId" extra; without it, the globally selected Cons.plant is
        // used.
        plantId = getIntent().getStringExtra("pId");
        if (TextUtils.isEmpty(plantId)) {
            plantId = Cons.plant;
        }
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, (View v) -> finish());
        // The right header icon opens AddPlantActivity, except when Cons.isflag is set, in which
        // case only a message is shown.
        setHeaderImage(headerView, R.drawable.add_shebei, Position.RIGHT, (View v) -> {
            if (Cons.isflag) {
                toast(R.string.all_experience);
            } else {
                jumpTo(AddPlantActivity.class, false);
            }
        });
        setHeaderTitle(headerView, getString(R.string.plantadmin_title));
    }

    @OnClick({R.id.ivPlantImg, R.id.etInstallDate, R.id.etTimezone, R.id.tvCityClick, R.id.etCapacityUtil
            , R.id.tvLatClick, R.id.tvLngClick, R.id.etCountry, R.id.tvSave, R.id.tvCancle, R.id.tvEdit})
    public void onViewClicked(View view) {
        // Save and Cancel both leave edit mode by hiding the save bar and the three location
        // buttons and showing Edit. Save uploads first; Cancel reloads from the server instead.
        switch (view.getId()) {
            case R.id.ivPlantImg:
                setPlantImg();
                break;
            case R.id.etInstallDate:
                getCalender(view);
                break;
            case R.id.etTimezone:
                getTimeZone(view);
                break;
            case R.id.tvCityClick:
            case R.id.tvLngClick:
            case R.id.tvLatClick:
                locationType();
                break;
            case R.id.etCapacityUtil:
                setCapacityUnit();
                break;
            case R.id.etCountry:
                // Country selection comes back under request code 101 in onActivityResult.
                startActivityForResult(new Intent(this, CountryActivity.class), 101);
                break;
            case R.id.tvSave:
                // The upload starts before the fields are locked, but saveAllData reads the field
                // texts at once, so the lock does not change what is sent.
                MyUtils.hideAllView(View.GONE, mLlSave, mTvCityClick, mTvLatClick, mTvLngClick);
                MyUtils.showAllView(mTvEdit);
                saveAllData();
                setAllViewClickAndBG(false, allBGViews);
                break;
            case R.id.tvCancle:
                MyUtils.hideAllView(View.GONE, mLlSave, mTvCityClick, mTvLatClick, mTvLngClick);
                MyUtils.showAllView(mTvEdit);
                setAllViewClickAndBG(false, allBGViews);
                refresh();
                break;
            case R.id.tvEdit:
                // When Cons.isflag is set, editing stays locked and only a message is shown.
                if (Cons.isflag) {
                    toast(R.string.all_experience);
                } else {
                    MyUtils.hideAllView(View.GONE, mTvEdit);
                    MyUtils.showAllView(mLlSave, mTvCityClick, mTvLatClick, mTvLngClick);
                    setAllViewClickAndBG(true, allBGViews);
                }
                break;
        }
    }

    private void locationType() {
        // Offers three ways to fill city, latitude and longitude. Position 0 asks for a device
        // fix; positions 1 and 2 open the map or the manual-entry screen, which return under codes
        // 102 and 103.
        new CircleDialog.Builder(this)
                .setTitle(getString(R.string.m501选择位置获取方式))
                .setGravity(Gravity.BOTTOM)
                .setItems(new String[]{
                        getString(R.string.m498自动获取)
                        , getString(R.string.m551地图获取)
                        , getString(R.string.m499手动输入)}, (adapterView, view, position, id) -> {
                    if (position == 0) {
                        getMyLocation();
                    } else if (position == 1) {
                        startActivityForResult(new Intent(this, BaiduMapActivity.class), 102);
                    } else if (position == 2) {
                        startActivityForResult(new Intent(this, ManualLocationActivity.class), 103);
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show();
    }

    /**
     * Without location permission it requests it under code 11004; onPermissionsGranted then
     * continues with getLocationReal.
     */
    private void getMyLocation() {
        if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            getLocationReal();
        } else {
            EasyPermissions.requestPermissions(this,
                    String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限))
                    , 11004
                    , PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }

    private void getLocationReal() {
        // The progress dialog stays up until locationHandler gets a fix message and dismisses it.
        Mydialog.Show(PlantAdminV2Activity.this, R.string.register_gain_longandlat);
        // The listener is attached here rather than in initLocation, so the client reports to this
        // screen only after a request.
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    /**
     * Offers camera or album. Each path checks its own permission first; if the permission is
     * missing it requests it under 11001 or 11002, and onPermissionsGranted resumes the same path.
     */
    private void setPlantImg() {
        new CircleDialog.Builder(this)
                .setTitle(getString(R.string.m225请选择))
                .setItems(
                        new String[]{
                                getString(R.string.all_photograph),
                                getString(R.string.all_photo_album)},
                        new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        if (EasyPermissions.hasPermissions(PlantAdminV2Activity.this, PermissionCodeUtil.PERMISSION_CAMERA)) {
                                            takePicture();
                                        } else {
                                            EasyPermissions.requestPermissions(PlantAdminV2Activity.this
                                                    , String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m相机))
                                                    , 11001
                                                    , PermissionCodeUtil.PERMISSION_CAMERA);
                                        }
                                        break;
                                    case 1:
                                        if (EasyPermissions.hasPermissions(PlantAdminV2Activity.this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                                            selectPicture();
                                        } else {
                                            EasyPermissions.requestPermissions(PlantAdminV2Activity.this
                                                    , String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m存储))
                                                    , 11002
                                                    , PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                .setNegative(getString(R.string.all_no), null)
                .show();
    }

    /**
     * Shows the currency codes in a centered list dialog at 70% width; picking one only changes
     * the displayed unit until the form is saved.
     */
    private void setCapacityUnit() {
        new CircleDialog.Builder(this)
                .setTitle(getString(R.string.capital_monetaryunit))
                .setWidth(0.7f)
                .setGravity(Gravity.CENTER)
                .setItems(moneyTypes, (adapterView, view, position, id) -> {
                    mEtCapacityUtil.setText(moneyTypes[position]);
                })
                .setNegative(getString(R.string.all_no), null)
                .show();
    }

    /**
     * Shows the offsets from list in a drop-down under the tapped view. Picking one stores the
     * bare offset, for example "+8", in mTimezone, shows "GMT+8" in the field, and closes the
     * pop-up.
     */
    public void getTimeZone(View v) {
        View contentView = LayoutInflater.from(PlantAdminV2Activity.this).inflate(R.layout.popop_plantnames, null);
        ListView lv = contentView.findViewById(R.id.listView1);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTimezone = list.get(position);
                mEtTimezone.setText(String.format("GMT%s", mTimezone));
                popup.dismiss();
            }
        });
        snAdapter = new SNAdapter(PlantAdminV2Activity.this, list);
        lv.setAdapter(snAdapter);
        // The last argument makes the pop-up focusable, so it takes input while it is shown.
        popup = new Solve7PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Returning false lets every touch reach the pop-up's own handling.
        popup.setTouchInterceptor((view, motionEvent) -> false);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.showAsDropDown(v);
    }

    /**
     * Shows a full-width calendar under the date field; each day tapped rewrites the field in
     * yyyy-MM-dd form.
     */
    public void getCalender(View v) {
        View contentView = LayoutInflater.from(PlantAdminV2Activity.this).inflate(R.layout.calender_item, null);
        contentView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_background));
        CalendarView calendar = contentView.findViewById(R.id.calendarView);
        calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // The tapped day comes from the callback's year, month and day arguments.
            mEtInstallDate.setText(sdf.format(new GregorianCalendar(year, month, dayOfMonth).getTime()));
        });

        popup = new PopupWindow(contentView, LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setTouchInterceptor((view, motionEvent) -> false);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.showAsDropDown(v);
    }

    /**
     * Copies every form field into mPowerdata and hands it to UpdateplantUtil, which reports its
     * status to handler. Field texts are sent as typed, without the rounding getDecimal applies on
     * display.
     */
    private void saveAllData() {
        mPowerdata.setPlantName(String.valueOf(mEtPlantName.getText()));
        mPowerdata.setCreateData(String.valueOf(mEtInstallDate.getText()));
        mPowerdata.setDesignCompany(String.valueOf(mEtCompany.getText()));
        mPowerdata.setNormalPower(String.valueOf(mEtPower.getText()));
        mPowerdata.setCountry(String.valueOf(mEtCountry.getText()));
        mPowerdata.setCity(String.valueOf(mEtCity.getText()));
        // The timezone sent is mTimezone, not the text shown in the field: updateUI sets it from the
        // loaded plant, and getTimeZone from the zone picked in the list.
        mPowerdata.setTimeZone(mTimezone);
        mPowerdata.setPlant_lng(String.valueOf(mEtLng.getText()));
        mPowerdata.setPlant_lat(String.valueOf(mEtLat.getText()));
        mPowerdata.setFormulaMoney(String.valueOf(mEtAllIncome.getText()));
        mPowerdata.setFormulaMoneyUnit(String.valueOf(mEtCapacityUtil.getText()));
        mPowerdata.setFormulaCoal(String.valueOf(mEtCoal.getText()));
        mPowerdata.setFormulaCo2(String.valueOf(mEtCO2.getText()));
        mPowerdata.setFormulaSo2(String.valueOf(mEtSO2.getText()));
        // A new image is attached only after a crop has set plantPath.
        if (!TextUtils.isEmpty(plantPath)) {
            mPowerdata.setImage1(plantPath);
        }
        // Runs both from Save and straight after a crop, so a crop also uploads any unsaved text
        // in the fields.
        UpdateplantUtil.updateplant(PlantAdminV2Activity.this, mPowerdata, handler);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Each case checks the whole permission group again before continuing, because the granted
        // list may hold only some of the permissions that were asked for.
        switch (requestCode) {
            case 11001:
                if (EasyPermissions.hasPermissions(PlantAdminV2Activity.this, PermissionCodeUtil.PERMISSION_CAMERA)) {
                    takePicture();
                }
                break;
            case 11002:
                if (EasyPermissions.hasPermissions(PlantAdminV2Activity.this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                    selectPicture();
                }
                break;
            case 11004:
                if (EasyPermissions.hasPermissions(PlantAdminV2Activity.this, PermissionCodeUtil.PERMISSION_LOCATION)) {
                    getLocationReal();
                }
            default:
                break;
        }
    }

    /**
     * Names the photo file after the current milliseconds in the public pictures directory and
     * keeps it in file, so the TAKE_PICTURE result can crop that same file.
     */
    public void takePicture() {
        // 跳转到系统的拍照界面
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, TAKE_PICTURE);
    }

    /**
     * Opens the gallery filtered to images; the result arrives under IMAGE_OPEN.
     */
    public void selectPicture() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");// 相片类型
        startActivityForResult(intent, IMAGE_OPEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches by request code. The image codes lead to cropping and then to the upload;
        // codes 101 to 103 fill country, city and coordinate fields.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // When the IMAGE_OPEN cursor is null or empty, or gives no path, file keeps its previous
            // value, but cropping still starts from the picked URI.
            case IMAGE_OPEN:
                if (resultCode == RESULT_OK) {
                    Uri imageUri = data.getData();
                    ContentResolver resolver = getContentResolver();
                    String[] projection = {MediaStore.Images.Media.DATA};
                    Cursor cursor = resolver.query(imageUri, projection, null, null, null);
                    if (cursor != null) {
                        // The DATA column is looked up by name; getColumnIndexOrThrow throws if
                        // the provider does not expose it.
                        int column_index = cursor.getColumnIndexOrThrow(projection[0]);
                        String path = cursor.moveToFirst() ? cursor.getString(column_index) : null;
                        if (path != null) {
                            file = new File(path);
                        }
                        cursor.close();
                    }
                    // Cropping works from the content URI itself, so the picked image is cropped
                    // even when no file path is found.
                    startCropActivity(imageUri);
                }
                break;
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    // Relies on file still holding the path chosen in takePicture.
                    startCropActivity(Uri.fromFile(file));
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // A cancelled crop returns a result other than RESULT_OK and changes nothing.
                    handleCropResult(data);
                }
                break;
            case 101:
                // CountryActivity answers with result code 1, not RESULT_OK, and passes the name
                // in the "country" extra.
                if (resultCode == 1) {
                    mEtCountry.setText(data.getStringExtra("country"));
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    MapLoctionBean bean = data.getParcelableExtra("map_location");
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getCity())) {
                            mEtCity.setText(bean.getCity());
                        }
                        // Coordinates other than zero are applied, so a zero value from the map
                        // leaves its field untouched. Values are rounded to six places, for
                        // example 39.9150871 becomes 39.915087.
                        if (bean.getLatitude() != 0) {
                            mEtLat.setText(String.valueOf(Arith.round(bean.getLatitude(), 6)));
                        }
                        if (bean.getLongitude() != 0) {
                            mEtLng.setText(String.valueOf(Arith.round(bean.getLongitude(), 6)));
                        }
                    }
                }
                break;
            case 103:
                if (resultCode == RESULT_OK) {
                    // Manual entry passes its values through Cons.regMap rather than the result
                    // intent.
                    mEtCity.setText(Cons.regMap.getRegCity());
                    mEtLat.setText(Cons.regMap.getRegLat());
                    mEtLng.setText(Cons.regMap.getRegLng());
                }
                break;
        }
    }

    /**
     * Resolves the crop output to a local path, previews it, and uploads the record straight away
     * with that image. If the crop returned no output, only a failure message appears.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            plantPath = ImagePathUtil.getRealPathFromUri(PlantAdminV2Activity.this, resultUri);
            GlideUtils.getInstance()
                    .showImageAct(this, R.drawable.plant_img, R.drawable.plant_img, plantPath, mIvPlantImg);
            saveAllData();
        } else {
            toast(R.string.all_failed);
        }
    }

    private void startCropActivity(@NonNull Uri uri) {
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
        destinationFileName += System.currentTimeMillis() + ".jpg";

        // The crop is written into the app cache directory under a name made unique by the current
        // milliseconds.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = advancedConfig(uCrop);

        uCrop.start(PlantAdminV2Activity.this);
    }

    /**
     * The crop is saved as JPEG at quality 90.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        return uCrop.withOptions(options);
    }

    /**
     * Hands each non-null fix to locationHandler as message 100, so the fields are updated on the
     * main thread; a null fix is ignored.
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
     * Bound to the main looper, so the field and dialog updates below run on the UI thread.
     */
    Handler locationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    BDLocation location = (BDLocation) msg.obj;
                    // The time, type code, coordinates and radius are only logged.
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
                    LogUtil.i("定位：" + Thread.currentThread().getName() + sb.toString());
                    // The progress dialog closes whatever the fix result turns out to be.
                    Mydialog.Dismiss();
                    // Only these three codes fill in city and coordinates and stop the client. 167
                    // offers the app settings screen, and any other code stops the client and asks
                    // whether to retry.
                    switch (location.getLocType()) {
                        case 61:
                        case 66:
                        case 161:
                            String city = location.getCity();
                            // The fix is kept in lat and lng as well as written into the fields,
                            // without the six-place rounding used for map results.
                            lat = location.getLatitude();
                            lng = location.getLongitude();
                            mEtCity.setText(city);
                            mEtLat.setText(String.valueOf(lat));
                            mEtLng.setText(String.valueOf(lng));
                            if (mLocationClient.isStarted()) {
                                mLocationClient.stop();
                            }
                            break;
                        case 167:
                            // This dialog has only a settings button, which opens this app's
                            // details page in system settings.
                            new CircleDialog.Builder(PlantAdminV2Activity.this)
                                    .setWidth(0.7f)
                                    .setTitle(getString(R.string.reminder))
                                    .setText(getString(R.string.utf_open_gprs))
                                    .setPositive(getString(R.string.action_settings), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent localIntent = new Intent();
                                            localIntent.setAction(
                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package",
                                                    getPackageName(), null);
                                            localIntent.setData(uri);
                                            startActivity(localIntent);
                                        }
                                    })
                                    .show();
                            break;
                        default:
                            // The client is stopped before asking, so a retry has to start it
                            // again.
                            if (mLocationClient.isStarted()) {
                                mLocationClient.stop();
                            }
                            try {
                                AlertDialog.Builder builder = new AlertDialog.Builder(PlantAdminV2Activity.this);
                                builder.setTitle(R.string.geographydata_obtain_no)
                                        .setMessage(R.string.geographydata_obtain_again)
                                        .setPositiveButton(R.string.all_ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Mydialog.Show(PlantAdminV2Activity.this, R.string.register_gain_longandlat);
                                                // Retrying starts the client again, as the
                                                // failed fix stopped it.
                                                if (!mLocationClient.isStarted()) {
                                                    mLocationClient.start();
                                                }
                                            }
                                        }).setNegativeButton(R.string.all_no, (dialog, which) -> {
                                    dialog.dismiss();
                                    if (mLocationClient.isStarted()) {
                                        mLocationClient.stop();
                                    }
                                }).create();

                                builder.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    break;
            }
        }
    };
    /**
     * Receives UpdateplantUtil's outcome. what 0 carries a status string in obj; what 1 reports a
     * failure with the no-data message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Mydialog.Dismiss();
                    String status = (String) msg.obj;
                    // On "200" the pending image is cleared so later saves do not send it again.
                    // marquee_flag is turned off, and an empty sticky TipViewList is posted, so
                    // onEventTip hides every warning hint. plant_marquee is set to 1.
                    if (status.equals("200")) {
                        toast(R.string.all_success);
                        plantPath = "";
                        SharedPreferencesUnit.getInstance(PlantAdminV2Activity.this).putBoolean("marquee_flag", false);
                        EventBus.getDefault().postSticky(new TipViewList());
                        SharedPreferencesUnit.getInstance(PlantAdminV2Activity.this).putInt("plant_marquee", 1);
                    } else if (status.equals("501")) {
                        toast(R.string.geographydata_change_no_data);
                    } else if (status.equals("502")) {
                        toast(R.string.geographydata_change_no_namerepetition);
                    } else if (status.equals("503")) {
                        toast(R.string.geographydata_change_no_picture);
                    } else if (status.equals("504")) {
                        toast(R.string.geographydata_change_no_map);
                    }else if ("701".equals(status)) {
                        toast(R.string.m7);
                    }
                    break;
                case 1:
                    Mydialog.Dismiss();
                    toast(R.string.geographydata_change_no_data);
                    break;
            }
        }
    };
}
