/*
 * Drives the home screen of a voice app. It asks the presenter for the main page, then builds one
 * VoicePageListFragment per category into a ViewPager with custom tabs, and shows a horizontal
 * recommendation strip sorted by access. Every view lookup goes through the id cache in
 * findChildView, which onDestroyView clears together with the pager adapter, so a recreated view
 * rebuilds both. A toggle drives a floating window and a protection service. When the overlay
 * permission is missing, floatPending marks the request, and resumeFloatIfReady or
 * onPermissionsResult, which are not invoked in this class, carry it on. onResume calls
 * refreshVipState to re-sync the toggle and the VIP entry.
 */
package com.dl.huanle.voice.ui.frag

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dl.huanle.voice.adapter.VoiceListAdapter
import com.dl.huanle.voice.bean.VoiceDataBean
import com.sdk.globals.payment.bean.BaseItemBean
import com.dl.huanle.voice.bean.VoiceMainPageBean
import com.dl.huanle.voice.bean.VoiceRecommendData
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.base.BaseFragment
import com.dl.huanle.voice.ui.act.FragPageActivity
import com.dl.huanle.voice.ui.act.MineCollectionActivity
import com.dl.huanle.voice.ui.act.VoiceRecordActivity
import com.dl.huanle.voice.ui.service.ProcessProtectService
import com.dl.huanle.voice.ui.view.ToggleButton
import com.dl.huanle.voice.ui.view.UpDownSwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import java.util.Collections
import app.voice.callback.VoiceMainView
import app.voice.presenter.VoiceMainPresenter
import app.util.strings.StringDecoder
import app.device.util.DebouncedClickListener
import app.device.util.DebugLog
import app.lifecycle.ForegroundMonitor
import app.logging.LogHelper
import app.device.util.PrefsHelper
import app.share.popup.PermissionTipFirstDialog
import app.share.popup.CommonTipsDialog
import app.ads.util.FocusPrefs
import app.ads.util.BaseAdController
import app.core.lib.common.ads.FeatureSwitchHelper
import app.ads.util.FlagUtils
import app.ads.util.ClickTracker
import app.lifecycle.FloatWindowManager
import app.permission.RecordPermissionHelper
import app.core.lib.common.ads.tracker.FloatMarker
import app.bootstrap.ApplicationBootstrap
import app.logging.PermissionRequester

class HomeFragment : BaseFragment<VoiceMainPresenter>(), VoiceMainView {
    /**
     * Maps a view id to its View. It stays null until the first findChildView call and is emptied
     * by clearViewCache.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Holds the categories from the last setVoiceList call. createTabView indexes it by tab
     * position, so it must stay aligned with titles and fragments.
     */
    private var voiceList: List<VoiceMainPageBean.VoiceListBean>? = null
    /**
     * Set only in setVoiceList, so getPageTitle and createTabView would throw if they ran before
     * the first list arrived.
     */
    private lateinit var titles: ArrayList<String>
    /**
     * One page per category, in list order. The same list object is cleared and refilled on each
     * refresh, which is what the adapter's getCount and getItem read.
     */
    private var fragments: ArrayList<Fragment>? = null
    /**
     * Created once by initPagerAdapter; later refreshes only call notifyDataSetChanged on it. It
     * is reset in onDestroyView so the next view gets an adapter bound to its own ViewPager.
     */
    private var pagerAdapter: FragmentStatePagerAdapter? = null
    /**
     * Set to true whenever the user is sent to the overlay permission screen. resumeFloatIfReady
     * turns the float on once that permission is present, then clears the flag.
     */
    private var floatPending = false
    private var refreshPending = false

    override fun getLayoutId() = R.layout.frag_home_page

    override fun createPresenter(): VoiceMainPresenter {
        return VoiceMainPresenter(this)
    }

