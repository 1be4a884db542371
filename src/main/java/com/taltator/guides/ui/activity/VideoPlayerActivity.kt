/*
 * Plays one video in the Brightcove player and lays a paywall and content-state flow over it,
 * driven by ContentStateViewModel. onCreate first injects dependencies and hands the presenter the
 * player's event emitter. It then builds the view model and subscribes to its LiveData streams
 * (navigation, back, subscription link, sponsor, work, paywall visibility and validation), plus
 * the application's billing response codes and purchases. The presenter drives the player screen
 * through the PresenterUI overrides: setup, showing the video and toggling full screen. A purchase
 * starts when purchaseSubscriptionEvents stores a model and launches the billing flow, and
 * purchase results are handled only once that model is set. All view access goes through
 * getCachedView, which remembers findViewById results by id.
 */
package com.taltator.guides.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import android.support.v4.app.Fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.brightcove.player.appcompat.BrightcovePlayerActivity
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.taltator.guides.R
import com.taltator.guides.common.app.GuidesApplication
import com.taltator.guides.common.app.Navigator
import com.taltator.guides.common.util.AnalyticsHelper
import com.taltator.guides.common.util.DialogHelper
import com.taltator.guides.data.model.SponsorDetailModel
import com.taltator.guides.di.viewmodel.ViewModelFactory
import com.taltator.guides.service.ContentStateConvergeWorker
import com.taltator.guides.ui.fragment.CollectionDetailFragment
import com.taltator.guides.ui.presenter.VideoPlayerPresenter
import com.taltator.guides.ui.utils.Utils
import com.taltator.guides.ui.viewmodel.ContentStateViewModel
import com.taltator.guides.utilities.PaywallBillingUtil
import com.taltator.guidesdatasource.cities.domain.model.CityModel
import com.taltator.guidesdatasource.contentstate.domain.model.PurchaseSubscriptionModel

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import java.util.HashMap

import javax.inject.Inject

/**
 * Implements PresenterUI so the presenter can call back into this screen, and
 * HasSupportFragmentInjector so fragments added here, such as CollectionDetailFragment, are
 * injected from dispatchingAndroidInjector.
 */
class VideoPlayerActivity : BrightcovePlayerActivity(), VideoPlayerPresenter.PresenterUI, HasSupportFragmentInjector {

    @Inject
    lateinit var videoPlayerPresenter: VideoPlayerPresenter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Stays null until onCreate builds it, and every use goes through ?., so a call made before
     * then does nothing.
     */
    var contentStateViewModel: ContentStateViewModel? = null
    var cityModel: CityModel? = null

