package com.sdk.globals.payment.ui;

import app.mvp.base.BaseActivity2;
import app.mvp.base.BasePresenter;

/** Base of the payment SDK screens: the app's BaseActivity2. */
public abstract class BasePayActivity<T extends BasePresenter<?>> extends BaseActivity2<T> {
}
