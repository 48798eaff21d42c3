/*
 * Keeps the list of paid orders as one JSON string under a fixed preferences key, newest first.
 * load parses it into a list bean that is never null and never has a null list. save reads that
 * list, puts the new order at the front and writes the whole list back; both methods hold the
 * class lock.
 */
package app.logging;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sdk.globals.payment.bean.HistoryOrderListBean;

import java.util.ArrayList;

/** Orders paid on this device, kept as JSON in PrefsStore. */
public class HistoryOrderStore {
    private static final String KEY = "pay_history_orders";

    public static synchronized HistoryOrderListBean load() {
        HistoryOrderListBean bean = null;
        String json = PrefsStore.getString(KEY, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                bean = new Gson().fromJson(json, HistoryOrderListBean.class);
            } catch (Exception e) {
                bean = null;
            }
        }
        if (bean == null) {
            bean = new HistoryOrderListBean();
        }
        if (bean.getList() == null) {
            bean.setList(new ArrayList<>());
        }
        return bean;
    }

    public static synchronized void save(HistoryOrderListBean.HistoryOrderDetailBean order) {
        if (order == null) {
            return;
        }
        HistoryOrderListBean bean = load();
        bean.getList().add(0, order);
        PrefsStore.putString(KEY, new Gson().toJson(bean));
    }

    /** Same as save. */
    public static void add(HistoryOrderListBean.HistoryOrderDetailBean order) {
        save(order);
    }
}
