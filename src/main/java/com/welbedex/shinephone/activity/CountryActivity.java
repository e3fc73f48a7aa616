/*
 * Lets the user pick a country from the countries string array and hands the choice back to the
 * calling screen.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welbedex.shinephone.R;

/**
 * 选择国家: 结果码 1, "country"
 */
public class CountryActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        String[] countries = getResources().getStringArray(R.array.countries);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countries));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The result code is the literal 1, not RESULT_OK, so callers must check for 1. The
            // lambda reads the same array the adapter shows, so position maps straight to the
            // tapped name.
            setResult(1, new Intent().putExtra("country", countries[position]));
            finish();
        });
    }
}
