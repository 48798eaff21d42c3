/*
 * Collects a feedback message, a contact number and up to three picked images, then uploads the
 * images one by one through a CosUploader before writing the feedback as a JSON file and uploading
 * it too. submitFeedback starts the chain. Each image's success callback stores its access URL in
 * the shared commitInfo, then either starts the next image or calls uploadFeedback once the next
 * slot is empty. The image slots are three fields edited by pickImage, handlePickResult and the
 * get/set/clear/move helpers. commitTime and commitDate are fixed once per submission and reused
 * in every remote path of that submission.
 */
package app.voice.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dl.huanle.voice.bean.FeedBackCommitInfo;
import com.dl.huanle.voice.ui.act.ImagePreviewActivity;
import com.sdk.globals.payment.bean.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.cloud.storage.client.callback.ResponseCallback;
import app.cloud.storage.client.exception.HttpErrorException;
import app.cloud.storage.client.exception.NetworkException;
import app.cloud.storage.client.http.HttpRequest;
import app.cloud.storage.client.http.HttpResponse;
import app.cloud.storage.client.upload.CosUploader;
import app.cloud.storage.client.upload.UploadConfig;
import app.cloud.storage.client.upload.UploadTask;
import payment.api.PaymentSdkKt;
import app.logging.CosManager;
import app.logging.PermissionRequester;
import app.ui.dialog.CommonTipsDialog;
import app.startup.DialogHelper;
import app.ui.presenter.BasePresenter;
import app.device.util.AppUtils;
import app.device.util.DebugLog;
import app.device.util.JsonUtils;
import app.device.util.ToastUtil;
import app.util.strings.StringDecoder;
import app.ads.util.FileUtils;
import app.ads.util.ImageCompressor;
import app.ads.util.UriPathResolver;
import app.voice.callback.VoiceIndexedStringCallback;

public class FeedbackPresenter extends BasePresenter<VoiceIndexedStringCallback> {

    /**
     * Image slots addressed by index 1, 2 and 3 in the helpers below. An empty or null slot ends
     * the upload chain at that point.
     */
    public String firstImagePath;
    public String secondImagePath;
    public String thirdImagePath;
    /**
     * Time of the last accepted submission, used for the two-second repeat guard.
     */
    public long lastSubmitTime;
    /**
     * Rebuilt on each submission and filled in step by step by the upload callbacks before
     * uploadFeedback serializes it.
     */
    public FeedBackCommitInfo commitInfo;


    /**
     * Bound to the main looper, so work posted from upload callbacks runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Formatted once in submitFeedback and shared by the image and feedback remote paths, so one
     * submission's files share the same time part.
     */
    public String commitTime;
    public String commitDate;

    public FeedbackPresenter(VoiceIndexedStringCallback host) {
        super(host);
    }

