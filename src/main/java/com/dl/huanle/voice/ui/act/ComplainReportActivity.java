/*
 * Runs a complaint report form with a message box, a live character count, a contact field, up to
 * three picture positions and a tag list of report reasons. The activity only handles views and
 * their visibility. The presenter made in createPresenter stores the picture path for each
 * position from 1 to 3, starts picture picking, receives image results forwarded from
 * onActivityResult, and submits the report. Tapping a slot or a shown picture calls
 * pickPicture(n). The onComplainSelected callback then shows the picture and reveals the next
 * slot, and a delete tap calls updatePicSlots, which clears that path and shifts later pictures
 * left. bindViews must run before initListener and before any text or click event, because every
 * view field is null until then.
 */
package com.dl.huanle.voice.ui.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dl.huanle.voice.bean.ComplainReportListBean;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.feedback.ui.ComplainReportAdapter;
import app.voice.callback.BaseCallback;
import app.voice.presenter.ComplainReportFragment;
import app.util.strings.StringDecoder;

/**
 * 举报页面
 */
public class ComplainReportActivity extends BaseActivity<ComplainReportFragment> implements BaseCallback, View.OnClickListener , View.OnTouchListener {

    public View titleBarClose;
    
    /**
     * Message input, and the counter that shows its current length next to it.
     */
    public EditText adviceEditText;
    public TextView adviceCountText;
    public EditText phoneEditText;
    
    /**
     * Slots are the "add picture" placeholders, and containers hold a chosen picture with its
     * delete button; the code switches a slot and its container in opposite directions.
     */
    public LinearLayout firstPicSlot;
    public LinearLayout secondPicSlot;
    public LinearLayout thirdPicSlot;
    
    public RelativeLayout firstPicContainer;
    public ImageView firstPicImage;
    public View firstPicDelete;
    
    public RelativeLayout secondPicContainer;
    public ImageView secondPicImage;
    public View secondPicDelete;
    
    public RelativeLayout thirdPicContainer;
    public ImageView thirdPicImage;
    public View thirdPicDelete;
    
    public Button commitButton;
    public TagFlowLayout reportTagLayout;
    
    /**
     * Sets the title and asks the presenter for the report reasons; the list arrives later through
     * onComplainReport, which needs reportTagLayout to be bound already.
     */
    @Override
    public void initView() {
        TextView titleText = findViewById(R.id.view_common_title_bar_tv);
        titleText.setText(StringDecoder.decode(""));

        getPresenter().loadComplainReports();
    }

    @Override
    public void initData() {
        bindViews();
        
        // Recomputes the counter colour, the counter text and the submit button state on every
        // edit of the message.
        adviceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不用
            }

