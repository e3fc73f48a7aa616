/*
 * Lets the user enter a plant name and a capacity, fills both in from the launching intent, and
 * returns them to the caller as a result. Searching returns result code 1 with the two values
 * under the same "plantName" and "nominalPower" keys it was opened with, then closes the screen.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Position;

//搜索电站
public class ServerPlantSearchActivity extends DemoBase {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etPlantName)
    EditText etPlantName;
    @BindView(R.id.etCapacity)
    EditText etCapacity;
    @BindView(R.id.btnSearch)
    Button btnSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_plant_search);
        // Binding must happen before initIntent, because initIntent writes into the EditText
        // fields.
        ButterKnife.bind(this);
        initHeaderView();
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // A missing extra comes back as null, and a TextView shows null text as empty, so that
        // field starts blank.
        etPlantName.setText(intent.getStringExtra("plantName"));
        etCapacity.setText(intent.getStringExtra("nominalPower"));
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.m525搜索电站));
    }

    @OnClick(R.id.btnSearch)
    public void toSearch(View view) {
        String plantName = etPlantName.getText().toString();
        String nominalPower = etCapacity.getText().toString();

        Intent intent = new Intent();
        intent.putExtra("plantName", plantName);
        intent.putExtra("nominalPower", nominalPower);
        // Nothing is checked here, so empty strings reach the caller unchanged. The caller can
        // tell this result apart by result code 1.
        setResult(1, intent);
        finish();
    }
}