    /**
     * Set by the purchaseSubscriptionEvents observer just before the billing flow starts;
     * purchases that arrive while it is null are ignored.
     */
    var purchaseSubscriptionModel: PurchaseSubscriptionModel? = null
    /**
     * Created lazily by getCachedView and keyed by view id.
     */
    var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate (so injected fields exist before any restored fragment
        // asks for them) and so before initPresenter and the analytics call, which read lateinit
        // fields that throw until injection has filled them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video_player)
        // Must follow setContentView: initPresenter reads brightcove_video_view through
        // getCachedView, and before the layout is set that lookup returns null and the cast to
        // BaseVideoView throws.
        initPresenter()
        analyticsHelper.trackScreen(this, VideoPlayerActivity::class.java.simpleName, VideoPlayerActivity::class.java.name)

        // Without this extra cityModel stays null, and the city analytics and paywall binding at
        // the end of onCreate are skipped.
        cityModel = intent.getParcelableExtra("extra:city")

        if (contentStateViewModel == null) {
            // ViewModelProvider scoped to this activity returns the same ContentStateViewModel
            // instance while the activity's ViewModelStore lives, including across configuration
            // changes.
            val model = ViewModelProvider(this@VideoPlayerActivity, viewModelFactory)
                    .get(ContentStateViewModel::class.java)
            contentStateViewModel = model

            contentStateViewModel?.navigationEvents()?.observe(this, createNavigationObserver())
            contentStateViewModel?.backPressedEvents()?.observe(this, createBackObserver())
            contentStateViewModel?.subscriptionLinkEvents()?.observe(this, createSubscriptionsLinkObserver())
            contentStateViewModel?.sponsorEvents()?.observe(this, createSponsorObserver())
            contentStateViewModel?.workEvents()?.observe(this, createWorkObserver())
            contentStateViewModel?.paywallVisibility()?.observe(this, createVideoVisibilityObserver())

            (application as GuidesApplication?)
                    ?.run { billingClientLifecycle }
                    ?.run {

                        // Each billing response code is passed to PaywallBillingUtil together with
                        // this activity and the analytics helper.
                        responseCodes.observe(this@VideoPlayerActivity, Observer {
                            PaywallBillingUtil.handleBillingResponse(it, this@VideoPlayerActivity, analyticsHelper)
                        })

                        purchases.observe(this@VideoPlayerActivity, Observer {
                            // Inside this run, this is the stored PurchaseSubscriptionModel, so
                            // the purchases are matched against the subscription the user chose.
                            purchaseSubscriptionModel?.run {

                                PaywallBillingUtil.handlePurchases(
                                        this@VideoPlayerActivity,
                                        it,
                                        contentStateViewModel,
                                        this,
                                        analyticsHelper)
                            }
                        })
                    }
            contentStateViewModel?.purchaseSubscriptionEvents()?.observe(this, Observer {
                purchaseSubscriptionModel = it
                PaywallBillingUtil.launchPurchaseFlow(this@VideoPlayerActivity, it)
            })
        }
        // Registers the validation observer outside the null check above, so it is registered
        // whenever onCreate runs.
        observeContentState()

        cityModel?.run {
            AnalyticsHelper.setCityName(name)
            AnalyticsHelper.setContinentName(continentName)
            // Binds the paywall view to the city's id, passing -1 as the third argument.
            contentStateViewModel?.bindPaywall(
                    getCachedView(R.id.video_activity_paywall),
                    cityId,
                    -1)
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    override fun onResume() {
        super.onResume()
        // Refreshes content state every time the screen returns to the foreground, so changes made
        // while another screen was in front are picked up.
        contentStateViewModel?.refreshContent()

        analyticsHelper.trackScreenResumed()
    }

    override fun showVideo(video: Video) {
        val videoTitle = getCachedView(R.id.video_title) as TextView
        // The title is set from the video's name before the video is queued on the player and
        // playback starts.
        videoTitle.text = video.name
        (getCachedView(R.id.brightcove_video_view) as BrightcoveExoPlayerVideoView).add(video)
        (getCachedView(R.id.brightcove_video_view) as BrightcoveExoPlayerVideoView).start()
    }

    fun initPresenter() {
        videoPlayerPresenter.attachView(this)
        videoPlayerPresenter.setEnabled(true)
        // The presenter receives player events through this emitter; without it the presenter
        // would not hear from the player.
        videoPlayerPresenter.setEventEmitter((getCachedView(R.id.brightcove_video_view) as BaseVideoView).eventEmitter)
    }

    override fun setupVideo() {
        val videoButtonBack = getCachedView(R.id.video_button_back) as ImageView
        videoButtonBack.setImageBitmap(Utils.createBackButtonDrawable(this@VideoPlayerActivity,
                0f)?.getBitmap())

        //get the video id from the extras to retrieve the correct video
        val videoId = intent.extras?.getString("extra:video_id") ?: ""
        // If the intent has no extras or no id, loadVideo receives an empty id.
        videoPlayerPresenter.loadVideo(videoId)
        (getCachedView(R.id.video_button_back) as ImageView).setOnClickListener { closeActivity() }
    }

    override fun enterFullScreen() {
        val toolbarLayout = getCachedView(R.id.toolbar_layout) as LinearLayout
        // Full screen hides the whole toolbar row, and exitFullScreen makes it visible again.
        toolbarLayout.visibility = View.GONE
    }

    override fun exitFullScreen() {
        val toolbarLayout = getCachedView(R.id.toolbar_layout) as LinearLayout
        toolbarLayout.visibility = View.VISIBLE
    }

    fun createNavigationObserver(): Observer<Boolean> {
        return Observer {

            // A true event opens sign-in. A false event shows the no-connection dialog, whose
            // settings button dismisses it and opens the system Settings screen.
            if (it) {
                Navigator.openSignIn(
                        this@VideoPlayerActivity,
                        ContentStateViewModel::class.java.simpleName)
            } else {
                DialogHelper.createNoConnectionDialog(this@VideoPlayerActivity).run {

                    findViewById<TextView>(R.id.dialog_settings)?.setOnClickListener {
                        dismiss()
                        val intent = Intent(Settings.ACTION_SETTINGS)
                        startActivity(intent)
                    }
                    show()
                }
            }
        }
    }

    fun createBackObserver(): Observer<Boolean> {
        return Observer {

            // A back event first collapses the sheet when the view model allows it, and only
            // otherwise falls through to the normal back handling.
            if (contentStateViewModel?.canCollapseSheet() == true) {
                contentStateViewModel?.collapseSheet()
            } else {
                onBackPressed()
            }
        }
    }

    fun createSubscriptionsLinkObserver(): Observer<Boolean> {
        return Observer {

            // The dialog's settings button dismisses it and opens the link_subscriptions string
            // resource as a URI with ACTION_VIEW.
            DialogHelper.createManageSubscriptionsDialog(this@VideoPlayerActivity).run {

                findViewById<TextView>(R.id.dialog_settings)?.setOnClickListener {
                    dismiss()
                    val linkSubscriptions = getString(R.string.link_subscriptions)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkSubscriptions))
                    startActivity(intent)
                }
                show()
            }
        }
    }