            @SuppressLint("")
            @Override
            public void afterTextChanged(Editable s) {
                int length = getAdviceEditText(ComplainReportActivity.this).getText().length();

                // Past 200 characters the counter switches colour, so 201 characters takes the
                // first branch and exactly 200 takes the second; typing is not blocked here.
                if (length > 200) {
                    getAdviceCountText(ComplainReportActivity.this).setTextColor(Color.parseColor(StringDecoder.decode("")));
                } else {
                    getAdviceCountText(ComplainReportActivity.this).setTextColor(Color.parseColor(StringDecoder.decode("")));
                }

                getAdviceCountText(ComplainReportActivity.this).setText(length + StringDecoder.decode("") + "");

                // The length counts the raw text, so a message of only spaces enables the button
                // even though onClick trims it before submitting.
                if (length > 0) {
                    // Checking isEnabled first means the colour and the enabled state change only
                    // on the empty-to-nonempty transition or its reverse, not on every keystroke.
                    if (!getCommitButton(ComplainReportActivity.this).isEnabled()) {
                        getCommitButton(ComplainReportActivity.this).setEnabled(true);
                        getCommitButton(ComplainReportActivity.this).setTextColor(Color.parseColor(StringDecoder.decode("")));
                    }
                } else {
                    if (getCommitButton(ComplainReportActivity.this).isEnabled()) {
                        getCommitButton(ComplainReportActivity.this).setTextColor(Color.parseColor(StringDecoder.decode("")));
                        getCommitButton(ComplainReportActivity.this).setEnabled(false);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Only delegates to the default dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Static accessors that the anonymous TextWatcher uses to reach the activity's fields.
     */
    public static EditText getAdviceEditText(ComplainReportActivity activity) {
        return activity.adviceEditText;
    }

    public static Button getCommitButton(ComplainReportActivity activity) {
        return activity.commitButton;
    }

    public static TextView getAdviceCountText(ComplainReportActivity activity) {
        return activity.adviceCountText;
    }

    /**
     * Each clickable view routes to onClick, which tells them apart by view id.
     */
    @Override
    public void initListener() {
        titleBarClose.setOnClickListener(this);
        firstPicSlot.setOnClickListener(this);
        secondPicSlot.setOnClickListener(this);
        thirdPicSlot.setOnClickListener(this);
        firstPicContainer.setOnClickListener(this);
        secondPicContainer.setOnClickListener(this);
        thirdPicContainer.setOnClickListener(this);
        firstPicDelete.setOnClickListener(this);
        secondPicDelete.setOnClickListener(this);
        thirdPicDelete.setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }

    /**
     * Forwards every result to the presenter, which decides from requestCode whether it is a
     * picked image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().handleImageResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // 点击关闭
        if (view.getId() == R.id.view_common_title_bar_iv) {

            finish();

        }
        // 第一个空隙选择图片
        else if (view.getId() == R.id.voice_activity_feed_back_add_pic_place_first) {
            // A slot and its picture container both call pickPicture with the same position, so
            // tapping an existing picture replaces it.
            getPresenter().pickPicture(1);
        }
        // 第二个空隙选择图片
        else if (view.getId() == R.id.voice_activity_feed_back_add_pic_place_second) {
            getPresenter().pickPicture(2);
        }
        // 第三个空隙选择图片该iv
        else if (view.getId() == R.id.voice_activity_feed_back_add_pic_place_third) {
            getPresenter().pickPicture(3);
        }
        // 第一个图片更改
        else if (view.getId() == R.id.voice_activity_feed_back_add_pic_first_rl) {
            getPresenter().pickPicture(1);
        }
        // 第一个图片删除
        else if (view.getId() == R.id.voice_activity_feed_back_add_pic_delete_first) {
            // Delete buttons do not pick; they clear the position and compact the remaining
            // pictures.
            updatePicSlots(1);
        }
        // 第二个图片更改
        else if (view.getId() == R.id.voice_activity_feed_back_add_pic_second_rl) {
            getPresenter().pickPicture(2);
        }
        // 第二个图片删除
        else if (view.getId() == R.id.voice_activity_feed_back_add_pic_delete_second) {
            updatePicSlots(2);
        }
        // 第三个图片更改
        else if (view.getId() == R.id.voice_activity_feed_back_add_pic_third_rl) {
            getPresenter().pickPicture(3);
        }
        // 第三个图片删除
        else if (view.getId() == R.id.voice_activity_feed_back_add_pic_delete_third) {
            updatePicSlots(3);
        }
        // 提交
        else if (view.getId() == R.id.voice_activity_feed_back_commit_btn) {
            // Message and contact are trimmed before they are sent.
            String msg = adviceEditText.getText().toString().trim();
            String contact = phoneEditText.getText().toString().trim();
            getPresenter().submitComplain(msg, contact,"");
        }
    }

    /**
     * While the text can scroll, the parent is told not to intercept touches so the drag scrolls
     * the EditText instead of the outer layout; the parent gets control back on ACTION_UP.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 触摸的是EditText并且当前EditText可以滚动则将事件交给EditText处理；否则将事件交由其父类处理
        if ((v.getId() == R.id.voice_activity_feed_back_advice_et || v.getId() == R.id.voice_activity_feed_back_phone_et) && canScrollText(adviceEditText)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles it normally.
        return false;
    }

    /**
     * Compares the content height with the visible height inside the padding. Example: layout
     * height 500, view 220, padding 10 and 10 give an extent of 200 and a range of 300; scrollY 0
     * returns true because 0 < 299.
     */
    public final boolean canScrollText(EditText editText) {
        // 滚动的距离
        int offset = editText.getScrollY();
        // 控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        // 控件实际显示的高度
        int extent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        // 控件内容总高度与实际显示高度的差值
        int range = scrollRange - extent;

        // With equal heights there is nothing to scroll.
        if (range == 0) {
            return false;
        }

        // When the content is shorter the range is negative, so at offset 0 both tests fail and
        // the method returns false.
        return offset > 0 || offset < range - 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_user_complain_report;
    }

    // 绑定视图组件
    public final void bindViews() {
        titleBarClose = findViewById(R.id.view_common_title_bar_iv);
    
        adviceCountText = findViewById(R.id.voice_activity_feed_back_advice_count_tv);
        adviceEditText = findViewById(R.id.voice_activity_feed_back_advice_et);
        phoneEditText = findViewById(R.id.voice_activity_feed_back_phone_et);
    
        firstPicSlot = findViewById(R.id.voice_activity_feed_back_add_pic_place_first);
        secondPicSlot = findViewById(R.id.voice_activity_feed_back_add_pic_place_second);
        thirdPicSlot = findViewById(R.id.voice_activity_feed_back_add_pic_place_third);
    
        firstPicContainer = findViewById(R.id.voice_activity_feed_back_add_pic_first_rl);
        firstPicImage = findViewById(R.id.voice_activity_feed_back_add_pic_first_iv);
        firstPicDelete = findViewById(R.id.voice_activity_feed_back_add_pic_delete_first);
    
        secondPicContainer = findViewById(R.id.voice_activity_feed_back_add_pic_second_rl);
        secondPicImage = findViewById(R.id.voice_activity_feed_back_add_pic_second_iv);
        secondPicDelete = findViewById(R.id.voice_activity_feed_back_add_pic_delete_second);
    
        thirdPicContainer = findViewById(R.id.voice_activity_feed_back_add_pic_third_rl);
        thirdPicImage = findViewById(R.id.voice_activity_feed_back_add_pic_third_iv);
        thirdPicDelete = findViewById(R.id.voice_activity_feed_back_add_pic_delete_third);
    
        commitButton = findViewById(R.id.voice_activity_feed_back_commit_btn);
        reportTagLayout = findViewById(R.id.act_complain_report_tfl);

    }

    // 启动该activity
    public static void launch(Context context) {
        Intent intent = new Intent(context, ComplainReportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public ComplainReportFragment createPresenter() {
        return new ComplainReportFragment(this);
    }

    // 展示图片
    public final void showPicture(int position, String picPath) {
        // 生成图片的bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
        if (bitmap == null) {
            return;
        }

        // 根据情况设置图片
        switch (position) {
        case 1:
            firstPicImage.setImageBitmap(bitmap);
            break;
        case 2:
            secondPicImage.setImageBitmap(bitmap);
            break;
        case 3:
            thirdPicImage.setImageBitmap(bitmap);
            break;
        }
    }

    // 更新添加图片容器
    public final void updatePicSlots(int position) {
        getPresenter().clearImagePath(position);
        switch (position) {
        case 1:

            // Given that swapPicPaths exchanges the two stored paths, deleting picture A from A,
            // B, C leaves B at 1 and C at 2 after both swaps, with position 3 empty and its slot
            // shown.
            if (!TextUtils.isEmpty(getPresenter().getPicPath(2))) {
                // 如果第三个容器有图片
                if (!TextUtils.isEmpty(getPresenter().getPicPath(3))) {
                    // 1.更新路径
                    getPresenter().swapPicPaths(1, 2);
                    // 2.显示图片
                    showPicture(1, getPresenter().getPicPath(1));
                    getPresenter().swapPicPaths(2, 3);
                    showPicture(2, getPresenter().getPicPath(2));
                    // 3.隐藏第三个容器，其他不用管
                    thirdPicContainer.setVisibility(View.GONE);
                    thirdPicSlot.setVisibility(View.VISIBLE);
                    thirdPicContainer.setVisibility(View.GONE);
                    thirdPicSlot.setVisibility(View.VISIBLE);
                } else {
                    // 1.更新路径
                    getPresenter().swapPicPaths(1, 2);
                    // 2.显示图片
                    showPicture(1, getPresenter().getPicPath(1));
                    // 3.隐藏第二个容器，其他不用管
                    secondPicContainer.setVisibility(View.GONE);
                    secondPicSlot.setVisibility(View.VISIBLE);
                    thirdPicContainer.setVisibility(View.GONE);
                    thirdPicSlot.setVisibility(View.GONE);
                }
            } else {
                // 1.隐藏第一个图片容器，其他不用管
                firstPicContainer.setVisibility(View.GONE);
                firstPicSlot.setVisibility(View.VISIBLE);
                secondPicContainer.setVisibility(View.GONE);
                secondPicSlot.setVisibility(View.GONE);
                thirdPicContainer.setVisibility(View.GONE);
                thirdPicSlot.setVisibility(View.GONE);
            }

            break;
        // With pictures A, B, C and B deleted, C moves to position 2 and slot 3 reopens; with only
        // A and B, picture 1 stays and slot 2 reopens.
        case 2:

            // 如果第三个容器有图片
            if (!TextUtils.isEmpty(getPresenter().getPicPath(3))) {
                // 1.更新路径
                getPresenter().swapPicPaths(2, 3);
                // 2.显示图片
                showPicture(2, getPresenter().getPicPath(2));
                // 3.隐藏第三个容器
                secondPicContainer.setVisibility(View.VISIBLE);
                secondPicSlot.setVisibility(View.GONE);
                thirdPicContainer.setVisibility(View.GONE);
                thirdPicSlot.setVisibility(View.VISIBLE);
            } else {
                // 1.隐藏第二个容器,显示第二个添加容器
                firstPicContainer.setVisibility(View.VISIBLE);
                firstPicSlot.setVisibility(View.GONE);
                secondPicContainer.setVisibility(View.GONE);
                secondPicSlot.setVisibility(View.VISIBLE);
                thirdPicContainer.setVisibility(View.GONE);
                thirdPicSlot.setVisibility(View.GONE);
            }

            break;
        // The last position has nothing after it to shift, so it is just hidden and its slot
        // shown.
        case 3:
            // 1.隐藏第三个容器
            thirdPicContainer.setVisibility(View.GONE);
            thirdPicSlot.setVisibility(View.VISIBLE);
            break;
        }
    }

    /**
     * Shows a newly picked picture at its position and reveals the following slot if that position
     * is still empty.
     */
    @Override
    public void onComplainSelected(int position, String photoPath) {
        // 根据图片路径生成压缩图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 4 decodes at a quarter of the width and height, so a 4000x3000 photo
        // becomes 1000x750, which is 1/16 of the pixels.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);
        // An undecodable file leaves every view as it was.
        if (bitmap == null) {
            return;
        }

        // 根据情况隐藏显示图片控件
        switch (position) {
        case 1:
            firstPicImage.setImageBitmap(bitmap);

            firstPicContainer.setVisibility(View.VISIBLE);
            firstPicSlot.setVisibility(View.GONE);

            // The next slot opens only while that position has no stored path; if it already holds
            // a picture, the slot stays hidden behind that picture's container.
            if (TextUtils.isEmpty(getPresenter().getPicPath(2))) {
                secondPicSlot.setVisibility(View.VISIBLE);
            } else {
                secondPicSlot.setVisibility(View.GONE);
            }

            break;
        case 2:
            secondPicImage.setImageBitmap(bitmap);

            secondPicContainer.setVisibility(View.VISIBLE);
            secondPicSlot.setVisibility(View.GONE);

            if (TextUtils.isEmpty(getPresenter().getPicPath(3))) {
                thirdPicSlot.setVisibility(View.VISIBLE);
            } else {
                thirdPicSlot.setVisibility(View.GONE);
            }

            break;
        // The third position has no following slot to reveal.
        case 3:
            thirdPicImage.setImageBitmap(bitmap);

            thirdPicContainer.setVisibility(View.VISIBLE);
            thirdPicSlot.setVisibility(View.GONE);
            break;
        }
    }

    /**
     * Fills the tag layout with the report reasons from the bean; the chosen detail goes back to
     * the presenter through setSelectedDetail, for use with the report the presenter submits.
     */
    @Override
    public void onComplainReport(ComplainReportListBean bean) {
        ComplainReportAdapter reportAdapter = new ComplainReportAdapter(this, bean.getList());
        reportTagLayout.setAdapter(reportAdapter);
        reportAdapter.setOnDetailClickListener((s) -> getPresenter().setSelectedDetail(s));
    }
}
