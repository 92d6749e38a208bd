/*
 * Each screen's onCreate applies the app theme before super.onCreate, sets the layout, binds the
 * views, then creates the presenter and gives it this screen before the three init hooks run, so
 * the hooks can use both. onDestroy lets the presenter finish before the views are unbound.
 */
package com.evdeto.maoer.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import mvp.BasePresenter;

/**
 * Base of the screens: sets the layout, binds the views, makes the presenter (may be null) and
 * runs the screen's init hooks.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    public T presenter;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract T createPresenter();

    public void initView() {
    }

    public void initViews() {
    }

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        BaseApp.themeHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        // createPresenter may return null; then the presenter is neither wired nor destroyed.
        if (presenter != null) {
            presenter.view = this;
        }
        initView();
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        unbinder.unbind();
    }
}
