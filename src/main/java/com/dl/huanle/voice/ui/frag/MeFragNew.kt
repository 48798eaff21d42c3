/*
 * Builds the app's "me" page. It wires click handlers for the menu rows, then on every resume
 * refreshes the login header, the rating row and the VIP banner from user, payment and flag state.
 * initViews registers this fragment as the click listener for the rows, and onClick dispatches on
 * the clicked view's id to open activities, show dialogs or start the update check, logging a
 * statistics event for most rows. onResume calls refreshPage, which runs the three update methods
 * in turn. Every method looks its views up through requireView, so all of them must run only while
 * the fragment's view exists.
 */
package com.dl.huanle.voice.ui.frag

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.base.BaseFragment
import com.dl.huanle.voice.ui.act.AboutUsActivity
import com.dl.huanle.voice.ui.act.ComplainReportActivity
import com.dl.huanle.voice.ui.act.DeveloperSayActivity
import com.dl.huanle.voice.ui.act.FeedBackActivity
import com.dl.huanle.voice.ui.act.HelpActivity
import com.dl.huanle.voice.ui.act.SettingActivity
import com.dl.huanle.voice.ui.view.ToggleButton
import com.sdk.globals.payment.ui.StrokeTextView
import com.sdk.globals.payment.ui.XScaleTextView

import app.voice.callback.ListView
import app.voice.presenter.ListPresenter
import app.util.strings.StringDecoder
import app.device.util.AppUtils
import app.device.util.StatisticsHelper
import app.device.util.ToastUtil
import app.bootstrap.DebugFlags
import app.ads.util.FlagUtils
import app.ads.util.IntervalTimer
import app.ads.util.ConfigValueReader
import app.common.lib.core.helper.ScoreSwitch
import app.ads.util.SessionInfo
import app.ads.util.SuccessNotifier
import app.share.popup.ScoreGuideDialog
import app.ui.dialog.CommonTipsDialog
import payment.api.getUserInfo
import payment.api.isPayReady
import payment.api.login

/**
 * Serves both as the presenter-backed ListView and as the single OnClickListener for every row
 * registered in initViews, so a new row needs a registration there and a matching branch in
 * onClick.
 */
