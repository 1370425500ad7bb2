/*
 * Lists the account's devices. onCreate sets the layout, marks the account entry in the navigation
 * and wires the back and remove-all buttons. Each onResume calls refreshDevices, which runs
 * MovixTask(9) in the background with a MultiHandler for this activity, and parseDate turns a
 * timestamp's first 19 characters into a UTC Date.
 */
package com.braravio.app.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import com.animora.anm.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.AppShellActivity;
import unnamed.BackgroundExecutor;
import unnamed.DevicesClickListener;
import unnamed.MovixTask;
import unnamed.MultiHandler;

public class DevicesActivity extends AppShellActivity {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final int getStatusLayoutId() {
        return 3;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices);
        updateNavigation(R.id.nav_account);

        findViewById(R.id.devices_back).setOnClickListener(new DevicesClickListener(this, 0));
        findViewById(R.id.devices_remove_all).setOnClickListener(new DevicesClickListener(this, 1));
    }

    public final void refreshDevices() {
        ViewGroup list = findViewById(R.id.devices_list);
        // The loading state shows only while the list is empty, so a refresh on resume keeps the
        // current rows on screen.
        boolean firstLoad = list.getChildCount() == 0;
        if (firstLoad) {
            showLoading();
        }
        BackgroundExecutor.execute(new MovixTask(9), new MultiHandler(this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshDevices();
    }

    /**
     * Reads only the first 19 characters as yyyy-MM-dd'T'HH:mm:ss in UTC, so trailing fractions or
     * zone text such as ".123Z" are ignored; null or shorter input, and text that fails to parse,
     * give null.
     */
    public static Date parseDate(String value) {
        if (value == null || value.length() < 19) {
            return null;
        }
        try {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            return iso.parse(value.substring(0, 19));
        } catch (ParseException e) {
            return null;
        }
    }
}
