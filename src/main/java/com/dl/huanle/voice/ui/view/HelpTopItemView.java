/*
 * Draws one of four help cards, whose content is chosen by the type styled attribute. TITLES,
 * DESCRIPTIONS, BG_DRAWABLES, LEFT_ICONS and RIGHT_ICONS_BY_TYPE are parallel arrays indexed by
 * that type, so a card's parts must stay at the same position in all five. init inflates the card,
 * bindItem fills it and a horizontal icon row from those arrays, and setItemClick opens the help
 * screen for the same type. Only the constructors that take attributes call init.
 */
package com.dl.huanle.voice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.ui.act.HelpGameActivity;
import com.dl.huanle.voice.ui.act.HelpLowVoiceActivity;
import com.dl.huanle.voice.ui.act.HelpVoicePackageActivity;

import app.util.strings.StringDecoder;

public class HelpTopItemView extends FrameLayout {
    public static final String[] TITLES = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    public static final String[] DESCRIPTIONS = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    public static final Integer[] BG_DRAWABLES = {
            R.drawable.shape_help_item_bg_voice_package,
            R.drawable.shape_help_item_bg_float,
            R.drawable.shape_help_item_bg_game,
            R.drawable.shape_help_item_bg_low_voice
    };

    public static final Integer[] LEFT_ICONS = {
            R.drawable.help_item_left_voice_package,
            R.drawable.help_item_left_float,
            R.drawable.help_item_left_game,
            R.drawable.help_item_left_low_voice
    };

    public static final Integer[] RIGHT_ICONS_VOICE = {
            R.drawable.help_item_right_qq,
            R.drawable.help_item_right_wx
    };
    public static final Integer[] RIGHT_ICONS_SOCIAL = {
            R.drawable.help_item_right_qq,
            R.drawable.help_item_right_wx,
            R.drawable.help_item_right_douyin,
            R.drawable.help_item_right_ks
    };
    public static final Integer[] RIGHT_ICONS_GAME = {
            R.drawable.help_item_right_wangzhe,
            R.drawable.help_item_right_chiji,
            R.drawable.help_item_right_dnf
    };
    public static final Integer[] RIGHT_ICONS_MOBA = {
            R.drawable.help_item_right_wangzhe,
            R.drawable.help_item_right_chiji,
            R.drawable.help_item_right_dnf
    };
    public static final Integer[][] RIGHT_ICONS_BY_TYPE = {
            RIGHT_ICONS_VOICE,
            RIGHT_ICONS_SOCIAL,
            RIGHT_ICONS_GAME,
            RIGHT_ICONS_MOBA
    };

    //region 生命周期区域
    public HelpTopItemView(@NonNull Context context) {
        // Built from code this way, init never runs, so the frame stays empty.
        super(context);
    }

    public HelpTopItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HelpTopItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    //endregion

    public final void init(Context context, @Nullable AttributeSet attr) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating without a parent means the layout root's layout_ attributes are not applied
        // when addView attaches it.
        View view = layoutInflater.inflate(R.layout.view_help_top_item, null,false);
        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.help_top_item_style);
        // With the attribute unset the card uses type 1; values outside 0 to 3 make bindItem throw
        // on its first array read.
        int type = ta.getInt(R.styleable.help_top_item_style_type,1);

        bindItem(view,type);
        setItemClick(view,type);
        addView(view);
    }
    public final void setItemClick(View view,int type){
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 0 and 1 open the same voice package screen, on tabs 1 and 2; any other
                // value does nothing on click.
                if(type == 0){
                    HelpVoicePackageActivity.startWithTab(getContext(),1);
                }else if(type == 1){
                    HelpVoicePackageActivity.startWithTab(getContext(),2);
                }else if(type == 2){
                    HelpGameActivity.start(getContext());
                }else if(type == 3){
                    HelpLowVoiceActivity.start(getContext());
                }
            }
        });
    }
    public final void bindItem(View view,int type){
        String title = TITLES[type];
        String desc = DESCRIPTIONS[type];
        int leftIcon = LEFT_ICONS[type];
        int bg = BG_DRAWABLES[type];
        // Types 2 and 3 map to arrays with the same three game icons; type 1 gives four icons, so
        // its row has four items.
        Integer [] rightIcons = RIGHT_ICONS_BY_TYPE[type];


        TextView titleTv = view.findViewById(R.id.view_help_item_title);
        titleTv.setText(title);

        TextView descTv = view.findViewById(R.id.view_help_item_desc);
        descTv.setText(desc);

        ImageView leftImg = view.findViewById(R.id.view_help_item_left_iv);
        leftImg.setImageResource(leftIcon);

        view.findViewById(R.id.view_help_item_root).setBackgroundResource(bg);

        RecyclerView rightImgRlv = view.findViewById(R.id.view_help_item_rlv);
        LinearLayoutManager lis = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        rightImgRlv.setLayoutManager(lis);

        // The row uses an anonymous adapter over rightIcons: getItemCount returns the array length
        // and each bound position shows the icon at that index, so type 0 shows two items, at
        // positions 0 and 1.
        rightImgRlv.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return rightIcons.length;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

                View itemView = holder.itemView;
                ImageView rightIv = itemView.findViewById(R.id.item_help_top_right_img_iv);
                rightIv.setImageResource(rightIcons[position]);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                LayoutInflater title = LayoutInflater.from(getContext());
                // Passing the parent with attach false keeps the item layout's parameters while
                // letting the RecyclerView add the view itself.
                View itemView = title.inflate(R.layout.item_help_top_right_img, parent,false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated item view.
                return new RecyclerView.ViewHolder(itemView) {
                };
            }
        });
    }
}
