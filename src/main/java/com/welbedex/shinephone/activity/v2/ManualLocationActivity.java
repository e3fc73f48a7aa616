/*
 * Collects a city, longitude and latitude typed by the user and stores them as text in the shared
 * Cons.regMap registration data, then returns RESULT_OK to the caller. The header's back arrow
 * closes the screen without setting a result, so the caller then gets RESULT_CANCELED.
 */
package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Position;

public class ManualLocationActivity extends DemoBase {
    private View headerView;
    @BindView(R.id.etCity)
    EditText mEtCity;
    @BindView(R.id.etlon)
    EditText mEtlon;
    @BindView(R.id.etlat)
    EditText mEtlat;
    @BindView(R.id.btnNext)
    Button mBtnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_location);
        // The header is found with findViewById, so this call does not depend on ButterKnife.bind
        // running first.
        initHeaderView();
        ButterKnife.bind(this);
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setHeaderTitle(headerView, getString(R.string.all_register));
    }

    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        // String.valueOf turns each Editable into its text. Values are stored exactly as typed, so
        // an empty field stores an empty string.
        Cons.regMap.setRegCity(String.valueOf(mEtCity.getText()));
        Cons.regMap.setRegLng(String.valueOf(mEtlon.getText()));
        Cons.regMap.setRegLat(String.valueOf(mEtlat.getText()));
        // RESULT_OK tells the caller that Cons.regMap now holds the entered location.
        setResult(RESULT_OK);
        finish();
    }
}