class MeFragNew : BaseFragment<ListPresenter>(),
    ListView, View.OnClickListener {

    /**
     * Registers this fragment on twelve views found by id. The login root container is left out
     * because updateUserInfo sets or clears its listener depending on whether a user is logged in.
     */
    override fun initViews() {
        super.initViews()

        requireView().findViewById<LinearLayout>(R.id.voice_mime_tab_score).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.voice_mime_tab_update).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.app_mime_tab_feed_back).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.voice_mime_tab_about_us).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.voice_mime_tab_setting).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.me_frag_item_vip_root_bg).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.voice_mime_tab_ad_recommend).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.me_frag_login_view).setOnClickListener(this)
        requireView().findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.app_mime_tab_help).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.app_mime_tab_developer_say).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.app_mime_tab_tousu).setOnClickListener(this)
    }

    /**
     * Runs once per view setup, unlike refreshPage. It sets the two-colour gradient of the VIP
     * title text, decides whether the ad-recommend row appears, and hides the shared title bar's
     * text.
     */
    override fun initData() {
        super.initData()

        requireView().findViewById<StrokeTextView>(R.id.me_frag_item_vip_root_tv)
            .setGradientColor(
                intArrayOf(
                    Color.parseColor(StringDecoder.decode("")),
                    Color.parseColor(StringDecoder.decode(""))
                )
            )

        // The row and its divider line are switched together, so a divider never shows without its
        // row.
        if (FlagUtils.isDenied()) {
            requireView().findViewById<View>(R.id.voice_mime_tab_ad_recommend_line).visibility =
                View.VISIBLE
            requireView().findViewById<ViewGroup>(R.id.voice_mime_tab_ad_recommend).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.voice_mime_tab_ad_recommend_line).visibility =
                View.GONE
            requireView().findViewById<ViewGroup>(R.id.voice_mime_tab_ad_recommend).visibility =
                View.GONE
        }
        val titleTv = requireView().findViewById<TextView>(R.id.view_common_title_bar_tv)
        titleTv.visibility = View.GONE
    }

    /**
     * Called from onResume so that changes made in other screens (login, payment, rating) appear
     * on return. The toggle is set first from the ConfigValueReader flag, then user info, rating
     * row and VIP banner are refreshed.
     */
    fun refreshPage() {
        requireView().findViewById<ToggleButton>(R.id.frag_me_ad_recommend_tb).setToggleState(
            ConfigValueReader.getInstance().readFlag()
        )
        updateUserInfo()
        updateScoreVisibility()
        updateVipVisibility()
    }

    fun updateScoreVisibility() {
        // The row shows only when both hold: the score guide should not be shown and ScoreSwitch
        // is enabled. For example, if shouldShowGuide returns true, the row and its line are
        // hidden whatever the switch says.
        if (ScoreGuideDialog.shouldShowGuide().not()&& ScoreSwitch.isEnabled()) {
            requireView().findViewById<LinearLayout>(R.id.voice_mime_tab_score).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.voice_mime_tab_score_line).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.voice_mime_tab_score).visibility = View.GONE
            requireView().findViewById<View>(R.id.voice_mime_tab_score_line).visibility = View.GONE
        }
    }

    /**
     * The banner and its margin view appear only when FlagUtils.isRestricted() is true. Only then
     * are the texts refreshed through updateVipButtons, so a hidden banner keeps whatever text it
     * last had.
     */
    fun updateVipVisibility() {
        if (FlagUtils.isRestricted()) {
            requireView().findViewById<RelativeLayout>(R.id.me_frag_item_vip_root_bg).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.me_frag_item_vip_margin).visibility =
                View.VISIBLE
            updateVipButtons()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.me_frag_item_vip_root_bg).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.me_frag_item_vip_margin).visibility =
                View.GONE
        }
    }

    /**
     * Chooses the banner and button texts by isPayReady. Only the ready branch calls
     * setPause(true), so a pause set there stays in place when a later refresh takes the other
     * branch.
     */
    fun updateVipButtons() {
        if (isPayReady()) {
            requireView().findViewById<TextView>(R.id.me_frag_item_vip_root_btn).text =
                StringDecoder.decode(
                    ""
                )
            requireView().findViewById<TextView>(R.id.me_frag_item_vip_root_tv).text =
                StringDecoder.decode(
                    ""
                )
            // This is the same view id as the button text set above, looked up here as an
            // XScaleTextView so its pause can be set.
            requireView().findViewById<XScaleTextView>(R.id.me_frag_item_vip_root_btn).setPause(
                true
            )
        } else {
            requireView().findViewById<TextView>(R.id.me_frag_item_vip_root_tv).text =
                StringDecoder.decode(
                    ""
                )
            requireView().findViewById<TextView>(R.id.me_frag_item_vip_root_btn).text =
                StringDecoder.decode(
                    ""
                )
        }
    }

    /**
     * The presenter receives this fragment as its ListView.
     */
    override fun createPresenter() = ListPresenter(this)

    /**
     * A null view does nothing because of the ?.apply. Inside apply, id is the clicked view's id,
     * and ids with no branch fall through without effect.
     */
    override fun onClick(v: View?) {
        v?.apply {
            when (id) {
                R.id.app_mime_tab_feed_back -> {
                    FeedBackActivity.start(requireActivity())
                    StatisticsHelper.onEvent(StringDecoder.decode(""))
                }
                R.id.app_mime_tab_tousu -> {
                    ComplainReportActivity.launch(requireActivity())
                    StatisticsHelper.onEvent(StringDecoder.decode(""))
                }
                R.id.app_mime_tab_developer_say -> {
                    DeveloperSayActivity.start(requireActivity())
                    StatisticsHelper.onEvent(StringDecoder.decode(""))
                }
                R.id.voice_mime_tab_about_us -> {
                    AboutUsActivity.start(requireActivity())
                    StatisticsHelper.onEvent(StringDecoder.decode(""))
                }
                R.id.voice_mime_tab_score -> {
                    // The dismiss listener re-runs updateScoreVisibility, so the row can disappear
                    // as soon as the guide closes instead of at the next onResume.
                    ScoreGuideDialog.showScoreGuide(requireActivity()).setOnDismissListener {
                        updateScoreVisibility()
                    }
                    StatisticsHelper.onEvent(StringDecoder.decode(""))
                }
                R.id.voice_mime_tab_update -> {
                    checkAppUpdate()
                    StatisticsHelper.onEvent(StringDecoder.decode(""))
                }
                R.id.voice_mime_tab_setting -> {
                    SettingActivity.start(requireActivity())
                    StatisticsHelper.onEvent(StringDecoder.decode(""))
                }
                // The VIP banner opens a page through DebugFlags.openPage and, unlike the menu
                // rows above, logs no statistics event.
                R.id.me_frag_item_vip_root_bg -> {
                    DebugFlags.openPage(StringDecoder.decode(""))
                }
                R.id.me_frag_login_view -> {
                    onLoginClick()
                }
                // The title bar icon closes the host activity. The safe call on activity makes
                // this a no-op once the fragment is detached.
                R.id.view_common_title_bar_iv->{
                    activity?.finish()
                }
                R.id.app_mime_tab_help->{
                    // Help is started with applicationContext rather than the activity, and no
                    // event is logged for it.
                    HelpActivity.start(applicationContext)
                }
                // Shows a two-button tips dialog whose message is the R.string.ad_recommend text.
                R.id.voice_mime_tab_ad_recommend -> {
                    CommonTipsDialog.createWithButtons(
                        requireActivity(),
                        StringDecoder.decode(""),
                        getString(
                            R.string.ad_recommend
                        ),
                        "",
                        StringDecoder.decode(""),
                        object : CommonTipsDialog.ActionListener {
                            override fun onLeftClick() {

                            }

                            override fun onRightClick() {

                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Acts only when DebugFlags.isLoginAllowed() is true. The !! throws if getUserInfo returns
     * null, and this row is made visible only in the branch of updateUserInfo that found a user.
     */
    fun onLoginClick() {
        if (DebugFlags.isLoginAllowed()) {
            // Copy the current user id to the clipboard
            AppUtils.copyToClipboard(getUserInfo()!!.userId)
            ToastUtil.showAlternate(StringDecoder.decode(""))
        }
    }

    /**
     * Refreshing on every resume keeps the page current after returning from any of the activities
     * that onClick starts.
     */
    override fun onResume() {
        super.onResume()
        refreshPage()
    }

    override fun getLayoutId() = R.layout.ld_frag_me_new

    /**
     * Shows a toast, then hands SuccessNotifier a callback whose onSuccess calls onUpdateChecked.
     * If that callback never fires, the dialog is not closed here.
     */
    fun checkAppUpdate() {
        showToast(StringDecoder.decode(""), true)
        SuccessNotifier.notifySuccess(StringDecoder.decode(""),
            object : IntervalTimer {
                override fun onSuccess() {
                    onUpdateChecked()
                }
            })
    }

    // 检查更新完成：关闭检查时显示的加载框
    fun onUpdateChecked() {
        closeDialog()
    }

    @SuppressLint("")
    fun updateUserInfo() {
        val info = getUserInfo()
        var headV = 0
        if (info == null) {
            // When logged out, the whole header root becomes a login button.
            requireView().findViewById<RelativeLayout>(R.id.me_frag_login_root)
                .setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            login()
                        }
                    }
                )
            requireView().findViewById<LinearLayout>(R.id.me_frag_login_view).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.me_frag_not_login_view).visibility =
                View.VISIBLE
            headV = R.mipmap.me_page_user_not_login_head
        } else {
            requireView().findViewById<LinearLayout>(R.id.me_frag_login_view).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.me_frag_not_login_view).visibility =
                View.GONE
            // When logged in, the root's listener is removed so tapping the header no longer
            // starts login, and only the inner login view (handled in onClick) responds.
            requireView().findViewById<RelativeLayout>(R.id.me_frag_login_root)
                .setOnClickListener(null)

            requireView().findViewById<TextView>(R.id.frag_me_account).text =
                info.userId
            // The VIP state text has four outcomes. If the account is not restricted, it gets one
            // text. If it is restricted but payment is not ready, it gets another. If payment is
            // ready, vipType 1 gives a fixed text and any other type shows an end date.
            if (FlagUtils.isRestricted().not()) {
                requireView().findViewById<TextView>(R.id.me_frag_login_view_vip_state).text =
                    StringDecoder.decode("")
            } else {
                if (!isPayReady()) {
                    requireView().findViewById<TextView>(R.id.me_frag_login_view_vip_state).text =
                        StringDecoder.decode("")
                } else {
                    val vipInfo = info.vipInfo
                    if (vipInfo.vipType == 1) {
                        requireView().findViewById<TextView>(R.id.me_frag_login_view_vip_state).text =
                            StringDecoder.decode("")
                    } else {
                        // VIP expiry time in milliseconds
                        val endTime =
                            vipInfo.vipOpenTime + vipInfo.vipValidDays * 86400 * 1000L
                        // The expiry is formatted with the shared SessionInfo.DATE_FORMAT and
                        // placed between two decoded text pieces.
                        val dateStr = SessionInfo.DATE_FORMAT.format(endTime)
                        requireView().findViewById<TextView>(R.id.me_frag_login_view_vip_state).text =
                            StringDecoder.decode("") + dateStr + StringDecoder.decode(
                                ""
                            )

                    }
                }

            }

            headV = R.mipmap.me_page_user_login_head
        }
        // Glide is bound to the fragment's context and applies a CircleCrop transform, so both
        // avatar resources appear round in the head image.
        Glide.with(requireContext()).load(headV).apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(requireView().findViewById<ImageView>(R.id.me_frag_user_head_iv))
    }


    /**
     * Only delegates to the base class; this fragment releases nothing of its own when its view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
