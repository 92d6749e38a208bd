package com.evdeto.maoer.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.storage.AdTiming;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import mvp.BasePresenter;

/**
 * Base of the pages: inflates the layout, binds the views, makes the presenter (may be null) and
 * runs the page's init hooks.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    public T presenter;

    /** The stored gender choice; the pages read true as the boy choice. */
    public boolean isBoy = AdTiming.isBoy();

    public boolean dayNightMode = AdTiming.isNightMode();

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract T createPresenter();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.view = this;
        }
        initView(savedInstanceState);
        initData(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
