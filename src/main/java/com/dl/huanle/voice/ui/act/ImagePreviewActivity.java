/*
 * Shows one image from a path passed through start, with a back icon that closes the screen and
 * the title text hidden. initView chooses how to load the image by whether the path contains a
 * decoded marker string: paths that contain it go to GlideLoader, and any other path is decoded as
 * a file with BitmapFactory.
 */
package com.dl.huanle.voice.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseActivity;

import app.ui.presenter.BasePresenter;
import app.device.util.GlideLoader;
import app.util.strings.StringDecoder;

public class ImagePreviewActivity extends BaseActivity {

    /**
     * Null or empty paths are dropped here, so no screen opens for them.
     */
    public static void start(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), path);
        context.startActivity(intent);
    }

    public ImageView previewImage;

    @Override
    public void initView() {
        previewImage = findViewById(R.id.app_image_pre_view_iv);

        findViewById(R.id.view_common_title_bar_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.view_common_title_bar_tv).setVisibility(View.GONE);

        String path = getIntent().getStringExtra(StringDecoder.decode(""));
        // An empty path leaves the image view blank and the screen stays open.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if (path.contains(StringDecoder.decode(""))) {
            GlideLoader.load(this, path, previewImage);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // decodeFile returns null when the file is missing or cannot be decoded. In that case
            // the screen closes instead of showing an empty preview.
            Bitmap image = BitmapFactory.decodeFile(path, options);
            if (image == null) {
                finish();
                return;
            }
            previewImage.setImageBitmap(image);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_image_preview;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