    fun createSponsorObserver(): Observer<SponsorDetailModel> {
        return Observer {
            supportFragmentManager.run {

                // Committing a transaction after state is saved throws IllegalStateException, so a
                // sponsor event arriving then is dropped instead.
                if (!isStateSaved) {
                    CollectionDetailFragment.newInstance(it)
                            .let { fragment ->
                                supportFragmentManager.beginTransaction()?.run {
                                    add(R.id.sponsors_container, fragment, CollectionDetailFragment::class.java.simpleName)
                                    // Putting the transaction on the back stack lets a back press
                                    // remove the sponsor detail fragment.
                                    addToBackStack(null)
                                }?.commit()
                            }
                }
            }
        }
    }

    fun createWorkObserver(): Observer<Boolean> {
        return Observer {
            // Every emission of workEvents registers one more observer on the unique work's
            // LiveData. Each of those observers refreshes content when the work has succeeded.
            WorkManager.getInstance(this@VideoPlayerActivity)
                    .getWorkInfosForUniqueWorkLiveData(ContentStateConvergeWorker::class.java.simpleName)
                    .run {

                        observe(this@VideoPlayerActivity, Observer {

                            // An empty list means no work is queued under that unique name yet.
                            // Otherwise only the first WorkInfo's state is checked.
                            if (it.isNotEmpty()) {
                                val first = it[0]

                                first.run {
                                    if (state == WorkInfo.State.SUCCEEDED) {

                                        contentStateViewModel?.refreshContent()
                                    }
                                }
                            }
                        })
                    }
        }
    }

    fun createVideoVisibilityObserver(): Observer<Boolean> {
        return Observer {

            // When the paywall is shown, the player gets a bottom margin of little_paywall_height
            // so the paywall does not cover it, and playback resumes if it was stopped. When
            // hidden, the margin is set back to 0.
            if (it) {
                val brightcoveVideoView = getCachedView(R.id.brightcove_video_view) as BrightcoveExoPlayerVideoView
                (brightcoveVideoView.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                        resources.getDimensionPixelSize(R.dimen.little_paywall_height)

                (getCachedView(R.id.brightcove_video_view) as BaseVideoView?)?.run {
                    if (!isPlaying) (getCachedView(R.id.brightcove_video_view) as BaseVideoView?)?.start()
                }
            } else {
                val brightcoveVideoView = getCachedView(R.id.brightcove_video_view) as BrightcoveExoPlayerVideoView
                (brightcoveVideoView.layoutParams as LinearLayout.LayoutParams).bottomMargin = 0

                contentStateViewModel?.run {
                    sheetState().let {

                        // A sheetState() of 3 pauses the video; any other value starts playback.
                        if (it == 3) {
                            (getCachedView(R.id.brightcove_video_view) as BaseVideoView?)?.pause()

                        } else (getCachedView(R.id.brightcove_video_view) as BaseVideoView?)?.start()
                    }
                }
            }
        }
    }

    fun observeContentState() {
        contentStateViewModel?.validationEvents()?.observe(this, Observer {

            // A valid result shows the content, and an invalid one sets the invalid flag to true.
            if (it) contentStateViewModel?.showContent()
            else contentStateViewModel?.setInvalid(true)
        })
    }

    fun closeActivity() {
        finish()
    }

    // Looks up views by id once and keeps them for later calls
    fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // For example, the first call for video_title runs findViewById and stores the view, and
        // the second call returns the stored view. A null result is stored too, but it reads as
        // missing, so the next call looks it up again.
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }
}
