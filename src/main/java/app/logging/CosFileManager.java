/*
 * Uploads text content to object storage and deletes stored objects, reporting each outcome to an
 * optional handler. Both upload methods check the content, derive a path from the key and content
 * through ObjectKeyUtil, build a fixed transfer configuration and start an UploadTask on the
 * shared client from CosManager. They return before the transfer ends. The handler later receives
 * either a success value or an ApiException carrying a negative local code or the network error
 * code. Deletion sends a request on the same client and reports true or an ApiException.
 */
package app.logging;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.center.text.TextHelper;
import app.cos.exception.HttpErrorException;
import app.cos.exception.NetworkException;
import app.cos.listener.ResponseCallback;
import app.cos.model.HttpRequest;
import app.cos.model.HttpResponse;
import app.cos.model.request.UploadRequest;
import app.cos.transfer.CosUploader;
import app.cos.transfer.TransferConfig;
import app.cos.transfer.UploadTask;
import app.net.core.BaseHandler;
import app.net.error.ApiException;
import sdk.core.PaymentSdk;
import app.util.ObjectKeyUtil;

public class CosFileManager {

    /**
     * Validation failures are reported synchronously through the handler before any network work:
     * -303 for empty content, -302 when no path can be derived. A null handler is accepted at
     * every report point, so callers may pass none.
     */
    public static void uploadFile(String remoteKey, String content, BaseHandler<String> handler){
        LogHelper.debugDefaultTag(TextHelper.getText("") + remoteKey + TextHelper.getText("") + content);
        // TextUtils.isEmpty treats null and zero-length content alike, so buildKey is never called
        // with either.
        if(TextUtils.isEmpty(content)){
            if(handler != null){
                handler.handle(new ApiException(-303, TextHelper.getText("")));
            }
            return;
        }
        // The derived value becomes the third argument of upload, while remoteKey stays the object
        // key. An empty result means there is nothing to send.
        String uploadPath = ObjectKeyUtil.buildKey(remoteKey, content);
        if(TextUtils.isEmpty(uploadPath)){
            if(handler != null){
                handler.handle(new ApiException(-302, TextHelper.getText("")));
            }
            // This runs after the handler is told, so a handler that throws skips this log line.
            LogHelper.errorFormatted(TextHelper.getText("") + remoteKey + TextHelper.getText("") + content, TextHelper.getText(""));
            return;
        }
        // The sizes are long byte counts: 5 MiB is 5,242,880 bytes for the total and file limits,
        // 2 MiB is 2,097,152 for chunks and 1 MiB is 1,048,576 for the buffer. A fresh config and
        // uploader are built on each call, so uploads share only the client.
        TransferConfig.Builder builder = new TransferConfig.Builder();
        builder.setTotalSize(5*1024*1024L);
        builder.setFileSize(5*1024*1024L);
        builder.setChunkSize(2*1024*1024L);
        builder.setBufferSize(1*1024*1024L);
        TransferConfig config = builder.build();

        CosUploader cosUploader = new CosUploader(CosManager.getInstance().getCosClient(), config);
        // The bucket is read from the SDK payment configuration at call time, so the SDK must be
        // configured before uploading.
        String bucket = PaymentSdk.getInstance().getPaymentConfig().getCosBucketName();
        UploadTask uploadTask = cosUploader.upload(bucket, remoteKey, uploadPath, null);
        // Progress is ignored, and only the final response reaches the handler.
        uploadTask.setProgressListener((progress, max) -> {
        });
        // These callbacks run after uploadFile has returned, so the handler sees the result
        // asynchronously.
        uploadTask.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(HttpRequest httpRequest, HttpResponse httpResponse) {
                if(handler != null){
                    handler.handle("");
                }
                LogHelper.logError(TextHelper.getText("") + remoteKey + TextHelper.getText("") + content);
            }

            @Override
            public void onFailure(
                    HttpRequest request, NetworkException networkException, HttpErrorException errorException) {
                // With no network exception, the failure is reported as -301. The HTTP error's own
                // code is only printed and logged and is never passed to the handler.
                if(networkException == null){
                    if(handler != null){
                        handler.handle(new ApiException(-301, TextHelper.getText("")));
                    }
                }else{
                    if(handler != null){
                        handler.handle(new ApiException(networkException.code, TextHelper.getText("")));
                    }
                }

                // Either exception may be null independently of the other, so each is checked on
                // its own before printing.
                if (networkException != null) {
                    networkException.printStackTrace();
                }
                if (errorException != null) {
                    errorException.printStackTrace();
                }
                LogHelper.logError(TextHelper.getText("") + networkException + TextHelper.getText("") + errorException);
            }
        });
    }

    /**
     * Same steps and error codes as uploadFile, except for where the bucket name comes from.
     */
    public static void uploadFileAsync(String remoteKey, String content, BaseHandler<String> handler){
        LogHelper.debugDefaultTag(TextHelper.getText("") + remoteKey + TextHelper.getText("") + content);
        if(TextUtils.isEmpty(content)){
            if(handler != null){
                handler.handle(new ApiException(-303, TextHelper.getText("")));
            }
            return;
        }
        String uploadPath = ObjectKeyUtil.buildKey(remoteKey, content);
        if(TextUtils.isEmpty(uploadPath)){
            if(handler != null){
                handler.handle(new ApiException(-302, TextHelper.getText("")));
            }
            LogHelper.errorFormatted(TextHelper.getText("") + remoteKey + TextHelper.getText("") + content, TextHelper.getText(""));
            return;
        }
        TransferConfig.Builder builder = new TransferConfig.Builder();
        builder.setTotalSize(5*1024*1024L);
        builder.setFileSize(5*1024*1024L);
        builder.setChunkSize(2*1024*1024L);
        builder.setBufferSize(1*1024*1024L);
        TransferConfig config = builder.build();

        CosUploader cosUploader = new CosUploader(CosManager.getInstance().getCosClient(), config);
        // Here the bucket comes from TextHelper rather than the payment configuration, so this
        // method does not read PaymentSdk.
        String bucket = TextHelper.getText("");
        UploadTask uploadTask = cosUploader.upload(bucket, remoteKey, uploadPath, null);
        uploadTask.setProgressListener((progress, max) -> {
        });
        uploadTask.setResponseCallback(new ResponseCallback() {
            @Override
            public void onSuccess(HttpRequest httpRequest, HttpResponse httpResponse) {
                if(handler != null){
                    handler.handle("");
                }
                LogHelper.logError(TextHelper.getText("") + remoteKey + TextHelper.getText("") + content);
            }

            @Override
            public void onFailure(
                    HttpRequest request, NetworkException networkException, HttpErrorException errorException) {
                if(networkException == null){
                    if(handler != null){
                        handler.handle(new ApiException(-301, TextHelper.getText("")));
                    }
                }else{
                    if(handler != null){
                        handler.handle(new ApiException(networkException.code, TextHelper.getText("")));
                    }
                }

                if (networkException != null) {
                    networkException.printStackTrace();
                }
                if (errorException != null) {
                    errorException.printStackTrace();
                }
                LogHelper.logError(TextHelper.getText("") + networkException + TextHelper.getText("") + errorException);
            }
        });
    }

    /**
     * Removes the object at remotePath in the configured bucket. The callback gets true on success
     * or an ApiException describing the failure.
     */
    public static void deleteFile(String remotePath, final BaseHandler<Boolean> callback) {
        String bucket = PaymentSdk.getInstance().getPaymentConfig().getCosBucketName();
        UploadRequest uploadRequest = new UploadRequest(bucket, remotePath);
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(HttpRequest request, HttpResponse response) {
                LogHelper.logError(TextHelper.getText("") + remotePath);
                if(callback != null){
                    callback.handle(true);
                }
            }

            @Override
            public void onFailure(HttpRequest request, @Nullable NetworkException e, @Nullable HttpErrorException e1) {
                // These defaults apply when both exceptions are null: code -1 with a message from
                // TextHelper.
                int code = -1;
                String message = TextHelper.getText("");
                // A network exception takes precedence over an HTTP error when both are present.
                // For example, a network code of 5 together with any HTTP error yields code 5 and
                // the network message.
                if(e != null){
                    message = e.getMessage();
                    code = e.code;
                }else if(e1 != null){
                    message = e1.getMessage();
                    code = e1.getCode();
                }
                // Code 20000, from either exception, keeps its code but has its message replaced
                // by a fixed TextHelper text.
                if(code == 20000){
                    message = TextHelper.getText("");
                }
                if(callback != null){
                    callback.handle(new ApiException(code, message));
                }
                LogHelper.debugDefaultTag(TextHelper.getText("") + remotePath + TextHelper.getText("") + message + TextHelper.getText("") + code);
            }
        };
        // Sending is asynchronous: deleteFile returns at once and the outcome arrives only through
        // responseCallback.
        CosManager.getInstance().getCosClient().sendRequest(uploadRequest, responseCallback);
    }
}
