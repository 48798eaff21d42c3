/*
 * Builds a complaint report from a fixed list of types, up to three picked images and user input,
 * then uploads it as a JSON file. Submission is a chain of callbacks: each filled image slot is
 * compressed and uploaded in turn, and each returned body is stored on the shared commitInfo.
 * After the last image, or at once if there are none, the record is serialized, written to a file
 * and uploaded. submitComplain sets commitTime and reportTime, and later steps use them to build
 * object keys, so uploads should start only through it. handleImageResult fills image slots 1 to 3
 * from picker results, and the index-based setters move or clear them.
 */
package app.voice.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dl.huanle.voice.bean.ComplainReportCommitInfo;
import com.dl.huanle.voice.bean.ComplainReportListBean;
import com.dl.huanle.voice.ui.act.ImagePreviewActivity;
import com.sdk.globals.payment.bean.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.cloud.storage.sdk.exception.HttpErrorException;
import app.cloud.storage.sdk.exception.NetworkException;
import app.cloud.storage.sdk.listener.ResponseCallback;
import app.cloud.storage.sdk.model.HttpRequest;
import app.cloud.storage.sdk.model.HttpResponse;
import app.cloud.storage.sdk.transfer.UploadConfig;
import app.cloud.storage.sdk.transfer.UploadJob;
import app.cloud.storage.sdk.transfer.UploadTask;
import payment.api.PaymentSdkKt;
import app.logging.CosManager;
import app.logging.PermissionRequester;
import app.ui.presenter.BasePresenter;
import app.startup.DialogHelper;
import app.device.util.AppUtils;
import app.device.util.DebugLog;
import app.device.util.JsonUtils;
import app.device.util.ToastUtil;
import app.ads.util.FileUtils;
import app.ads.util.ImageCompressor;
import app.ads.util.UriPathResolver;
import app.reflect.StringResources;
import app.voice.callback.BaseCallback;
import app.share.popup.CommonTipsDialog;

/**
 * A presenter that reaches its view only through host; getActivity and getContext are inherited,
 * not defined here.
 */
public class ComplainReportFragment extends BasePresenter<BaseCallback> {

    // 图片路径
    public String firstImagePath;
    public String secondImagePath;
    public String thirdImagePath;
    /**
     * The complaint type whose content goes into the report; submitComplain reads it without a
     * null check, so it must be set first, as loadComplainReports does.
     */
    public ComplainReportListBean.ComplainReportDetailBean selectedDetail;

    /**
     * Formatted at submit time and read by uploadImage and submitReport for object keys and the
     * record, so every upload in one submission shares it.
     */
    public String commitTime;
    public String reportTime;
    public long lastSubmitTime; // 最后一次提交时间
    /**
     * A fresh record for each submission, filled step by step by the asynchronous upload callbacks
     * before submitReport serializes it.
     */
    public ComplainReportCommitInfo commitInfo;


    public ComplainReportFragment(BaseCallback baseCallback) {
        super(baseCallback);
    }

