/*
 * Runs a feedback screen that collects a message, a contact string and up to three pictures, and
 * passes them to a FeedbackPresenter. initData binds every view through bindViews and attaches a
 * watcher that keeps the character counter and the commit button's state in step with the message
 * length. initListener then routes every click to onClick, so it relies on initData having run
 * first. The presenter holds one image path per slot numbered 1 to 3, and this activity reads,
 * clears and moves those paths while redrawing the slots. onActivityResult forwards picker results
 * to the presenter, and onVoiceSelected receives a slot number with a file path and fills that
 * slot.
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

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseActivity;

import app.util.strings.StringDecoder;
import app.voice.callback.VoiceIndexedStringCallback;
import app.voice.presenter.FeedbackPresenter;

public class FeedBackActivity extends BaseActivity<FeedbackPresenter> implements VoiceIndexedStringCallback,
        View.OnClickListener, View.OnTouchListener {

    public TextView adviceCountView;
    public EditText adviceEditText;
    public EditText phoneEditText;
    /**
     * Each of the three slots has an add placeholder (shown when the slot is the next one to
     * fill), a layout holding the picture with its delete button, and the ImageView inside that
     * layout.
     */
    public LinearLayout addPicPlaceFirst;
    public RelativeLayout firstPicLayout;
    public ImageView firstPicView;
    public View deleteFirstPicView;
    public LinearLayout addPicPlaceSecond;
    public RelativeLayout secondPicLayout;
    public ImageView secondPicView;
    public View deleteSecondPicView;
    public LinearLayout addPicPlaceThird;
    public RelativeLayout thirdPicLayout;
    public ImageView thirdPicView;
    public Button commitButton;
    public View deleteThirdPicView;
    public View titleBarBackView;
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a Context that is not an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_user_feed_back;
    }

    @Override
    public void initView() {
        TextView titleTextView = findViewById(R.id.view_common_title_bar_tv);
        titleTextView.setText(StringDecoder.decode(""));
    }

    @Override
    public void initData() {
        bindViews();
        adviceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("")
            @Override
            public void afterTextChanged(Editable s) {
                // The length is read after every edit, and nothing here caps the input: 201
                // characters take the first colour branch, while 200 take the second.
                int textNumber = adviceEditText.getText().length();
                if (textNumber > 200) {
                    adviceCountView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                } else {
                    adviceCountView.setTextColor(Color.parseColor(StringDecoder.decode("")));
                }
                adviceCountView.setText(textNumber + StringDecoder.decode("") + "");

                // Whitespace counts as text here, although onClick trims before submitting. The
                // isEnabled checks mean the colour and state change only on transitions: typing a
                // second character re-applies nothing.
                if (textNumber > 0) {
                    if (!commitButton.isEnabled()) {
                        commitButton.setEnabled(true);
                        commitButton.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    }
                } else {

                    if (commitButton.isEnabled()) {
                        commitButton.setTextColor(Color.parseColor(StringDecoder.decode("")));
                        commitButton.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initListener() {
        // Every clickable view shares the single onClick below, which dispatches by view id.
        titleBarBackView.setOnClickListener(this);
        addPicPlaceFirst.setOnClickListener(this);
        addPicPlaceSecond.setOnClickListener(this);
        addPicPlaceThird.setOnClickListener(this);
        firstPicLayout.setOnClickListener(this);
        secondPicLayout.setOnClickListener(this);
        thirdPicLayout.setOnClickListener(this);
        deleteFirstPicView.setOnClickListener(this);
        deleteSecondPicView.setOnClickListener(this);
        deleteThirdPicView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its codes, is handed unchanged to the presenter's
        // handlePickResult.
        getPresenter().handlePickResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // A slot's placeholder and its filled picture layout both start a pick for the same slot
        // number, so tapping a shown picture picks a replacement. The delete buttons go to
        // updatePicVisibility instead.
        int id = v.getId();
        if (id == R.id.view_common_title_bar_iv) {
            finish();

        } else if (id == R.id.voice_activity_feed_back_add_pic_place_first) {
            getPresenter().pickImage(1);

        } else if (id == R.id.voice_activity_feed_back_add_pic_place_second) {
            getPresenter().pickImage(2);

        } else if (id == R.id.voice_activity_feed_back_add_pic_place_third) {
            getPresenter().pickImage(3);

        } else if (id == R.id.voice_activity_feed_back_add_pic_first_rl) {
            getPresenter().pickImage(1);

        } else if (id == R.id.voice_activity_feed_back_add_pic_delete_first) {
            updatePicVisibility(1);

        } else if (id == R.id.voice_activity_feed_back_add_pic_second_rl) {
            getPresenter().pickImage(2);

        } else if (id == R.id.voice_activity_feed_back_add_pic_delete_second) {
            updatePicVisibility(2);

        } else if (id == R.id.voice_activity_feed_back_add_pic_third_rl) {
            getPresenter().pickImage(3);

        } else if (id == R.id.voice_activity_feed_back_add_pic_delete_third) {
            updatePicVisibility(3);

        } else if (id == R.id.voice_activity_feed_back_commit_btn) {
            // Both fields are trimmed before submission, and the third argument is always an empty
            // string.
            String content = adviceEditText.getText().toString().trim();
            String contact = phoneEditText.getText().toString().trim();
            getPresenter().submitFeedback(content, contact, "");
        }

    }

    /**
     * Must run before any listener or the text watcher touches these fields; initData calls it
     * first.
     */
    public final void bindViews() {

        titleBarBackView = findViewById(R.id.view_common_title_bar_iv);
        adviceCountView = findViewById(R.id.voice_activity_feed_back_advice_count_tv);
        adviceEditText = findViewById(R.id.voice_activity_feed_back_advice_et);
        phoneEditText = findViewById(R.id.voice_activity_feed_back_phone_et);
        addPicPlaceFirst = findViewById(R.id.voice_activity_feed_back_add_pic_place_first);
        addPicPlaceSecond = findViewById(R.id.voice_activity_feed_back_add_pic_place_second);
        addPicPlaceThird = findViewById(R.id.voice_activity_feed_back_add_pic_place_third);

        firstPicLayout = findViewById(R.id.voice_activity_feed_back_add_pic_first_rl);
        firstPicView = findViewById(R.id.voice_activity_feed_back_add_pic_first_iv);
        deleteFirstPicView = findViewById(R.id.voice_activity_feed_back_add_pic_delete_first);

        secondPicLayout = findViewById(R.id.voice_activity_feed_back_add_pic_second_rl);
        secondPicView = findViewById(R.id.voice_activity_feed_back_add_pic_second_iv);
        deleteSecondPicView = findViewById(R.id.voice_activity_feed_back_add_pic_delete_second);

        thirdPicLayout = findViewById(R.id.voice_activity_feed_back_add_pic_third_rl);
        thirdPicView = findViewById(R.id.voice_activity_feed_back_add_pic_third_iv);
        deleteThirdPicView = findViewById(R.id.voice_activity_feed_back_add_pic_delete_third);

        commitButton = findViewById(R.id.voice_activity_feed_back_commit_btn);
    }

    /**
     * Decodes at full size, with no sample size, unlike onVoiceSelected. If decoding fails it
     * returns without touching the slot, so the previous bitmap stays. Positions outside 1 to 3
     * are ignored. updatePicVisibility uses it to redraw slots after their paths have moved.
     */
    public final void showPicture(int position, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        switch (position) {
            case 1:
                firstPicView.setImageBitmap(bitmap);
                break;
            case 2:
                secondPicView.setImageBitmap(bitmap);
                break;
            case 3:
                thirdPicView.setImageBitmap(bitmap);
                break;
            default:

                break;
        }
    }

    // Removes the picture at the given slot, moving later pictures forward and updating the slots
    public final void updatePicVisibility(int position) {
        // The slot's path is cleared before any shifting. Each moveImagePath(a, b) call is
        // followed by redrawing slot a from getImagePath(a). For example, with all three slots
        // full, deleting slot 1 moves path 2 to 1 and path 3 to 2. Slot 3 then reverts to its
        // placeholder, so a third picture can be added again.
        getPresenter().clearImagePath(position);
        switch (position) {
            case 1:
                if (!TextUtils.isEmpty(getPresenter().getImagePath(2))) {
                    if (!TextUtils.isEmpty(getPresenter().getImagePath(3))) {
                        getPresenter().moveImagePath(1, 2);
                        showPicture(1, getPresenter().getImagePath(1));

                        getPresenter().moveImagePath(2, 3);
                        showPicture(2, getPresenter().getImagePath(2));

                        thirdPicLayout.setVisibility(View.GONE);
                        addPicPlaceThird.setVisibility(View.VISIBLE);

                        thirdPicLayout.setVisibility(View.GONE);
                        addPicPlaceThird.setVisibility(View.VISIBLE);
                    } else {
                        // Only slots 1 and 2 were filled: slot 2's picture moves up, slot 2 falls
                        // back to its placeholder as the next add target, and slot 3 is hidden
                        // completely.
                        getPresenter().moveImagePath(1, 2);
                        showPicture(1, getPresenter().getImagePath(1));

                        secondPicLayout.setVisibility(View.GONE);
                        addPicPlaceSecond.setVisibility(View.VISIBLE);

                        thirdPicLayout.setVisibility(View.GONE);
                        addPicPlaceThird.setVisibility(View.GONE);
                    }
                } else {
                    // With no picture in slot 2, deleting slot 1 empties the form, leaving only
                    // the first placeholder visible.
                    firstPicLayout.setVisibility(View.GONE);
                    addPicPlaceFirst.setVisibility(View.VISIBLE);

                    secondPicLayout.setVisibility(View.GONE);
                    addPicPlaceSecond.setVisibility(View.GONE);

                    thirdPicLayout.setVisibility(View.GONE);
                    addPicPlaceThird.setVisibility(View.GONE);
                }

                break;
            case 2:
                // Slot 3's picture moves into slot 2, which stays shown, and slot 3 reverts to its
                // placeholder.
                if (!TextUtils.isEmpty(getPresenter().getImagePath(3))) {
                    getPresenter().moveImagePath(2, 3);
                    showPicture(2, getPresenter().getImagePath(2));

                    secondPicLayout.setVisibility(View.VISIBLE);
                    addPicPlaceSecond.setVisibility(View.GONE);

                    thirdPicLayout.setVisibility(View.GONE);
                    addPicPlaceThird.setVisibility(View.VISIBLE);

                } else {

                    // Only slot 1 still holds a picture: slot 2's placeholder becomes the next add
                    // target and slot 3 is hidden.
                    firstPicLayout.setVisibility(View.VISIBLE);
                    addPicPlaceFirst.setVisibility(View.GONE);

                    secondPicLayout.setVisibility(View.GONE);
                    addPicPlaceSecond.setVisibility(View.VISIBLE);

                    thirdPicLayout.setVisibility(View.GONE);
                    addPicPlaceThird.setVisibility(View.GONE);

                }

                break;
            case 3:
                // Slot 3 is the last slot, so nothing shifts; it simply reverts to its
                // placeholder.
                thirdPicLayout.setVisibility(View.GONE);
                addPicPlaceThird.setVisibility(View.VISIBLE);
                break;
            default:

                break;
        }
    }

    @Override
    public void onVoiceSelected(int requestCode, String image) {
        // inSampleSize 4 divides each dimension by 4: a 4000x3000 file decodes to a 1000x750
        // bitmap, 1/16 of the pixels.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(image, opts);
        if (bitmap == null) {
            // If the file can't be decoded, the slot's path is cleared so the presenter does not
            // keep a path with no picture.
            getPresenter().clearImagePath(requestCode);
            return;
        }
        switch (requestCode) {
            case 1:
                firstPicView.setImageBitmap(bitmap);
                firstPicLayout.setVisibility(View.VISIBLE);
                addPicPlaceFirst.setVisibility(View.GONE);
                // After a fill, the next slot's placeholder appears only if that slot has no path
                // yet. Slot 3 has no follow-up, which caps the form at three pictures.
                if (TextUtils.isEmpty(getPresenter().getImagePath(2))) {
                    addPicPlaceSecond.setVisibility(View.VISIBLE);

                } else {
                    addPicPlaceSecond.setVisibility(View.GONE);
                }

                break;
            case 2:
                secondPicView.setImageBitmap(bitmap);
                secondPicLayout.setVisibility(View.VISIBLE);
                addPicPlaceSecond.setVisibility(View.GONE);
                if (TextUtils.isEmpty(getPresenter().getImagePath(3))) {
                    addPicPlaceThird.setVisibility(View.VISIBLE);

                } else {
                    addPicPlaceThird.setVisibility(View.GONE);
                }

                break;
            case 3:
                thirdPicView.setImageBitmap(bitmap);
                thirdPicLayout.setVisibility(View.VISIBLE);
                addPicPlaceThird.setVisibility(View.GONE);

                break;
            default:

                break;
        }
    }

    // Whether the text inside the EditText can scroll vertically
    public final boolean canScrollText(EditText editText) {
        // scrollRange is the text layout height minus the visible content height. For example, a
        // layout of 500 in a 300-high view with 20+20 padding gives 240; at scrollY 0 the check 0
        // < 239 returns true. Shorter text gives a negative range, and at scrollY 0 the result is
        // false.
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight()
                - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < (scrollRange - 1));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the message can scroll, the parent is told not to intercept touches, so a drag
        // scrolls the text; ACTION_UP releases that request. Returning false lets the EditText
        // still handle the event.
        if (v.getId() == R.id.voice_activity_feed_back_advice_et || v.getId()==R.id.voice_activity_feed_back_phone_et) {
            if (canScrollText(adviceEditText)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }
}
