/*
 * Shows the app version from AppInfo.appVersionName and closes when the back control is pressed.
 * It has no presenter and loads no data.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.base.BaseActivity;
import com.ioquulinstudio.maoer.R;

import app.remote.AppInfo;

import mvp.BasePresenter;

public class OurActivity extends BaseActivity {


    public static final int DEFAULT_INT = 0;

    @BindView(R.id.tvAppVersion)
    public TextView tvAppVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_our;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        tvAppVersion.setText(AppInfo.appVersionName());
    }

    @Override
    public void initData() {

    }

    @OnClick({
            R.id.back
    })
    public void click(View view) {
        // Only the back id is bound to this method, so other ids do nothing.
        if (view.getId() == R.id.back) {
            this.finish();
        }
    }
}