    override fun initViews() {
        super.initViews()
        (findChildView(R.id.voice_fragment_voice_srl) as UpDownSwipeRefreshLayout)
            .setColorSchemeColors(Color.parseColor(StringDecoder.decode("")))
        (findChildView(R.id.voice_fragment_voice_srl) as UpDownSwipeRefreshLayout).setOnRefreshListener {
            // Pull-to-refresh reloads the whole main page. showVoiceList stops the spinner when
            // the data comes back.
            presenter?.loadMainPage()
        }
        (findChildView(R.id.appBarLayout) as AppBarLayout)
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                // 当顶部的偏移量小于0时禁用
                (findChildView(R.id.voice_fragment_voice_srl) as UpDownSwipeRefreshLayout).isEnabled =
                    verticalOffset >= 0
            })
        // Runs after the views are in place because it reads and wires the toggle through
        // findChildView.
        setupFloatToggle()
    }

    override fun initData() {
        super.initData()
        // 调用接口设置数据
        presenter?.loadMainPage()
    }

    override fun initListeners() {
        super.initListeners()
        (findChildView(R.id.home_me_entrance) as RelativeLayout).setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Opens FragPageActivity with argument 1. The debounced listener drops rapid
                    // repeat taps.
                    FragPageActivity.start(
                        applicationContext,
                        1
                    )
                }
            }
        )
        (findChildView(R.id.home_top_vip) as RelativeLayout)
            .setOnClickListener(VipClickListener())

        (findChildView(R.id.home_top_me_voice) as TextView).setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    MineCollectionActivity.start(applicationContext)
                }
            }
        )

        (findChildView(R.id.frag_home_voice_change) as ImageView).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The recording screen opens only once the tip dialog has been accepted. The icon
                // and its label below share this path.
                ensurePermissionFor {
                    VoiceRecordActivity.start(
                        applicationContext,
                        StringDecoder.decode("")
                    )
                }
            }
        })
        (findChildView(R.id.frag_home_voice_change_tv) as TextView).setOnClickListener(object :
            DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                ensurePermissionFor {
                    VoiceRecordActivity.start(
                        applicationContext,
                        StringDecoder.decode("")
                    )
                }
            }
        })

        // 免责声明横幅：关闭后不再显示
        if (PrefsHelper.getBoolean(StringDecoder.decode(""), false)) {
            (findChildView(R.id.home_top_mianze_root) as RelativeLayout).visibility = View.GONE
        }
        (findChildView(R.id.home_top_mianze_root) as RelativeLayout).setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    (findChildView(R.id.home_top_mianze_root) as RelativeLayout).visibility = View.GONE
                    // Persisting the flag makes the check above hide the banner on every later
                    // view creation.
                    PrefsHelper.putBoolean(StringDecoder.decode(""), true)
                }
            }
        )
    }

    fun initPagerAdapter(mainPageList: List<VoiceMainPageBean.VoiceListBean>) {
        // Uses the activity's fragment manager, and activity!! throws if the fragment is detached.
        // Returning POSITION_NONE from getItemPosition makes notifyDataSetChanged drop and
        // recreate every page, so the rebuilt fragments list replaces the old page instances
        // instead of the ViewPager keeping stale ones.
        pagerAdapter = object : FragmentStatePagerAdapter(activity!!.supportFragmentManager) {
            // getCount and getItem read fragments on each call, so after setVoiceList refills the
            // list they reflect the new categories without a new adapter.
            override fun getCount() = fragments!!.size

            override fun getItem(position: Int) = fragments!![position]

            override fun getPageTitle(position: Int) = titles[position]

            // 这个方法是关键
            override fun getItemPosition(`object`: Any) = POSITION_NONE
        }
        (findChildView(R.id.home_frag_voice_list_vp) as ViewPager).adapter = pagerAdapter
    }

    /**
     * Hides only the recommendation strip; the category pager is left as it is.
     */
    override fun showEmpty() {
        (findChildView(R.id.home_recommend_root) as RelativeLayout).visibility = View.GONE
    }

    override fun showRecommend(data: VoiceRecommendData) {
        // 显示推荐模块
        (findChildView(R.id.home_recommend_root) as RelativeLayout).visibility = View.VISIBLE

        val list = data.voiceOneList
        for (t in list) {
            // Every recommended item is tagged with item type 2 before it reaches
            // VoiceListAdapter.
            t.setBsqitemType(2)
        }
        // 可用的排在后面
        val b = BaseAdController.checkBasic()
        try {
            // Accessible items compare greater, so the stable sort moves locked items to the front
            // and keeps the original order within each group. Example: [free A, locked B, free C]
            // becomes [B, A, C].
            Collections.sort(list, Comparator { o1, o2 ->
                val s1 = checkBeanAccess(o1, b)
                val s2 = checkBeanAccess(o2, b)
                if ((s1 && s2 || !s1 && !s2)) return@Comparator 0
                if (s1) 1 else -1
            })
        } catch (e: Exception) {
            // A sort failure is only logged, and the strip is still shown in whatever order the
            // list is left.
            DebugLog.logDebug(StringDecoder.decode("") + e.message)
            e.printStackTrace()
        }
        // Copies the list into an ArrayList of BaseItemBean, the element type the adapter takes.
        val chbList = ArrayList<BaseItemBean>(list)
        val voiceListAdapter =
            VoiceListAdapter(activity, chbList, -1, 0, findChildView(R.id.home_recommend_rlv) as RecyclerView?)
        // A new adapter and a horizontal layout manager are installed on each call, replacing the
        // previous strip contents.
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        (findChildView(R.id.home_recommend_rlv) as RecyclerView).layoutManager =
            linearLayoutManager
        (findChildView(R.id.home_recommend_rlv) as RecyclerView).adapter =
            voiceListAdapter
    }

    /**
     * An item counts as accessible when it is free (voiceTwoIsVip is 0), when BaseAdController
     * grants its voiceTwoId, or when the passed flag is true. Any one of the three is enough.
     */
    private fun checkBeanAccess(
        bean: VoiceDataBean.VoiceListBean.VoiceOneListBean,
        isVipGated: Boolean
    ): Boolean {
        // 免费 (type==0)、已有权限或整体放开时可用
        return bean.voiceTwoIsVip == 0 || BaseAdController.checkPermission(bean.voiceTwoId) || isVipGated
    }

    /**
     * If the ClickTracker key is already marked, the callback runs at once and true is returned.
     * Otherwise the tips dialog is shown and false is returned; the callback then runs only from
     * the dialog's right button. The callers here ignore the result.
     */
    private fun ensurePermissionFor(callback: Runnable): Boolean {
        if (!ClickTracker.isMarked(StringDecoder.decode("")))
            return false.also {
                CommonTipsDialog.show(
                    activity,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    "",
                    StringDecoder.decode(""),
                    false,
                    PermissionCallback(callback)
                )
            }
        callback.run()
        return true
    }

    private class PermissionCallback(private val callback: Runnable) :
        CommonTipsDialog.Callback2 {
        /**
         * The left button does nothing, so the key stays unmarked and the dialog appears again on
         * the next tap.
         */
        override fun onLeftClick() {}
        override fun onRightClick() {
            // The key is marked before the action runs, so later taps skip the dialog even if the
            // action fails.
            ClickTracker.setMarked(StringDecoder.decode(""))
            callback.run()
        }
    }

    override fun showVoiceList(mainPageList: List<VoiceMainPageBean.VoiceListBean>) {
        (findChildView(R.id.voice_fragment_voice_srl) as UpDownSwipeRefreshLayout).isRefreshing = false
        setVoiceList(mainPageList)
    }

    fun setVoiceList(list: List<VoiceMainPageBean.VoiceListBean>) {
        // fragment清理缓存
        this.voiceList = list
        // titles is replaced with a new list, while fragments is cleared in place because the
        // adapter reads that same list object. Both grow in the same loop, so index i of titles,
        // fragments and voiceList refers to one category.
        titles = ArrayList()
        if (fragments == null) {
            fragments = ArrayList()
        }
        fragments!!.clear()
        for (voiceBean in list) {
            fragments!!.add(
                VoicePageListFragment.newInstance(
                    voiceBean.voiceOneUrl, voiceBean.voiceOneId, voiceBean.vipType
                )
            )
            titles.add(voiceBean.voiceOneName)
        }

        if (pagerAdapter == null) {
            // The first load creates the adapter. Later loads only notify it, and POSITION_NONE
            // makes the ViewPager recreate every page.
            initPagerAdapter(list)

        } else {
            pagerAdapter!!.notifyDataSetChanged()
        }

        // Tabs are rebuilt after the adapter has the new count, so setupWithViewPager creates one
        // tab per page.
        setupTabs()
    }

    /**
     * Binds the TabLayout to the pager, swaps each tab for a custom view and loads the first page.
     */
    fun setupTabs() {
        val viewPager = findChildView(R.id.home_frag_voice_list_vp) as ViewPager
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // 获取 ViewPager 中的 Fragment
                (fragments?.get(position) as VoicePageListFragment).onLazyLoad()
            }
        })
        val tabLayout = findChildView(R.id.home_frag_voice_list_tl) as TabLayout
        // setupWithViewPager creates the tabs from getPageTitle. The loop below then replaces each
        // tab's look with a custom view.
        tabLayout.setupWithViewPager(findChildView(R.id.home_frag_voice_list_vp) as ViewPager)

        for (i in titles.indices) {
            val tab = tabLayout.getTabAt(i)
            tab?.customView = createTabView(i)
        }
        // TabSelectionListener restyles the tabs on later changes. The offscreen limit is then set
        // to the page count so no page is destroyed while swiping. Page 0 is loaded explicitly,
        // because onPageSelected fires only when the page actually changes.
        tabLayout.addOnTabSelectedListener(TabSelectionListener())

        (findChildView(R.id.home_frag_voice_list_vp) as ViewPager).offscreenPageLimit =
            fragments!!.size

        // 初始化第一个分页 tab
        (findChildView(R.id.home_frag_voice_list_vp) as ViewPager).currentItem = 0
        (fragments?.getOrNull(0) as VoicePageListFragment?)?.onLazyLoad()
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the toggle and the VIP entry, for instance after the user returns from a
        // settings or VIP screen.
        refreshVipState()
    }

    private fun setupFloatToggle() {
        val floatEnabled = FocusPrefs.isEnabled()
        // The toggle starts on only when the stored setting is enabled and the overlay permission
        // is currently present.
        val overlayPermitted = RecordPermissionHelper.isPopupPermitted(applicationContext)

        (findChildView(R.id.frag_home_float_tb) as ToggleButton).setToggleState(floatEnabled && overlayPermitted)
        (findChildView(R.id.frag_home_float_tb) as ToggleButton).setClickListener(ToggleLogListener.INSTANCE)
        DebugLog.debugIfValid(
            StringDecoder.decode(""),
            StringDecoder.decode("") + floatEnabled
        )
        (findChildView(R.id.frag_home_float_tb) as ToggleButton).setOnStateChangedListener(object :
            ToggleButton.OnStateChangeListener {
            // Returns true only after setFloatState has applied the new state; every other branch
            // returns false. The checks run in order: click allowed, then access, which otherwise
            // opens the VIP page, then both permissions.
            override fun onStateChange(newEnabled: Boolean): Boolean {
                if (!ApplicationBootstrap.DebugFlags.isClickAllowed()) return false
                if (!BaseAdController.checkAccess()) {
                    ForegroundMonitor.registerLifecycle(StringDecoder.decode(""))
                    ApplicationBootstrap.DebugFlags.openVipPage(
                        applicationContext,
                        StringDecoder.decode("")
                    )
                    return false
                }
                val granted = ContextCompat.checkSelfPermission(
                    applicationContext,
                    StringDecoder.decode("")
                ) == PackageManager.PERMISSION_GRANTED
                val overlayPermitted = RecordPermissionHelper.isPopupPermitted(applicationContext)
                if (granted && overlayPermitted) {
                    DebugLog.debugIfValid(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + newEnabled + StringDecoder.decode(
                            ""
                        ) + overlayPermitted
                    )
                    if (newEnabled && !overlayPermitted) {
                        RecordPermissionHelper.openTargetActivity(this@HomeFragment.activity)
                        return false
                    }
                    this@HomeFragment.setFloatState(newEnabled)
                    return true
                }
                // If either permission is missing, the request goes to onFloatPermissionResult,
                // which asks for the first one that is missing.
                this@HomeFragment.onFloatPermissionResult(granted, overlayPermitted)
                return false
            }

        })
    }

    /**
     * 处理悬浮开关切换时的权限检查结果
     *
     * @param permissionGranted 是否已授予权限
     * @param overlayPermitted  是否已授予悬浮窗（在其他应用上层显示）权限
     */
    private fun onFloatPermissionResult(permissionGranted: Boolean, overlayPermitted: Boolean) {
        // The runtime permission is asked for first, through an explanatory dialog. The overlay
        // settings screen is opened only when that permission is already granted, and floatPending
        // is set then so resumeFloatIfReady can finish turning the float on.
        if (!permissionGranted) {
            PermissionTipFirstDialog.showDialog(context,
                object : PermissionTipFirstDialog.PermissionFirstListener {
                    override fun onCancel(isLandscape: Boolean) {}

                    override fun onConfirm(isLandscape: Boolean) {
                        refreshPending = true
                        PermissionRequester.requestPermissions(
                            activity, StringDecoder.decode(""),
                            StringDecoder.decode(""), null
                        )
                    }
                })
        } else if (!overlayPermitted) {
            floatPending = true
            RecordPermissionHelper
                .openTargetActivity(activity)
        }
    }

    fun setFloatState(enabled: Boolean) {
        FeatureSwitchHelper.touch(StringDecoder.decode(""))
        // Enabling shows the window, clears the marker and starts the service. Disabling stops the
        // service first, then hides the window and sets the marker.
        if (enabled) {
            FloatWindowManager.getInstance().show(activity)
            FloatMarker.getInstance().setMarked(false)
            ProcessProtectService.startWithData(activity, "")
        } else {
            ProcessProtectService.stop(activity)
            FloatWindowManager.getInstance().hide()
            FloatMarker.getInstance().setMarked(true)
        }
        // The preference is written last, so FocusPrefs reflects the state that was just applied.
        FocusPrefs.setEnabled(enabled)
    }

    /**
     * The toggle reads on only if the preference is enabled and the overlay permission is held. If
     * either fails, the window is hidden: for example, an overlay permission revoked in settings
     * hides it even though the preference still says enabled.
     */
    fun refreshVipState() {
        val enable = FocusPrefs.isEnabled()
        val overlayPermitted = RecordPermissionHelper.isPopupPermitted(applicationContext)
        (findChildView(R.id.frag_home_float_tb) as ToggleButton).setToggleState(enable && overlayPermitted)
        if (!enable || !overlayPermitted) {
            FloatWindowManager.getInstance().hide()
        }
        // The top VIP entry is hidden when FlagUtils.isSupported returns true and shown otherwise.
        if (FlagUtils.isSupported()) {
            (findChildView(R.id.home_top_vip) as RelativeLayout).visibility = View.GONE
        } else {
            (findChildView(R.id.home_top_vip) as RelativeLayout).visibility = View.VISIBLE
        }
    }

    fun resumeFloatIfReady() {
        if (this.floatPending && RecordPermissionHelper.isPopupPermitted(applicationContext)
        ) {
            // Clearing the flag first means one pending request turns the float on at most once.
            floatPending = false
            setFloatState(true)
            refreshVipState()
        }
    }

    fun onPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        DebugLog.logDebug(StringDecoder.decode("") + requestCode)
        // 权限授予后继续请求悬浮开关所需的设置
        if (requestCode == 12345 && ContextCompat.checkSelfPermission(
                applicationContext,
                StringDecoder.decode("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            floatPending = true
            RecordPermissionHelper.openTargetActivity(activity)
        }
    }

    /**
     * One shared instance is installed on the toggle and logs each change.
     */
    private class ToggleLogListener : ToggleButton.OnToggleListener {
        override fun onChanged(isOn: Boolean) {
            LogHelper.debugWithTag(StringDecoder.decode(""), "" + isOn)
        }
        companion object {
            val INSTANCE: ToggleButton.OnToggleListener = ToggleLogListener()
        }
    }

    /**
     * Looks each id up once and serves later calls from the cache. It returns null without caching
     * when the fragment has no view yet.
     */
    fun findChildView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap<Int, View>()
        var v: View? = viewCache!![id]
        if (v == null) {
            // Check if the fragment's view is not null before using it
            val root = view ?: return null
            val found = root.findViewById<View>(id)
            viewCache!![id] = found
            v = found
        }
        return v
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped here. Without this,
        // a recreated view would be served old, detached views.
        clearViewCache()
        pagerAdapter = null
    }

    // 创建自定义的 TabView
    @SuppressLint("InflateParams")
    private fun createTabView(position: Int): View {
        // Inflated with a null parent, hence the lint suppression. The TabLayout supplies the
        // layout when the view is set as the tab's customView.
        val inflate = LayoutInflater.from(
            (findChildView(R.id.home_frag_voice_list_tl) as HorizontalScrollView).context
        )
            .inflate(R.layout.voice_view_layout_voice_list_title, null)
        val root = inflate.findViewById<View>(R.id.voice_view_layout_voice_list_root)
        val titleText = inflate.findViewById<TextView>(R.id.voice_view_layout_voice_list_tv_title)
        val vipMarker = inflate.findViewById<ImageView>(
            R.id.voice_view_layout_voice_list_symbol
        )
        // 设置 TabLayout 中的标题
        titleText.text = titles[position]
        voiceList?.let {
            // The VIP marker shows for categories with vipType 1 unless FlagUtils.isBlocked
            // returns true. position indexes voiceList in the same order as titles.
            if (it[position].vipType == 1 && !FlagUtils.isBlocked()) {
                vipMarker.visibility = View.VISIBLE
            } else {
                vipMarker.visibility = View.GONE
            }
        }

        // Tab 0 starts with the selected look because setupTabs opens page 0. TabSelectionListener
        // takes over the styling on later tab changes.
        if (position == 0) {
            root.setBackgroundResource(R.drawable.shape_home_tb_title_select)
            titleText.setTextColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            root.background = null
            titleText.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }

        return inflate
    }

    /**
     * Applies the same selected and unselected styling as createTabView, but only to tabs that
     * have a custom view.
     */
    private class TabSelectionListener : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab?> {
        // 当 Tab 选中时
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // 更新 Tab 颜色
            if (tab == null) {
                return
            }
            val customView = tab.customView
            if (customView == null) {
                return
            }
            val titleText =
                customView.findViewById<TextView>(R.id.voice_view_layout_voice_list_tv_title)
            val root =
                customView.findViewById<View>(R.id.voice_view_layout_voice_list_root)
            root.setBackgroundResource(R.drawable.shape_home_tb_title_select)

            titleText.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }

        // 当 Tab 未选中时
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // 更新 Tab 颜色
            val customView = tab!!.customView
            if (customView == null) {
                return
            }
            val titleText =
                customView.findViewById<TextView>(R.id.voice_view_layout_voice_list_tv_title)
            val root =
                customView.findViewById<View>(R.id.voice_view_layout_voice_list_root)
            root.background = null
            titleText.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }

        // 当 Tab 重新选中时
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * The top VIP entry opens the VIP page, and the debounce drops rapid repeat taps.
     */
    private class VipClickListener : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            ApplicationBootstrap.DebugFlags.showVipPage(StringDecoder.decode(""))
        }
    }
}
