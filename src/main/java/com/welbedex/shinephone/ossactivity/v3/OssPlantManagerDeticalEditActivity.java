/*
 * Loads one plant's stored settings into an edit form and posts the edited form back to the
 * server. onCreate reads the server id and plant bean from the start intent (see actionStart),
 * fetches the plant by its id and fills the fields, and the header's confirm text calls refresh to
 * send everything. The country screen, the calendar and timezone popups, the currency dialog, the
 * location flow and the image picker each write into shared fields (mCity, lat, lng, mTimeZone,
 * mUnit, mPath1, mPath2), and refresh reads those fields. Images from the gallery or camera pass
 * through uCrop, and mImgType decides which of the two image slots the cropped file fills.
 * initIntent must run before getPlantInfo, because the fetch sends mPlantId.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.BigPictureActivity;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.v2.ManualLocationActivity;
import com.welbedex.shinephone.adapter.SNAdapter;
import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssPlantManagerDeticalEditBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.AddCQ;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.ImagePathUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.v2.PermissionCodeUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Relies on DemoBase for the header helpers, mContext, toast, getLanguage and the EasyPermissions
 * grant callback that is overridden below.
 */
public class OssPlantManagerDeticalEditActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.llPlantImg)
    LinearLayout mLlPlantImg;
    @BindView(R.id.ivLocationImg)
    ImageView mIvLocationImg;
    @BindView(R.id.llCountry)
    LinearLayout mLlCountry;
    @BindView(R.id.llLocation)
    LinearLayout mLlLocation;
    @BindView(R.id.llLocationImg)
    LinearLayout mLlLocationImg;
    @BindView(R.id.ivPlantImg)
    ImageView mIvPlantImg;
    @BindView(R.id.etAlias)
    EditText mEtAlias;
    @BindView(R.id.etPlantName)
    EditText mEtPlantName;
    @BindView(R.id.llInstallTime)
    LinearLayout mLlInstallTime;
    @BindView(R.id.etPower)
    EditText mEtPower;
    @BindView(R.id.etMoney)
    EditText mEtMoney;
    @BindView(R.id.llUnit)
    LinearLayout mLlUnit;
    @BindView(R.id.etMei)
    EditText mEtMei;
    @BindView(R.id.etCO2)
    EditText mEtCO2;
    @BindView(R.id.etSO2)
    EditText mEtSO2;
    @BindView(R.id.llTimeZ)
    LinearLayout mLlTimeZ;
    @BindView(R.id.tvCountry)
    TextView mTvCountry;
    @BindView(R.id.tvUnit)
    TextView mTvUnit;
    @BindView(R.id.tvTimeZ)
    TextView mTvTimeZ;
    @BindView(R.id.tvLocation)
    TextView mTvLocation;
    @BindView(R.id.tvInstallTime)
    TextView mTvInstallTime;
    @BindView(R.id.relativeLayout1)
    RelativeLayout mRelativeLayout1;
    /**
     * City sent with the edit. It comes from the server load, a location fix that carries a city,
     * or the manual-location screen, and can stay null.
     */
    private String mCity;
    /**
     * Offset text without the GMT prefix, for example "-5" is shown as "GMT-5". "8" is kept only
     * if the server load never sets it.
     */
    private String mTimeZone = "8";
    private PopupWindow popup;
    private SNAdapter spadapter;
    /**
     * Calendar popup, built on the first getCalender call and reused after that.
     */
    private PopupWindow canlenderPopup;
    /**
     * -1 marks an unknown coordinate: the location label prints a blank in its place and refresh
     * sends an empty string for it.
     */
    double lat = -1;
    double lng = -1;
    public static final String OSS_BEAN = "oss_bean";
    private String mUserName;
    private String mPlantName;
    /**
     * Stays -1 when the intent has no "serverId" extra, and refresh then sends "-1".
     */
    private int mServerId;
    private String mPlantId;
    /**
     * Plant row passed in by actionStart. It supplies the account name, plant id and alias, but
     * not the other form values.
     */
    private OssPlantManagerBean.Pager.Data mBean;
    /**
     * Index 0 opens the gallery and index 1 the camera, matching the switch in setServicPhoto.
     */
    private String[] photoTypes;
    private File imageFile;
    private Uri imageUri;
    /**
     * Image file on disk: the camera writes to it, or it is set from the gallery row's DATA path.
     * The camera branch of onActivityResult crops from it.
     */
    private File file;
    private File iconFile;
    private byte[] imageData;
    /**
     * moneyTitle holds the labels shown to the user and moneyUnit the ids sent to the server. The
     * two arrays must keep the same order and length, because one index links them.
     */
    private String[] moneyTitle;
    private String mUnit;
    private String[] moneyUnit;
    /**
     * Set up in initLocation and used by getLocationReal, the handler and onDestroy. It is started
     * only after location permission is held.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initIntent writes the alias, and initIntent sets
        // mPlantId before getPlantInfo sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_plant_manager_detical_edit);
        ButterKnife.bind(this);
        initString();
        initHeaderView();
        initIntent();
        getPlantInfo();
        initLocation();
    }

    private void initLocation() {
        // Only configures the client and builds the listener. The listener is registered in
        // getLocationReal, so no fix arrives before the user asks for one.
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // With a scan span of 0 the client asks for one fix per start, and the handler stops it
        // once a usable fix comes back.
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

        myListener = new MyLocationListener();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the location request 11004 resumes its action once granted. After a camera or
        // storage grant the user has to pick the option again.
        switch (requestCode) {
            case 11004:
                if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
                    getLocationReal();
                }
                break;
        }
    }

    private void initString() {
        // Both arrays are built from fixed strings, except photoTypes, which needs string
        // resources and so can only be built once the activity has a context.
        photoTypes = new String[]{getString(R.string.all_photo_album), getString(R.string.all_photograph)};
        //货币单位
        moneyTitle = new String[]{
                "RMB(￥)",
                "USD($)",
                "EUR(€)",
                "AUD($A)",
                "JPY(￥)",
                "GBP(￡)",
                "NT($)",
                "CAD($)",
                "THP(?)",
                "INR(Rs)",
                "NZD($)",
                " HUF(FT)",
                "VND(D)",
                "LAK(K)",
                "KHR(CR)",
                "PHP(Ph)",
                "MYR($)",
                "SGD($)",
                "BUK(K)",
                "LKR(S)",
                "IDR(Rps)",
                "ISK(I.Kr)",
                "DKK(D.Kr)",
                "NOK(N.Kr)",
                "BRC($)",
                "ARP(Arg.P)",
                "ZAR(R)"
        };
        // Same order as moneyTitle: for example index 1 pairs "USD($)" with "dallor", and that id
        // is what the server stores and returns.
        moneyUnit = new String[]{
                "rmb",
                "dallor",
                "euro",
                "aud",
                "jpy",
                "gbp",
                "twd",
                "cad",
                "thp",
                "inr",
                "nzd",
                "huf",
                "vnd",
                "lak",
                "khr",
                "php",
                "myr",
                "sgd",
                "buk",
                "lkr",
                "idr",
                "isk",
                "dkk",
                "nok",
                "brc",
                "arp",
                "zar"
        };
    }

    private void initHeaderView() {
        // The back image closes the screen without saving. The confirm text calls refresh.
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.fragment1_edit));
        setHeaderTvTitle(headerView, getString(R.string.all_ok), v -> refresh());
    }

    private void getPlantInfo() {
        // Reads the full plant record by id and copies it into the form. A failed request or a
        // non-success result leaves the defaults and the intent's alias in place.
        PostUtil.post(OssUrls.postOssPlantManageGetPlant(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                // mPlantId is null when the intent carried no bean.
                map.put("plantId", mPlantId);
            }

            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int result = jsonObject.getInt("result");
                    // A result of 1 means success. Any other value shows the server message
                    // through OssUtils.
                    if (result == 1) {
                        Gson gson = new Gson();
                        OssPlantManagerDeticalEditBean bean = gson.fromJson(String.valueOf(jsonObject.getJSONObject("obj")), OssPlantManagerDeticalEditBean.class);
                        if (bean != null) {
                            mEtPlantName.setText(bean.getPlantName());
                            mTvInstallTime.setText(bean.getCreateDateText());
                            if (TextUtils.isEmpty(bean.getCreateDateText())) {
                                // With no stored install date, today's date in yyyy-MM-dd is shown
                                // and is sent on save unless the user changes it.
                                mTvInstallTime.setText(MyUtils.getFormatDate("yyyy-MM-dd", null));
                            }
                            mEtPower.setText(String.valueOf(bean.getNominalPower()));
                            mEtMoney.setText(String.valueOf(bean.getFormulaMoney()));
                            String unitId = bean.getFormulaMoneyUnitId();
                            if (!TextUtils.isEmpty(unitId)) {
                                List<String> unitList = Arrays.asList(moneyUnit);
                                // indexOf finds the label by the stored id. An unknown id gives
                                // -1, so the check leaves mTvUnit and mUnit unchanged.
                                int index = unitList.indexOf(unitId);
                                if (index < moneyTitle.length && index >= 0) {
                                    mTvUnit.setText(moneyTitle[index]);
                                    mUnit = unitId;
                                }
                            }
                            mEtMei.setText(String.valueOf(bean.getFormulaCoal()));

                            mEtCO2.setText(String.valueOf(bean.getFormulaCo2()));
                            mEtSO2.setText(String.valueOf(bean.getFormulaSo2()));

                            // A stored timezone of 8 shows "GMT8" and is kept as "8" for refresh.
                            mTvTimeZ.setText(String.format("GMT%s", bean.getTimezone()));
                            mTimeZone = String.valueOf(bean.getTimezone());

                            mTvCountry.setText(bean.getCountry());
                            if (TextUtils.isEmpty(bean.getCountry())) {
                                // An empty country falls back to "China", which refresh also sends
                                // as is.
                                mTvCountry.setText("China");
                            }
                            mCity = bean.getCity();
                            // If either coordinate string fails to parse, the coordinate stays as
                            // it was, -1 on the first load, and shows as a blank.
                            try {
                                lat = Double.valueOf(bean.getPlant_lat());
                                lng = Double.valueOf(bean.getPlant_lng());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A city that is empty or the literal text "null" is left off the
                            // label, so only the coordinates show, for example "(lat: ;lng: )"
                            // when both are unknown.
                            if (!TextUtils.isEmpty(mCity)&&!"null".equals(mCity)) {
                                mTvLocation.setText(mCity + "\n" +
                                        ("(lat:" + (lat == -1 ? " " : lat)) + ";" +
                                        ("lng:" + (lng == -1 ? " " : lng)) + ")");
                            } else {
                                mTvLocation.setText(
                                        ("(lat:" + (lat == -1 ? " " : lat)) + ";" +
                                                ("lng:" + (lng == -1 ? " " : lng)) + ")");
                            }
                        }
                    } else {
                        OssUtils.showOssToastOrDialog(OssPlantManagerDeticalEditActivity.this, jsonObject.getString("msg"), result, 1, true, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Login errors are ignored here, so the form keeps its defaults.
            @Override
            public void LoginError(String message) {

            }

        });
    }

    /**
     * Sends the edited form. userName comes from the start intent's bean, not from the form
     * fields.
     */
    public void refresh() {
        // Shows a progress dialog, then builds the form map and uploads it through AddCQ.postUp.
        // Text fields are trimmed before sending.
        Mydialog.Show(mContext);
        Map<String, Object> params = new HashMap<>();
        // mServerId is sent as text, so a missing extra goes out as "-1".
        params.put("serverId", String.valueOf(mServerId));
        params.put("plantId", mPlantId);
        params.put("userName", mUserName);
        params.put("plantName", String.valueOf(mEtPlantName.getText()).trim());
        params.put("alias", String.valueOf(mEtAlias.getText()).trim());
        params.put("addDate", String.valueOf(mTvInstallTime.getText()).trim());
        params.put("designPower", String.valueOf(mEtPower.getText()).trim());
        params.put("city", mCity);
        params.put("timezone", mTimeZone);
        // jd carries the longitude and wd the latitude. An unknown -1 is sent as "" rather than
        // "-1".
        params.put("jd", lng == -1 ? "" : String.valueOf(lng));
        params.put("wd", lat == -1 ? "" : String.valueOf(lat));
        params.put("zjsy", String.valueOf(mEtMoney.getText()).trim());
        // mUnit is null unless the server load matched a known unit id or the user picked one in
        // the currency dialog.
        params.put("zjsy_uint", mUnit);
        params.put("coal", String.valueOf(mEtMei.getText()).trim());
        params.put("co2", String.valueOf(mEtCO2.getText()).trim());
        params.put("so2", String.valueOf(mEtSO2.getText()).trim());
        String country = String.valueOf(mTvCountry.getText()).trim();
        // A country label equal to the localized Country_china string is converted to "China", so
        // the server gets the same name in every language.
        if (getString(R.string.Country_china).equals(country)) {
            country = "China";
        }
        params.put("country", country);
        // The image paths are "" until a crop result or the 103 branch fills them.
        params.put("file1", mPath1);
        params.put("file2", mPath2);
        AddCQ.postUp(OssUrls.postOssPlantManageEdit(), params, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    // Shows the server message with its result code through
                    // MyControl.circlerDialog. The progress dialog from the start of refresh is
                    // not dismissed in this method.
                    MyControl.circlerDialog(OssPlantManagerDeticalEditActivity.this, jsonObject.getString("msg"), result, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network errors are ignored here.
            @Override
            public void error(String message) {

            }
        });
    }

    private void initIntent() {
        // Without an intent or bean, mUserName and mPlantId stay null and are sent that way by
        // getPlantInfo and refresh.
        Intent intent = getIntent();
        if (intent != null) {
            mServerId = intent.getIntExtra("serverId", -1);
            mBean = intent.getParcelableExtra(OSS_BEAN);
            if (mBean != null) {
                mUserName = mBean.getAccountName();
                mPlantName = mBean.getPlantName();
                mPlantId = mBean.getpId();
                mEtAlias.setText(mBean.getAlias());
            }
        }
    }

    /**
     * Entry point: puts the server id and the row bean under the keys initIntent reads back.
     */
    public static void actionStart(Activity act, int serverId, OssPlantManagerBean.Pager.Data bean) {
        Intent intent = new Intent(act, OssPlantManagerDeticalEditActivity.class);
        intent.putExtra("serverId", serverId);
        intent.putExtra(OSS_BEAN, bean);
        act.startActivity(intent);
    }

    @OnClick({
            R.id.ivLocationImg,
            R.id.llCountry,
            R.id.llInstallTime,
            R.id.llLocation,
            R.id.llLocationImg,
            R.id.llPlantImg,
            R.id.llTimeZ,
            R.id.llUnit,
            R.id.ivPlantImg})
    public void onViewClicked(View view) {
        // Each case either opens a picker that writes its result into the shared fields, or shows
        // an image full size when that slot already has a path.
        switch (view.getId()) {
            case R.id.ivLocationImg:
                // An empty mPath2 means no location image has been chosen yet, so a tap does
                // nothing.
                if (!TextUtils.isEmpty(mPath2)) {
                    Intent intent = new Intent(mContext, BigPictureActivity.class);
                    intent.putExtra("path", mPath2);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.ivPlantImg:
                if (!TextUtils.isEmpty(mPath1)) {
                    Intent intent = new Intent(mContext, BigPictureActivity.class);
                    intent.putExtra("path", mPath1);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.llCountry:
                // Request code 102 is also the camera's code. The country screen is told apart by
                // result code 1 in onActivityResult.
                startActivityForResult(new Intent(this, CountryActivity.class), 102);
                break;
            case R.id.llInstallTime:
                getCalender(mLlInstallTime);
                break;
            case R.id.llLocation:
                location();
                break;
            case R.id.llLocationImg:
                // mImgType has to be set before the picker opens, because the crop result reads it
                // later to choose the slot and image view.
                mImgType = 2;
                setServicPhoto();
                break;
            case R.id.llPlantImg:
                mImgType = 1;
                setServicPhoto();
                break;
            case R.id.llTimeZ:
                addTimezone(mLlTimeZ);
                break;
            case R.id.llUnit:
                // The tapped position indexes both arrays, so the label and the sent id change
                // together.
                new CircleDialog.Builder(this)
                        .setWidth(0.7f)
                        .setItems(moneyTitle, (parent, itemView, position, id) -> {
                            mTvUnit.setText(moneyTitle[position]);
                            mUnit = moneyUnit[position];
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
        }
    }

    private void setServicPhoto() {
        // Offers the gallery or the camera. Each one runs only if its permission is already held,
        // and otherwise asks for it with request code 11002 for storage or 11001 for the camera.
        new CircleDialog.Builder(this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = R.style.MyDialogStyle;
                    }
                })
                .setItems(photoTypes, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A new timestamped file and uri are made on every tap, before the branch
                        // is chosen. The gallery and camera paths below use their own targets.
                        imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                        imageUri = Uri.fromFile(imageFile);
                        switch (position) {
                            case 0:
                                if (EasyPermissions.hasPermissions(OssPlantManagerDeticalEditActivity.this, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE)) {
                                    selectPicture();
                                } else {
                                    EasyPermissions.requestPermissions(OssPlantManagerDeticalEditActivity.this, String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m存储)), 11002, PermissionCodeUtil.PERMISSION_EXTERNAL_STORAGE);
                                }

                                break;
                            case 1:
                                if (EasyPermissions.hasPermissions(OssPlantManagerDeticalEditActivity.this, PermissionCodeUtil.PERMISSION_CAMERA)) {
                                    takePicture();
                                } else {
                                    EasyPermissions.requestPermissions(OssPlantManagerDeticalEditActivity.this, String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m相机)), 11001, PermissionCodeUtil.PERMISSION_CAMERA);
                                }

                                break;
                        }
                    }
                })
                .setNegative(getString(R.string.all_no), null)
                .show();
    }

    //拍照
    public void takePicture() {
        // The camera writes a full-size JPEG to file, a timestamped name in the public pictures
        // folder. onActivityResult with code 102 and RESULT_OK then crops that file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        Uri iconUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, iconUri);
        startActivityForResult(intent, 102);
    }

    //从相册选择图片
    public void selectPicture() {
        // Result code 101 goes to the gallery branch of onActivityResult, which crops from the
        // returned content uri.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 101);
    }

    //选择日历对话框
    public void getCalender(View v) {
        // The popup is shown under the given view. Picking a day writes a zero-padded yyyy-MM-dd
        // text into the install time label and closes the popup.
        View contentView = LayoutInflater.from(this).inflate(R.layout.calender_item, null);
        contentView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_background));
        CalendarView calendar = contentView.findViewById(R.id.calendarView);
        calendar.setOnDateChangeListener((calendarView, year, month, dayOfMonth) -> {
            // month is zero-based, so month 0 and day 5 become "-01-" and "05".
            String dates = year + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
            mTvInstallTime.setText(dates);
            canlenderPopup.dismiss();
        });

        // The popup is built only once. Later calls reuse it and show it again under v.
        if (canlenderPopup == null) {
            canlenderPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            canlenderPopup.setTouchable(true);
            canlenderPopup.setTouchInterceptor((popupView, event) -> false);
            // 设置pop透明效果
            canlenderPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        canlenderPopup.showAsDropDown(v);
    }

    //获取定位
    private void location() {
        // When getLanguage() is 0, automatic location starts at once. Otherwise a dialog offers
        // automatic (0), manual entry (1, result 104) or none (2), and the last option does
        // nothing.
        if (getLanguage() != 0) {
            new CircleDialog.Builder(this)
                    .setWidth(.75f)
                    .setTitle(getString(R.string.m501选择位置获取方式))
                    .setGravity(Gravity.CENTER)
                    .setItems(new String[]{
                            getString(R.string.m498自动获取),
                            getString(R.string.m499手动输入),
                            getString(R.string.m500不获取)
                    }, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0) {
                                getMyLocation();
                            } else if (position == 1) {
                                startActivityForResult(new Intent(OssPlantManagerDeticalEditActivity.this, ManualLocationActivity.class), 104);
                            }
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show();
        } else {
            getMyLocation();
        }
    }

    private void getMyLocation() {
        // A grant that arrives later continues from onPermissionsGranted with code 11004, which
        // calls getLocationReal.
        if (EasyPermissions.hasPermissions(this, PermissionCodeUtil.PERMISSION_LOCATION)) {
            getLocationReal();
        } else {
            EasyPermissions.requestPermissions(this, String.format(getString(R.string.m权限获取某权限说明), getString(R.string.m位置权限)), 11004, PermissionCodeUtil.PERMISSION_LOCATION);
        }
    }

    private void getLocationReal() {
        // The progress dialog stays up until locationHandler receives a fix and dismisses it. The
        // listener is registered again on every call before the client starts.
        Mydialog.Show(this, R.string.register_gain_longandlat);
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener and stops the client, so no fix reaches the handler after the
        // screen is gone.
        super.onDestroy();
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
    }

    /**
     * 实现定位回调监听
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * Runs on the location client's callback thread. Each non-null fix is sent to
         * locationHandler as message 100, so views are touched only on the main thread.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 交给主线程的Handler处理定位结果
            if (location != null) {
                Message msg = Message.obtain();
                msg.what = 100;
                msg.obj = location;
                locationHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Bound to the main looper, so the label, dialogs and fields change on the UI thread.
     */
    Handler locationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //baiDu定位信息
                case 100:
                    BDLocation location = (BDLocation) msg.obj;
                    StringBuffer sb = new StringBuffer(256);
                    sb.append("time : ");
                    sb.append(location.getTime());    //获取定位时间
                    sb.append("\nerror code : ");
                    sb.append(location.getLocType());    //获取定位结果类型
                    sb.append("\nlatitude : ");
                    sb.append(location.getLatitude());    //获取纬度信息
                    sb.append("\nlontitude : ");
                    sb.append(location.getLongitude());    //获取经度信息
                    sb.append("\nradius : ");
                    sb.append(location.getRadius());    //获取定位精准度

                    LogUtil.i("定位：" + Thread.currentThread().getName() + sb.toString());
                    Mydialog.Dismiss();
                    // GPS, offline and network fix types count as usable. The server-error type
                    // opens a dialog that leads to app settings, and every other type offers a
                    // retry.
                    int code = location.getLocType();
                    if (code == BDLocation.TypeGpsLocation ||
                            code == BDLocation.TypeOffLineLocation || code == BDLocation.TypeNetWorkLocation) {
                        String city = location.getCity();
                        // mCity is replaced only when the fix has a city, so an earlier city is
                        // kept.
                        lat = location.getLatitude();
                        lng = location.getLongitude();
                        if (!TextUtils.isEmpty(city) && !"null".equals(city)) {
                            mCity = city;
                            mTvLocation.setText(city + "\n(" +
                                    ("lat:" + lat) + ";" +
                                    ("lng:" + lng) + ")");
                        } else {
                            mTvLocation.setText(
                                    ("(lat:" + lat) + ";" +
                                            ("lng:" + lng) + ")");
                        }
                        // Stopping after a usable fix keeps the one-shot behaviour. The next tap
                        // starts the client again through getLocationReal.
                        if (mLocationClient.isStarted()) {
                            mLocationClient.stop();
                        }
                    } else if (code == BDLocation.TypeServerError) {
                        new CircleDialog.Builder(OssPlantManagerDeticalEditActivity.this)
                                .setWidth(0.7f)
                                .setTitle(getString(R.string.reminder))
                                .setText(getString(R.string.utf_open_gprs))
                                .setPositive(getString(R.string.action_settings), v -> {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                })
                                .show();
                    } else {
                        // Any other result type stops the client and offers a retry, which starts
                        // it again, or a cancel.
                        if (mLocationClient.isStarted()) {
                            mLocationClient.stop();
                        }
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(OssPlantManagerDeticalEditActivity.this);
                            builder.setTitle(R.string.geographydata_obtain_no)
                                    .setMessage(R.string.geographydata_obtain_again)
                                    .setPositiveButton(R.string.all_ok, (dialog, which) -> {
                                        dialog.dismiss();
                                        Mydialog.Show(OssPlantManagerDeticalEditActivity.this, R.string.register_gain_longandlat);
                                        if (!mLocationClient.isStarted()) {
                                            mLocationClient.start();
                                        }
                                    })
                                    .setNegativeButton(R.string.all_no, (dialog, which) -> {
                                        dialog.dismiss();
                                        if (mLocationClient.isStarted()) {
                                            mLocationClient.stop();
                                        }
                                    })
                                    .create();
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
            }
        }
    };
    /**
     * 1 selects the plant image slot (mPath1, mIvPlantImg) and 2 the location image slot (mPath2,
     * mIvLocationImg). Any other value is ignored by addFileToRecyclerViewField.
     */
    private int mImgType = 1;
    /**
     * An empty string means no image. The click handlers skip the full-size view, and refresh
     * sends "" as file1 or file2.
     */
    private String mPath1 = "";
    private String mPath2 = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Several result branches can be checked for one callback. Each tests both codes, and the
        // crop-error check tests only the result code.
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 is shared by the country picker and the camera. Only the result code
        // tells them apart: 1 here, RESULT_OK in the camera branch below.
        if (requestCode == 102 && resultCode == 1) {
            // data is read without a null check, so the country screen has to return an intent
            // when it answers with result code 1.
            String result = data.getStringExtra("country");
            if (!TextUtils.isEmpty(result)) {
                mTvCountry.setText(result);
            }
        }
        // The manual-location screen wrote its city and coordinates into Cons.regMap.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            mCity = Cons.regMap.getRegCity();
            try {
                lat = Double.valueOf(Cons.regMap.getRegLat());
                lng = Double.valueOf(Cons.regMap.getRegLng());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The label is built even when the coordinates failed to parse, so it then shows -1 or
            // the previous values.
            mTvLocation.setText(mCity + "\n(lat:" + lat + ";lng:" + lng + ")");
        }
        if (resultCode == RESULT_OK && requestCode == 101) {
            Uri uri = data.getData();
            ContentResolver resolver = getContentResolver();
            String[] projection = {MediaStore.Images.Media.DATA};
            // The DATA column gives a file path, which is kept in file. Cropping still works from
            // the content uri, including when the query returns null, no row or no path.
            Cursor cursor = resolver.query(uri, projection, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                String path = cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
                if (path != null) {
                    file = new File(path);
                }
                cursor.close();
            }
            startCropActivity(uri);
        } else if (resultCode == RESULT_OK && requestCode == 102) {
            // Crops the file that takePicture gave the camera as its output.
            Uri uri = Uri.fromFile(file);
            startCropActivity(uri);
        }
        // Request 103 decodes imageUri, writes it back as JPEG at quality 100 into a timestamped
        // file in the public pictures folder, and shows that file in the slot chosen by mImgType.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_PICTURE && imageUri != null) {
            Bitmap bitmap = decodeUriAsBitmap(imageUri);
            if (bitmap != null) {
                final ByteArrayOutputStream baos =
                        new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight() * 4);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                imageData = baos.toByteArray();
                try {
                    iconFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), System.currentTimeMillis() + "quesIcon.png");
                    if (!iconFile.exists()) {
                        iconFile.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(iconFile);
                    out.write(imageData);
                    out.flush();
                    out.close();
                    addFileToRecyclerViewField(iconFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The cropped output is where the image slot and its path for refresh are finally set.
            handleCropResult(data);
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            // The crop error is handled whenever the result code is UCrop.RESULT_ERROR, whatever
            // the request code.
            handleCropError(data);
        }
    }

    private Bitmap decodeUriAsBitmap(Uri uri) {
        // Returns null if the stream cannot be opened or decoded. The caller then skips writing
        // the file.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    private void handleCropResult(@NonNull Intent result) {
        // Turns the crop output uri into a file path with ImagePathUtil and stores it in the slot
        // chosen by mImgType. A missing output shows a failure toast.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            String path = ImagePathUtil.getRealPathFromUri(this, resultUri);
            addFileToRecyclerViewField(path);
            LogUtil.i("path==" + path);
        } else {
            toast(R.string.all_failed);
        }
    }

    private void handleCropError(@NonNull Intent result) {
        // Shows the library's error message if one is attached, and a generic failure toast
        // otherwise.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("TAG", "handleCropError: ", cropError);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            toast(R.string.all_failed);
        }
    }

    /**
     * Request code checked by the decode-and-save branch of onActivityResult.
     */
    private static final int REQUEST_SELECT_PICTURE = 103;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "Crop";

    private void startCropActivity(@NonNull Uri uri) {
        // The output goes to the app cache folder as "Crop" plus the current millis plus ".jpg".
        // The name changes on every call, so earlier crops are not overwritten.
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
        destinationFileName += System.currentTimeMillis() + ".jpg";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = advancedConfig(uCrop);
        uCrop.start(OssPlantManagerDeticalEditActivity.this);
    }

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // The crop is saved as JPEG at quality 90. All other crop settings are left at the library
        // defaults.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);

        return uCrop.withOptions(options);
    }

    public void addFileToRecyclerViewField(File file) {
        // Same slot logic as the String overload below, starting from the file's absolute path.
        String path = file.getAbsolutePath();
        switch (mImgType) {
            case 1:
                mPath1 = path;
                GlideUtils.getInstance().showImageAct(this, path, mIvPlantImg);
                break;
            case 2:
                mPath2 = path;
                GlideUtils.getInstance().showImageAct(this, path, mIvLocationImg);
                break;
        }
    }

    public void addFileToRecyclerViewField(String filePath) {
        // Stores the path for refresh and loads it into the matching image view. mImgType must
        // still hold the value set when the picker was opened.
        switch (mImgType) {
            case 1:
                mPath1 = filePath;
                GlideUtils.getInstance().showImageAct(this, filePath, mIvPlantImg);
                break;
            case 2:
                mPath2 = filePath;
                GlideUtils.getInstance().showImageAct(this, filePath, mIvLocationImg);
                break;
        }
    }

    //选择时区对话框
    public void addTimezone(View v) {
        // The list holds 25 offsets, from position 0 as "-12" to position 24 as "12". A tap stores
        // the offset and shows it as, for example, "GMT-3".
        final List<String> timezones = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            timezones.add(String.valueOf(i - 12));
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_frg1v2_recyclerview, null);
        ListView lv = contentView.findViewById(R.id.listView1);
        View flCon = contentView.findViewById(R.id.frameLayout);
        // A tap on the surrounding frame closes the popup without changing the timezone.
        flCon.setOnClickListener(view -> {
            if (popup != null) {
                popup.dismiss();
            }
        });

        lv.setOnItemClickListener((parent, view, position, id) -> {
            // popup is assigned further down, before it is shown, so by the time an item can be
            // tapped it refers to this popup.
            popup.dismiss();
            mTimeZone = timezones.get(position);
            mTvTimeZ.setText(String.format("GMT%s", mTimeZone));
        });
        // A new adapter and a new popup are built on every call, and each replaces the previous
        // references in spadapter and popup.
        spadapter = new SNAdapter(this, timezones);
        lv.setAdapter(spadapter);

        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 设置pop透明效果
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setAnimationStyle(R.style.Popup_Anim);// 设置pop显示和消失动画
        popup.showAsDropDown(v);
    }

}
