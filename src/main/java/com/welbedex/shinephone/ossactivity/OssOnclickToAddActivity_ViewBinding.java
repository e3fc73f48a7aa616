/*
 * Connects an OssOnclickToAddActivity to its layout. The constructor looks up each required view
 * by id, stores typed references in the activity's fields, and installs debouncing click listeners
 * that forward taps to the activity's handlers: addUserOnclick, addPlantOnclick, addDeviceOnclick,
 * cancel and scan. Views that carry a listener are also kept in this object's own fields so that
 * unbind can detach them. unbind must run exactly once after the constructor; it clears the
 * activity's fields and listeners and drops the target, so a second call throws.
 */
package com.welbedex.shinephone.ossactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssOnclickToAddActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. unbind nulls it first, and that null is how a
   * repeated unbind is detected.
   */
  private OssOnclickToAddActivity target;

  /**
   * Each of these View fields keeps a view that received a click listener, whether or not the
   * activity also holds it. This lets unbind clear the listener without going through the
   * activity. All are set in the two-argument constructor and nulled in unbind.
   */
  private View llSelectServerView;
  private View tvLocationView;
  private View btnSaveView;
  private View llSelectTimeZoneView;
  private View llBelongUserView;
  private View flAddUserView;
  private View llInstallationView;
  private View llTimeZone2View;
  private View llCountryView;
  private View flAddUser2View;
  private View flAddPlantView;
  private View llAddDeviceAddUserView;
  private View llAddDeviceAddPlantView;
  private View btnCancelView;
  private View tvPassView;
  private View btnScanView;

  @UiThread
  public OssOnclickToAddActivity_ViewBinding(OssOnclickToAddActivity target) {
    // Uses the window's decor view as the root for every id lookup. Every bound id must therefore
    // exist in the activity's content after setContentView has run, or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssOnclickToAddActivity_ViewBinding(final OssOnclickToAddActivity target, View source) {
    // The target is stored before any lookup, so if a lookup throws midway, the activity fields
    // set before it stay assigned.
    this.target = target;

    // findRequiredView throws when the id is absent, and the quoted description names the field in
    // that error message. findRequiredViewAsType also casts the view to the given class.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.rgTitle = Utils.findRequiredViewAsType(source, R.id.rgTitle, "field 'rgTitle'", RadioGroup.class);
    target.rbAdduser = Utils.findRequiredViewAsType(source, R.id.rbAdduser, "field 'rbAdduser'", RadioButton.class);
    target.rbAddPowerStation = Utils.findRequiredViewAsType(source, R.id.rbAddPowerStation, "field 'rbAddPowerStation'", RadioButton.class);
    target.rbAddDevice = Utils.findRequiredViewAsType(source, R.id.rbAddDevice, "field 'rbAddDevice'", RadioButton.class);
    target.llAddUser = Utils.findRequiredViewAsType(source, R.id.llAddUser, "field 'llAddUser'", LinearLayout.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tvServer, "field 'tvServer'", AutoFitTextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'etPassWord'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.tvTimeZone1 = Utils.findRequiredViewAsType(source, R.id.tvTimeZone1, "field 'tvTimeZone1'", AutoFitTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // A view that is both a field and a click source is looked up once as a plain View. It is then
    // cast for the field, and that same instance receives the listener.
    View view = Utils.findRequiredView(source, R.id.llSelectServer, "field 'llSelectServer' and method 'addUserOnclick'");
    target.llSelectServer = Utils.castView(view, R.id.llSelectServer, "field 'llSelectServer'", LinearLayout.class);
    llSelectServerView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a double tap calls the handler once. doClick receives the tapped view, which
    // lets one shared handler tell its sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUserOnclick(p0);
      }
    });
    target.llAddStation = Utils.findRequiredViewAsType(source, R.id.llAddStation, "field 'llAddStation'", LinearLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", AutoFitTextView.class);
    target.flSelectUser = Utils.findRequiredViewAsType(source, R.id.flSelectUser, "field 'flSelectUser'", FrameLayout.class);
    target.etStationName = Utils.findRequiredViewAsType(source, R.id.etStationName, "field 'etStationName'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AutoFitTextView.class);
    target.etCapacity = Utils.findRequiredViewAsType(source, R.id.etCapacity, "field 'etCapacity'", EditText.class);
    target.tvTimeZone2 = Utils.findRequiredViewAsType(source, R.id.tvTimeZone2, "field 'tvTimeZone2'", AutoFitTextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    // The local 'view' is reassigned for each binding. Each value is copied into its own field
    // first, because only those fields are reachable from unbind.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'addPlantOnclick'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    target.llAddDevice = Utils.findRequiredViewAsType(source, R.id.llAddDevice, "field 'llAddDevice'", LinearLayout.class);
    target.tvStation_User = Utils.findRequiredViewAsType(source, R.id.tvStation_User, "field 'tvStation_User'", AutoFitTextView.class);
    target.tvStation_Station = Utils.findRequiredViewAsType(source, R.id.tvStation_Station, "field 'tvStation_Station'", AutoFitTextView.class);
    target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.etSerialNumber, "field 'etSerialNumber'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.etCheckCode, "field 'etCheckCode'", EditText.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'bottomText'", TextView.class);
    target.ll_Bottom = Utils.findRequiredViewAsType(source, R.id.ll_Bottom, "field 'll_Bottom'", LinearLayout.class);
    // btnSave is both a field and a click source routed to target.cancel, the same handler that
    // btnCancel and tvPass use below.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'cancel'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    // From here on the views are only click sources. The activity gets no field for them, so they
    // are held only by this binding's fields.
    view = Utils.findRequiredView(source, R.id.llSelectTimeZone, "method 'addUserOnclick'");
    llSelectTimeZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUserOnclick(p0);
      }
    });
    // tvLocation and five views in the plant section (llBelongUser, flAddUser, llInstallation,
    // llTimeZone2, llCountry) all reach addPlantOnclick, which receives the tapped view to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.llBelongUser, "method 'addPlantOnclick'");
    llBelongUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flAddUser, "method 'addPlantOnclick'");
    flAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInstallation, "method 'addPlantOnclick'");
    llInstallationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTimeZone2, "method 'addPlantOnclick'");
    llTimeZone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCountry, "method 'addPlantOnclick'");
    llCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlantOnclick(p0);
      }
    });
    // These four device-section views all call addDeviceOnclick, each passing in the view that was
    // tapped.
    view = Utils.findRequiredView(source, R.id.flAddUser2, "method 'addDeviceOnclick'");
    flAddUser2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flAddPlant, "method 'addDeviceOnclick'");
    flAddPlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addDevice_adduser, "method 'addDeviceOnclick'");
    llAddDeviceAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addDevice_addplant, "method 'addDeviceOnclick'");
    llAddDeviceAddPlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDeviceOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPass, "method 'cancel'");
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    // btnScan is the only view bound to scan.
    view = Utils.findRequiredView(source, R.id.btnScan, "method 'scan'");
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing anything. The state check
    // therefore fails on any later call, even if the clearing below throws.
    OssOnclickToAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity stops referencing views
    // from the released layout.
    target.headerView = null;
    target.rgTitle = null;
    target.rbAdduser = null;
    target.rbAddPowerStation = null;
    target.rbAddDevice = null;
    target.llAddUser = null;
    target.tvServer = null;
    target.etAccount = null;
    target.etPassWord = null;
    target.etConfirmPassword = null;
    target.tvTimeZone1 = null;
    target.etPhone = null;
    target.llSelectServer = null;
    target.llAddStation = null;
    target.tvUser = null;
    target.flSelectUser = null;
    target.etStationName = null;
    target.tvTime = null;
    target.etCapacity = null;
    target.tvTimeZone2 = null;
    target.tvCountry = null;
    target.tvLocation = null;
    target.llAddDevice = null;
    target.tvStation_User = null;
    target.tvStation_Station = null;
    target.etSerialNumber = null;
    target.etCheckCode = null;
    target.bottomText = null;
    target.ll_Bottom = null;
    target.btnSave = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners capture
    // the activity, so leaving them on the views would keep the activity reachable through the
    // view tree.
    llSelectServerView.setOnClickListener(null);
    llSelectServerView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llSelectTimeZoneView.setOnClickListener(null);
    llSelectTimeZoneView = null;
    llBelongUserView.setOnClickListener(null);
    llBelongUserView = null;
    flAddUserView.setOnClickListener(null);
    flAddUserView = null;
    llInstallationView.setOnClickListener(null);
    llInstallationView = null;
    llTimeZone2View.setOnClickListener(null);
    llTimeZone2View = null;
    llCountryView.setOnClickListener(null);
    llCountryView = null;
    flAddUser2View.setOnClickListener(null);
    flAddUser2View = null;
    flAddPlantView.setOnClickListener(null);
    flAddPlantView = null;
    llAddDeviceAddUserView.setOnClickListener(null);
    llAddDeviceAddUserView = null;
    llAddDeviceAddPlantView.setOnClickListener(null);
    llAddDeviceAddPlantView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