    public void submitFeedback(String description, String number, String options) {

        // Ignore repeated submissions within two seconds
        if (System.currentTimeMillis() -lastSubmitTime <=2000) {
            ToastUtil.showAlternate(
                    StringDecoder.decode("")
            );
            return;
        }
        // Set only after the check passes, so rejected taps don't extend the window. For example,
        // accepted at 10000 ms, a tap at 11500 is rejected (1500 <= 2000) and one at 12001 is
        // accepted.
        lastSubmitTime = System.currentTimeMillis();

        DebugLog.logDebug(StringDecoder.decode("") + firstImagePath +
                StringDecoder.decode("") + secondImagePath +
                StringDecoder.decode("") + thirdImagePath);

        // Shows the progress dialog for the whole chain; every success or failure end below
        // dismisses it with dismissDialogDelayed.
        DialogHelper.getInstance().showDialogWithMessage(getActivity(), StringDecoder.decode(""));

        // Both values must be set before uploadImage runs, because its remote path reads
        // commitTime.
        commitTime = formatTime(System.currentTimeMillis(), StringDecoder.decode(""));
        commitDate = formatTime(System.currentTimeMillis(), StringDecoder.decode(""));

        commitInfo = new FeedBackCommitInfo();
        commitInfo.setAdvice(description);
        commitInfo.setPhoneNumber(number);
        commitInfo.setUserId(currentUserId());
        commitInfo.setDeviceInfo(AppUtils.getDeviceInfoJson());

        // With no first image the feedback goes out directly, and slots two and three are not read
        // at all.
        if (TextUtils.isEmpty(firstImagePath)) {
            uploadFeedback(commitInfo);
            return;
        }

        // Images are uploaded one after another, then the feedback itself
        uploadImage(firstImagePath, 1, new ResponseCallback() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse response) {
                // The access URL from the upload response is what the feedback JSON carries in
                // place of the local path.
                String accessUrl = response.accessUrl;
                commitInfo.setFirstImageAccessUrl(accessUrl);
                if (TextUtils.isEmpty(secondImagePath)) {
                    uploadFeedback(commitInfo);
                } else {
                    uploadSecondImage();
                }
            }

            @Override
            public void onFailure(HttpRequest request, 
                NetworkException networkError, 
                HttpErrorException httpError) {
                // Both exceptions may be null here, since uploadImage calls onFailure(null, null,
                // null) when compression yields no file.
                DebugLog.debug(StringDecoder.decode("") + (networkError != null ? networkError.getMessage() : null));
                DebugLog.debug(StringDecoder.decode("") + (httpError != null ? httpError.getMessage() : null));

                ToastUtil.showAlternate(StringDecoder.decode(""));

                // The chain stops here with no retry; the user can submit again once the
                // two-second guard has passed.
                DialogHelper.getInstance().dismissDialogDelayed();
            }
        });
    }

    /**
     * Reached only from the first image's success callback, and relies on commitInfo and
     * commitTime set by submitFeedback.
     */
    public final void uploadSecondImage() {
        uploadImage(secondImagePath, 2, new ResponseCallback() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse response) {
                String accessUrl = response.accessUrl;
                commitInfo.setSecondImageAccessUrl(accessUrl);
                if (TextUtils.isEmpty(thirdImagePath)) {
                    uploadFeedback(commitInfo);
                } else {
                    uploadThirdImage();
                }
            }

            @Override
            public void onFailure(HttpRequest request, 
                NetworkException networkError, 
                HttpErrorException httpError) {

                ToastUtil.showAlternate(StringDecoder.decode(""));

                DialogHelper.getInstance().dismissDialogDelayed();
            }
        });
    }

    /**
     * Last slot, so success always moves on to the feedback upload.
     */
    public final void uploadThirdImage() {
        uploadImage(thirdImagePath, 3, new ResponseCallback() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse response) {
                String accessUrl = response.accessUrl;
                commitInfo.setThirdImageAccessUrl(accessUrl);
                uploadFeedback(commitInfo);
            }

            @Override
            public void onFailure(HttpRequest request, 
                NetworkException networkError, 
                HttpErrorException httpError) {

                ToastUtil.showAlternate(StringDecoder.decode(""));

                DialogHelper.getInstance().dismissDialogDelayed();
            }
        });
    }

    /**
     * Every caller here passes the commitInfo field, so the parameter and the field are the same
     * object. The commit time is stamped, the object is serialized to JSON and written to a file,
     * and that file is uploaded.
     */
    public final void uploadFeedback(FeedBackCommitInfo commitInfo) {

        commitInfo.setCommitTime(commitTime);
        String json = JsonUtils.toJson(commitInfo);
        String filePath = FileUtils.writeStringToFile(json);

        UploadConfig.Builder builder = new UploadConfig.Builder();
        // 5 * 1024 * 1024 = 5,242,880 bytes; the chunk and buffer sizes come to 2,097,152 and
        // 1,048,576 bytes, the same settings as uploadImage.
        builder.setMaxFileSize(5 * 1024 * 1024);
        builder.setPartSize(5 * 1024 * 1024);
        builder.setChunkSize(2 * 1024 * 1024);
        builder.setBufferSize(1 * 1024 * 1024);

        UploadConfig uploadConfig = builder.build();
        CosUploader uploader = new CosUploader(CosManager.getInstance().getCosClient(),uploadConfig);

        String bucket = StringDecoder.decode("");

        String remotePath;
        // A non-zero VIP status picks one remote path and zero picks the other; both are built
        // from commitDate, the user id and commitTime.
        if (PaymentSdkKt.getVipStatus() != 0) {
            remotePath = StringDecoder.decode("") + commitDate + StringDecoder.decode("") + currentUserId() +
            StringDecoder.decode("") +commitTime + StringDecoder.decode("") ;
        } else {
            remotePath =  StringDecoder.decode("") + commitDate + StringDecoder.decode("")+
                    currentUserId() + StringDecoder.decode("") +commitTime + StringDecoder.decode("");
        }


        DebugLog.logDebug(StringDecoder.decode("") + filePath + StringDecoder.decode("") + json);
        UploadTask uploadTask = uploader.upload(bucket, remotePath, filePath, null);

        uploadTask.setProgressListener((complete, target) -> {
        });

        uploadTask.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse result) {
                // The dialog is dismissed first, then the toast and finish run 500 ms later on the
                // main thread.
                DialogHelper.getInstance().dismissDialogDelayed();

                mainHandler.postDelayed(() -> {
                    ToastUtil.showAlternate(StringDecoder.decode(""));

                    finishActivity();
                }, 500);


            }

            @Override
            public void onFailure(HttpRequest request, 
                NetworkException networkError, 
                HttpErrorException httpError) {
                // The activity stays open on failure, so the entered text and images remain for
                // another attempt.
                DialogHelper.getInstance().dismissDialogDelayed();
                if (httpError != null) {
                    httpError.printStackTrace();
                }
                DebugLog.logDebug(StringDecoder.decode("")+ networkError +StringDecoder.decode("") + httpError);
                ToastUtil.showAlternate(StringDecoder.decode(""));
            }
        });
    }

    /**
     * Compresses the picked file and uploads the result. The index goes into the remote path so up
     * to three images under one commitTime don't collide. The outcome is reported only through
     * responseCallback.
     */
    public final void uploadImage(String selectedImagePath, int index, ResponseCallback responseCallback) {
        UploadConfig.Builder builder = new UploadConfig.Builder();
        builder.setMaxFileSize(5 * 1024 * 1024);
        builder.setPartSize(5 * 1024 * 1024);
        builder.setChunkSize(2 * 1024 * 1024);
        builder.setBufferSize(1 * 1024 * 1024);

        UploadConfig uploadConfig = builder.build();
        CosUploader uploader = new CosUploader(CosManager.getInstance().getCosClient(),uploadConfig);
        
        // 先压缩图片
        String compressedImagePath = ImageCompressor.compress(getContext(), selectedImagePath);
        
        String bucket = StringDecoder.decode("");
        
        String remotePath = StringDecoder.decode("") + currentUserId() + StringDecoder.decode("") +commitTime
                + StringDecoder.decode("" )+ index + StringDecoder.decode("")  ;

        DebugLog.logDebug(StringDecoder.decode("") + firstImagePath + StringDecoder.decode("") + compressedImagePath);

        // With no compressed file, onFailure is called synchronously with all nulls, so callers
        // handle it like any other upload failure.
        if (TextUtils.isEmpty(compressedImagePath)) {
            ToastUtil.showAlternate(StringDecoder.decode(""));

            responseCallback.onFailure(null, null, null);
        } else {
            UploadTask uploadTask = uploader.upload(bucket, remotePath, compressedImagePath, null);
            uploadTask.setProgressListener((complete, target) -> {
            });

            uploadTask.setCallback(responseCallback);
            uploadTask.setStartListener(state -> {
            });
        }
    }

    /**
     * Falls back to a fixed decoded value when the payment SDK has no user info, so remote paths
     * still get a user segment.
     */
    public final String currentUserId() {
        UserInfo userInfo = PaymentSdkKt.getUserInfo();
        if (userInfo == null) {
            return StringDecoder.decode("");
        }
        
        return userInfo.getUserId();
    }
    
    /**
     * Creates a new SimpleDateFormat on each call with the device's default locale, so the output
     * can vary with locale settings.
     */
    public final String formatTime(long timestamp, String pattern) {
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }

    /**
     * Skips the call when the presenter has no activity or the activity is already finishing.
     */
    public final void finishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Returns null for any index outside 1 to 3.
     */
    public String getImagePath(int index) {
        switch (index) {
            case 1:
                return firstImagePath;

            case 2:
                return secondImagePath;

            case 3:
                return thirdImagePath;

            default:
                return null;
        }
    }

    /**
     * Indices outside 1 to 3 are ignored.
     */
    public void clearImagePath(int index) {
        switch (index) {
            case 1:
                firstImagePath = null;
                break;

            case 2:
                secondImagePath = null;
                break;

            case 3:
                thirdImagePath = null;
                break;

            default:
                break;
        }
    }

    /**
     * Same index mapping as getImagePath; other indices change nothing.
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

            default:
                break;
        }
    }

    /**
     * Clears the source slot before writing the target. For example, with slot 1 empty and slot 2
     * holding "a", moveImagePath(1, 2) leaves slot 1 = "a" and slot 2 = null. When to equals from,
     * the path ends up unchanged.
     */
    public void moveImagePath(int to, int from) {
        String source = getImagePath(from);
        setImagePath(from,null);
        setImagePath(to,source);
    }

    /**
     * A filled slot opens a preview; an empty one starts the picker with the slot index as request
     * code, which handlePickResult maps back to the slot.
     */
    public void pickImage(int index) {
        boolean hasPermission = ContextCompat.checkSelfPermission(getActivity(),
            StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            // An index outside 1 to 3 skips the preview check and goes straight to the picker.
            switch (index) {
                case 1:
                    if (!TextUtils.isEmpty(firstImagePath)) {
                        ImagePreviewActivity.start(getContext(), firstImagePath);
                        return;
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(secondImagePath)) {
                        ImagePreviewActivity.start(getContext(), secondImagePath);
                        return;
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(thirdImagePath)) {
                        ImagePreviewActivity.start(getContext(), thirdImagePath);
                        return;
                    }
                    break;
            }
            AppUtils.startTypedIntentForResult(getActivity(), index);
        } else {
            // Without the permission a tips dialog is shown instead. Only the left button requests
            // the permission, with a null listener, so the user must tap the slot again after
            // granting it.
            CommonTipsDialog.create(
                getActivity(),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                new CommonTipsDialog.ActionListener() {
                    @Override
                    public void onLeftClick() {
                        PermissionRequester.requestPermissions(
                            getActivity(),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            null
                        );
                    }
                    @Override
                    public void onRightClick() {
                    }
                }
            );
        }
    }

    /**
     * requestCode is the slot index passed to the picker by pickImage. Results other than
     * RESULT_OK leave every slot as it was.
     */
    public void handlePickResult(int requestCode, int resultCode, Intent data) {

        if (host == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            String imagePath = data != null ? UriPathResolver.getPath(getContext(),data.getData()) : null;

            if (TextUtils.isEmpty(imagePath)) {
                ToastUtil.showAlternate(StringDecoder.decode(""));

                return;
            }
            // A request code outside 1 to 3 fills no slot, but the host is still notified with it.
            switch (requestCode) {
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
            
            host.onVoiceSelected(requestCode, imagePath);
        }
    }
}