    /**
     * Builds the type list locally rather than fetching it, so the view always gets the same
     * twelve entries.
     */
    public void loadComplainReports() {
        ComplainReportListBean bean = new ComplainReportListBean();
        bean.setList(new ArrayList<>());
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringResources.StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringResources.StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringResources.StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringResources.StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringResources.StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringResources.StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringResources.StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringResources.StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringResources.StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringResources.StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringResources.StringDecoder.decode("")));
        bean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringResources.StringDecoder.decode("")));
        // Preselects the first entry so a submit without a user choice still has a complaint type.
        setSelectedDetail(bean.getList().get(0));
        // 回调给view显示举报列表
        host.onComplainReport(bean);
    }

    /**
     * Falls back to a fixed string instead of returning null when no user is signed in, so key
     * building never concatenates null.
     */
    public final String currentUserId() {
        UserInfo userInfo = PaymentSdkKt.getUserInfo();
        if (userInfo == null) {
            return StringResources.StringDecoder.decode("");
        }
        return userInfo.getUserId();
    }

    // 关闭当前界面
    public final void finishActivity() {
        // Guarded because submitReport calls this 500 ms after success, when the activity may
        // already be gone or finishing.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }


    public void setSelectedDetail(ComplainReportListBean.ComplainReportDetailBean bean) {
        selectedDetail = bean;
    }

    // 提交举报信息
    public void submitComplain(String advice, String phone, String connectMethod) {
        // lastSubmitTime starts at 0, so the first call always passes; a call 1500 ms after the
        // last one is rejected, one at 2001 ms goes through.
        if (System.currentTimeMillis() - lastSubmitTime <= 2000) {
            // 2秒内不允许重复提交
            ToastUtil.showAlternate(StringResources.StringDecoder.decode(""));
            return;
        }

        // Stamped before any upload starts, so repeated taps are blocked even while the first
        // submission is still in flight.
        lastSubmitTime = System.currentTimeMillis();

        DebugLog.logDebug(StringResources.StringDecoder.decode("") + firstImagePath + StringResources.StringDecoder.decode("") + secondImagePath + StringResources.StringDecoder.decode("") + thirdImagePath);

        // A progress dialog is shown here; every success or failure branch below must dismiss it.
        DialogHelper.getInstance().showDialogWithMessage(getActivity(), StringResources.StringDecoder.decode(""));
        commitTime = formatTime(System.currentTimeMillis(), StringResources.StringDecoder.decode(""));
        reportTime = formatTime(System.currentTimeMillis(), StringResources.StringDecoder.decode(""));

        commitInfo = new ComplainReportCommitInfo();
        commitInfo.setAdvice(advice);
        commitInfo.setComplainType(selectedDetail.getContent());
        commitInfo.setPhoneNumber(phone);
        commitInfo.setUserId(currentUserId());
        commitInfo.setDeviceInfo(AppUtils.getDeviceInfoJson());
        // Uploads only walk forward from slot 1: an empty first slot sends the report with no
        // images, even if later slots are filled.
        if (TextUtils.isEmpty(firstImagePath)) {
            submitReport(commitInfo);
        } else {
            uploadImage(firstImagePath, 1, new ResponseCallback() {
                @Override
                public void onSuccess(HttpRequest request, HttpResponse response) {
                    // 上传后返回的访问地址
                    String imageAccessUrl = response.body;
                    commitInfo.setFirstImageAccessUrl(imageAccessUrl);
                    // 如果有第二张图片，继续上传，全部上传完之后上传json文件
                    if (TextUtils.isEmpty(secondImagePath) == false) {
                        uploadSecondImage();
                    } else {
                        submitReport(commitInfo);
                    }
                }

                @Override
                public void onFailure(HttpRequest request, NetworkException networkException, HttpErrorException httpErrorException) {
                    // Both exceptions are null-checked because uploadImage calls onFailure(null,
                    // null, null) when compression yields no file.
                    DebugLog.logError(StringResources.StringDecoder.decode("") + (networkException != null ? networkException.getMessage() : null));
                    DebugLog.logError(StringResources.StringDecoder.decode("") + (httpErrorException != null ? httpErrorException.getMessage() : null));
                    ToastUtil.showAlternate(StringResources.StringDecoder.decode(""));
                    DialogHelper.getInstance().dismissDialogDelayed();
                }
            });
        }
    }

    /**
     * Second link in the chain; it runs only after image 1 succeeded and commitInfo already holds
     * the first URL.
     */
    public final void uploadSecondImage() {
        uploadImage(secondImagePath, 2, new ResponseCallback() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse response) {
                // 上传后返回的访问地址
                String imageAccessUrl = response.body;
                commitInfo.setSecondImageAccessUrl(imageAccessUrl);
                // 如果有第三张图片，继续上传，全部上传完之后上传json文件
                if (TextUtils.isEmpty(thirdImagePath) == false) {
                    uploadThirdImage();
                } else {
                    submitReport(commitInfo);
                }
            }

            @Override
            public void onFailure(HttpRequest httpRequest, NetworkException e, HttpErrorException e1) {
                // Any failure stops the chain here, so the report is not sent and the user must
                // submit again.
                ToastUtil.showAlternate(StringResources.StringDecoder.decode(""));
                DialogHelper.getInstance().dismissDialogDelayed();
            }
        });
    }

    /**
     * Last image link; it always ends in submitReport on success.
     */
    public final void uploadThirdImage() {
        uploadImage(thirdImagePath, 3, new ResponseCallback() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse response) {
                // 上传后返回的访问地址
                String imageAccessUrl = response.body;
                commitInfo.setThirdImageAccessUrl(imageAccessUrl);
                // 全部上传完之后上传json文件
                submitReport(commitInfo);
            }

            @Override
            public void onFailure(HttpRequest httpRequest, NetworkException e, HttpErrorException e1) {
                ToastUtil.showAlternate(StringResources.StringDecoder.decode(""));
                DialogHelper.getInstance().dismissDialogDelayed();
            }
        });
    }

    /**
     * Final step: stamps commitTime on the record, turns it into JSON, writes that to a local file
     * and uploads the file.
     */
    public final void submitReport(ComplainReportCommitInfo commitInfo) {
        commitInfo.setCommitTime(commitTime);
        String commitJson = JsonUtils.toJson(commitInfo);

        String jsonFiePath = FileUtils.writeStringToFile(commitJson);

        // 配置上传参数
        UploadConfig uploadConfig = new UploadConfig.Builder()
                .setMaxSize(5 * 1024 * 1024)
                .setChunkSize(5 * 1024 * 1024)
                .setBufferSize(2 * 1024 * 1024)
                .setTempSize(1 * 1024 * 1024)
                .build();

        // 创建上传任务
        UploadTask uploadTask = new UploadTask(CosManager.getInstance().getCosClient(), uploadConfig);

        String bucketName = StringResources.StringDecoder.decode("");
        // The key is a prefix plus reportTime, then the user id and commitTime, so each user and
        // submit time gets its own object.
        String objectKey = StringResources.StringDecoder.decode("") + reportTime + StringResources.StringDecoder.decode("") ;
        // 非普通用户使用另一种路径前缀
        if (PaymentSdkKt.getVipStatus() != 0) {
            objectKey = StringResources.StringDecoder.decode("") + reportTime + StringResources.StringDecoder.decode("");
        }
        objectKey += currentUserId() + StringResources.StringDecoder.decode("") + commitTime + StringResources.StringDecoder.decode("");

        DebugLog.logDebug(StringResources.StringDecoder.decode("") + jsonFiePath + StringResources.StringDecoder.decode("") + commitJson);

        UploadJob uploadJob = uploadTask.start(bucketName, objectKey, jsonFiePath, null);
        uploadJob.setProgressListener((current, total) -> {});
        uploadJob.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse response) {
                // 处理上传成功
                DialogHelper.getInstance().dismissDialogDelayed();
                // Posting to the main-looper handler puts the toast and finish on the UI thread,
                // 500 ms after the dialog starts to close.
                handler.postDelayed(() -> {
                    ToastUtil.showAlternate(StringResources.StringDecoder.decode(""));
                    finishActivity();
                }, 500);
            }

            @Override
            public void onFailure(HttpRequest request, NetworkException exception, HttpErrorException error) {
                // 处理上传失败
                DialogHelper.getInstance().dismissDialogDelayed();
                if (error != null) {
                    error.printStackTrace();
                }
                DebugLog.logDebug(StringResources.StringDecoder.decode("") + exception + StringResources.StringDecoder.decode("") + error);
                ToastUtil.showAlternate(StringResources.StringDecoder.decode(""));
            }
        });
    }

    /**
     * A new SimpleDateFormat is made on each call, so no formatter is shared across threads; it
     * uses the device's default locale.
     */
    public final String formatTime(long timestamp, String pattern) {
        Date date = new Date(timestamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(date);
    }

    // 上传单一图片
    public final void uploadImage(String imagePath, int index, ResponseCallback responseCallback) {
        // 配置上传参数
        UploadConfig uploadConfig = new UploadConfig.Builder()
                .setMaxSize(5 * 1024 * 1024)
                .setChunkSize(5 * 1024 * 1024)
                .setBufferSize(2 * 1024 * 1024)
                .setTempSize(1 * 1024 * 1024)
                .build();

        // 创建上传任务
        UploadTask uploadTask = new UploadTask(CosManager.getInstance().getCosClient(), uploadConfig);

        String compressImagePath = ImageCompressor.compress(getContext(), imagePath);

        // 设置上传的 Bucket 和 Object 路径
        String bucketName = StringResources.StringDecoder.decode("");
        // index keeps the three image keys apart within one submission, since they share user id
        // and commitTime.
        String objectKey = StringResources.StringDecoder.decode("") + currentUserId() + StringResources.StringDecoder.decode("") + commitTime+ StringResources.StringDecoder.decode("") + index + StringResources.StringDecoder.decode("");

        DebugLog.logDebug(StringResources.StringDecoder.decode("") + firstImagePath + StringResources.StringDecoder.decode("") + compressImagePath);

        // An empty compression result fails at once through the caller's callback, so the chain
        // still dismisses its dialog.
        if (TextUtils.isEmpty(compressImagePath)) {
            ToastUtil.showAlternate(StringResources.StringDecoder.decode(""));
            responseCallback.onFailure(null, null, null);
            return;
        }

        UploadJob uploadJob = uploadTask.start(bucketName, objectKey, compressImagePath, null);
        uploadJob.setProgressListener((current, total) -> {});
        uploadJob.setCallback(responseCallback);
        // Errors are left to the callback; this listener does nothing.
        uploadJob.setErrorListener(error -> {});
    }

    /**
     * Bound to the main looper, so delayed tasks run on the UI thread whatever thread the upload
     * callbacks use.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // photoType 1~3 对应三张图片：已选择则预览，未选择则打开选择器
    public void pickPicture(int photoType) {
        // Without the permission it only shows a prompt and returns; the user must tap again after
        // granting it.
        if (ContextCompat.checkSelfPermission(getActivity(), StringResources.StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            CommonTipsDialog.show(getActivity(), StringResources.StringDecoder.decode(""), StringResources.StringDecoder.decode(""), new CommonTipsDialog.Callback2() {
                @Override
                public void onRightClick() {
                    PermissionRequester.requestPermissions(getActivity(), StringResources.StringDecoder.decode(""), StringResources.StringDecoder.decode(""), null);
                }

                @Override
                public void onLeftClick() {

                }
            });
            return;
        }

        // A filled slot opens a preview instead of the picker; any other photoType, or an empty
        // slot, falls through to the picker.
        switch (photoType) {
            case 1:
                if (TextUtils.isEmpty(firstImagePath) == false) {
                    ImagePreviewActivity.start(getContext(), firstImagePath);
                    return;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(secondImagePath) == false) {
                    ImagePreviewActivity.start(getContext(), secondImagePath);
                    return;
                }
                break;
            case 3:
                if (TextUtils.isEmpty(thirdImagePath) == false) {
                    ImagePreviewActivity.start(getContext(), thirdImagePath);
                    return;
                }
                break;
        }
        // photoType becomes the request code, and handleImageResult reads it back to choose the
        // slot.
        AppUtils.startTypedIntentForResult(getActivity(), photoType);
    }

    /**
     * Returns null both for an empty slot and for any index outside 1 to 3.
     */
    public String getPicPath(int imageIndex) {
        switch (imageIndex) {
            case 1:
                return firstImagePath;
            case 2:
                return secondImagePath;
            case 3:
                return thirdImagePath;
        }
        return null;
    }

    public void handleImageResult(int requestCode, int resultCode, Intent data) {
        // With no host the result is dropped, because the view could not be updated.
        if (host == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            String realPath = null;
            if (data != null) {
                realPath = UriPathResolver.getPath(getContext(), data.getData());
            }
            // A missing Intent, a missing URI or an unresolved path all end here with a toast,
            // leaving the slots unchanged.
            if (TextUtils.isEmpty(realPath)) {
                ToastUtil.showAlternate(StringResources.StringDecoder.decode(""));
                return;
            }

            switch (requestCode) {
                case 1:
                    firstImagePath = realPath;
                    break;
                case 2:
                    secondImagePath = realPath;
                    break;
                case 3:
                    thirdImagePath = realPath;
                    break;
            }
            // The host is notified even for a request code outside 1 to 3, though no field was set
            // in that case.
            host.onComplainSelected(requestCode, realPath);
        }

    }

    /**
     * Clears only the given slot; the others keep their positions.
     */
    public void clearImagePath(int position) {
        switch (position) {
            case 1:
                firstImagePath = null;
                break;
            case 2:
                secondImagePath = null;
                break;
            case 3:
                thirdImagePath = null;
                break;
        }
    }

    // 将图片从 from 移动到 to
    public void swapPicPaths(int to, int from) {
        // Reads before clearing, so to == from restores the same path. A bad from index reads null
        // and clears to: swapPicPaths(1, 5) empties slot 1.
        String imagePath = getPicPath(from);
        setImagePath(from, null);
        setImagePath(to, imagePath);
    }

    /**
     * Indices outside 1 to 3 are ignored.
     */
    public void setImagePath(int index, String imagePath) {
        switch (index) {
            case 1:
                firstImagePath = imagePath;
                break;
            case 2:
                secondImagePath = imagePath;
                break;
            case 3:
                thirdImagePath = imagePath;
                break;
        }
    }
}
