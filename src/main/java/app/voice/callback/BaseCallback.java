/*
 * View contract that receives a chosen complaint position with its text, and a complaint report
 * list.
 */
package app.voice.callback;

import com.dl.huanle.voice.bean.ComplainReportListBean;

import app.ui.presenter.HostView;

public interface BaseCallback extends HostView {
    void onComplainSelected(int position, String content);
    void onComplainReport(ComplainReportListBean reportList);
}
