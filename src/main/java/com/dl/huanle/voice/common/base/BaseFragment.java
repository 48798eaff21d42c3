/*
 * Base fragment that inflates a layout supplied by a subclass, binds it with ButterKnife, then
 * runs a fixed sequence of overridable hooks and creates the presenter. onCreateView caches the
 * inflated tree in rootView. onViewCreated then calls readArguments, initView, initViews,
 * initListeners, createPresenter and initData in that order. onDestroyView detaches the presenter
 * and unbinds the views. The loading and message helpers delegate to the DialogHelper singleton,
 * and page-timing statistics are sent on resume and pause only when pageTrackEnabled is set.
 */
package com.dl.huanle.voice.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.device.util.StatisticsHelper;
import app.startup.AppInitializer;
import app.startup.DialogHelper;
import app.ui.presenter.BasePresenter;
import app.util.strings.StringDecoder;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    public View rootView;//总布局
    public P presenter;    //相关联的 presenter 层
    public String simpleName;
    public boolean pageTrackEnabled = false;
    public Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding targets rootView, which is the same instance onCreateView returned, so the bound
        // fields point into the cached tree.
        unbinder = ButterKnife.bind(this, rootView);//必须调用这句话,绑定framgent
        readArguments();
        initView(rootView);
        initViews();
        initListeners();
        // The presenter is assigned only after the view and listener hooks, so those hooks must
        // not rely on it on first creation; initData is the first hook that runs with it set.
        presenter = createPresenter();
        initData();
        // simpleName is set last and is the page name reported by onResume and onPause, which both
        // run after onViewCreated.
        simpleName = this.getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // Reusing the cached tree means a recreated view returns the previously inflated views
            // rather than a fresh inflation.
            if (rootView == null) {
                rootView = inflater.inflate(layoutId, container, false);
            }
            return rootView;
        } else {
            // A layout id of 0 means the subclass supplied no layout, so creation fails at once
            // with the class name appended to a decoded message.
            throw new RuntimeException(StringDecoder.decode("") + this.getClass().getCanonicalName());
        }
    }

    public void initStatusBar(){}
    public void initView(View view) {}
    public void initViews() {}
    public void initData() {}
    public void initListeners() {}
    public abstract int getLayoutId();
    public abstract P createPresenter();//创建presenter,强制创建
    public void showLoading() {
        DialogHelper.getInstance().showDialog(getActivity());
    }
    public void hideLoading() {
        DialogHelper.getInstance().dismissDialogDelayed();
    }
    public void showMessage(String message, boolean cancelable) {
        DialogHelper.getInstance().showDialogNow(getActivity(), cancelable, message);
    }

    public void closeDialog() {
        hideLoading();
    }
    public void cancelAll() {
        showLoading();
    }
    public void showToast(String msg, boolean cancelable) {
        showMessage(msg, cancelable);
    }
    public void readArguments() {}
    public void onLazyLoad() {}

    public Context getApplicationContext() {
        return AppInitializer.getInstance().getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both are null-checked because onDestroyView can run for a view whose onViewCreated never
        // assigned them.
        if (presenter != null) presenter.detach();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageTrackEnabled) {
            StatisticsHelper.pageStart(simpleName);
        }
    }

    @Override
    public void onPause() {
        if (pageTrackEnabled) {
            // The timer is ended only when the fragment is not hidden, while onResume starts it
            // regardless of visibility.
            if (!isHidden()) {
                StatisticsHelper.pageEnd(simpleName);
            }
        }
        super.onPause();
    }
}
