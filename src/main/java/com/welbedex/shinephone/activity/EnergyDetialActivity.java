/*
 * Energy detail screen: it inflates its layout and binds four AutoFitTextView name fields through
 * ButterKnife.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * 能源详情: 四个名称
 */
public class EnergyDetialActivity extends DemoBase {

    @BindView(R.id.tvName1)
    AutoFitTextView mTvName1;
    @BindView(R.id.tvName2)
    AutoFitTextView mTvName2;
    @BindView(R.id.tvName3)
    AutoFitTextView mTvName3;
    @BindView(R.id.tvName4)
    AutoFitTextView mTvName4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_energy_detial);
        // Binding must follow setContentView, since the fields are looked up in the inflated
        // layout; until then they are null.
        ButterKnife.bind(this);
    }
}
