/*
 * Hosts a 360 experience video in a WebView and surrounds it with a paywall driven by
 * ContentStateViewModel. onCreate reads the intent extras, creates the view model once, subscribes
 * to its navigation, back, subscription-link, sponsor, work, collapse, validation and purchase
 * events, and hooks the application's billing LiveData. It then binds the paywall for the city,
 * loads content, starts the WebView and wires the tickets button. The purchase event stores
 * purchaseSubscription before launching the purchase flow, and the billing purchases observer
 * reads that value later to handle the result. WebView history travels through the instance-state
 * Bundle.
 */
package com.taltator.guides.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.android.billingclient.api.Purchase
import com.taltator.guides.R
import com.taltator.guides.common.app.GuidesApplication
import com.taltator.guides.common.app.IntentModel
import com.taltator.guides.common.app.Navigator
import com.taltator.guides.common.util.AnalyticsHelper
import com.taltator.guides.common.util.DialogHelper
import com.taltator.guides.common.util.UriHelper
import com.taltator.guides.data.model.SponsorDetailModel
import com.taltator.guides.di.viewmodel.ViewModelFactory
import com.taltator.guides.lpactivities.ui.ActivityDisplayLocation
import com.taltator.guides.lpactivities.ui.QueryType
import com.taltator.guides.service.ContentStateConvergeWorker
import com.taltator.guides.ui.fragment.CollectionDetailFragment
import com.taltator.guides.ui.utils.letAll
import com.taltator.guides.ui.utils.NavigationUtils
import com.taltator.guides.ui.viewmodel.ContentStateViewModel
import com.taltator.guides.ui.viewmodel.model.ExperienceTourDataModel
import com.taltator.guides.utilities.PaywallBillingUtil
import com.taltator.guidesdatasource.cities.domain.model.CityModel
import com.taltator.guidesdatasource.cities.domain.response.experience.ExperienceResponse
import com.taltator.guidesdatasource.contentstate.domain.model.PurchaseSubscriptionModel
import com.taltator.lpmodels.bookmarks.LpActivity

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

import timber.log.Timber

class ExperienceVideoActivity : AppCompatActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var navigationUtils: NavigationUtils

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Assigned once in onCreate; every use goes through a safe call, so nothing here runs before
     * it is set.
     */
    private var contentStateViewModel: ContentStateViewModel? = null
    private var experienceResponse: ExperienceResponse? = null
    private var experienceTourData: ExperienceTourDataModel? = null
    /**
     * Stays null until a purchase event arrives; while null, billing purchase updates are ignored.
     */
    private var purchaseSubscription: PurchaseSubscriptionModel? = null
    private var cityModel: CityModel? = null
    /**
     * An empty string means the extra was absent; bindButtons uses emptiness of both poiId and
     * poiType to choose between a POI list and a place list.
     */
    private var poiId: String = ""
    private var poiType: String = ""

    /**
     * A back event first collapses the sheet if the view model allows it, so the first back
     * collapses and only a later one reaches normal back handling.
     */
    private fun createBackPressedObserver() = Observer<Boolean> {
        if (contentStateViewModel?.canCollapseSheet() == true)
            contentStateViewModel?.collapseSheet()
        else
            onBackPressed()
    }

    private fun createSubscriptionLinkObserver() = Observer<Boolean> {
        // The dialog is dismissed before the subscriptions link opens in a browser intent, so it
        // is not left on screen on return.
        DialogHelper.createManageSubscriptionsDialog(this).apply {
            findViewById<TextView>(R.id.dialog_settings)?.setOnClickListener {
                dismiss()
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_subscriptions))).apply {
                    startActivity(this)
                }
            }
            show()
        }
    }

    /**
     * The experience is read unconditionally and stays null when missing. The POI values are
     * overwritten only when their keys exist; getString with a default yields "" if the stored
     * value is null.
     */
    private fun readIntentExtras() {
        intent.apply {
            extras?.apply {
                experienceResponse = getParcelable("extra:360_experience")
                // Read through intent.getParcelableExtra rather than the bundle, which resolves to
                // the same extras.
                intent.getParcelableExtra<CityModel>("extra:city")?.apply {
                    cityModel = this
                }
                if (containsKey("extra:poi"))
                    poiId = getString("extra:poi", "")
                if (containsKey("extra:poi:type"))
                    poiType = getString("extra:poi:type", "")
                if (containsKey("extra:data_360_experience"))
                    experienceTourData = getParcelable("extra:data_360_experience")
            }
        }
    }

    /**
     * True reveals content; false marks the view model invalid. Must run after the view model
     * exists, otherwise the safe call skips the subscription entirely.
     */
    private fun observeValidation() {
        contentStateViewModel?.validationEvents()?.observe(this,
            Observer<Boolean> { isValid ->
                if (isValid) {
                    contentStateViewModel?.showContent()
                } else {
                    contentStateViewModel?.setInvalid(true)
                }
            }
        )
    }

    /**
     * True opens sign-in, passing the view model's simple class name as the origin; false shows a
     * no-connection dialog whose settings view opens the system settings screen.
     */
    private fun createNavigationObserver() = Observer<Boolean> {
        if (it) {
            Navigator.openSignIn(
                this,
                ContentStateViewModel::class.java.simpleName
            )
        } else {
            DialogHelper.createNoConnectionDialog(this).apply {
                findViewById<TextView>(R.id.dialog_settings)?.setOnClickListener {
                    dismiss()
                    Intent(Settings.ACTION_SETTINGS).apply {
                        startActivity(this)
                    }
                }
                show()
            }
        }
    }

    /**
     * The event value is ignored. Each event registers an observer on the unique work named after
     * ContentStateConvergeWorker, and content is refreshed when the first WorkInfo reaches
     * SUCCEEDED.
     */
    private fun createWorkObserver() = Observer<Boolean> {
        WorkManager.getInstance(this)
            .getWorkInfosForUniqueWorkLiveData(ContentStateConvergeWorker::class.java.simpleName)
            .observe(this,
                Observer<List<WorkInfo>> { workInfo ->
                    if (workInfo.isNotEmpty()) {
                        with(workInfo[0]) {
                            if (state == WorkInfo.State.SUCCEEDED) {
                                contentStateViewModel?.refreshContent()
                            }
                        }
                    }
                }
            )
    }

    /**
     * True hides the paywall container. False shows it and brings it to the front only when
     * sheetState() returns 3; any other state leaves visibility unchanged.
     */
    private fun createCollapseObserver() = Observer<Boolean> {
        with(contentStateViewModel) {
            if (this != null) {
                if (it) {
                    findViewById<CoordinatorLayout>(R.id.experience_paywall_container)?.isVisible = false
                } else {
                    when (sheetState()) {
                        3 -> {
                            findViewById<CoordinatorLayout>(R.id.experience_paywall_container)?.isVisible = true
                            findViewById<CoordinatorLayout>(R.id.experience_paywall_container)?.apply {
                                this.bringToFront()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun createSponsorObserver() = Observer<SponsorDetailModel> {
        // Committing after onSaveInstanceState throws IllegalStateException, so a sponsor event
        // arriving in that window is dropped.
        if (!supportFragmentManager.isStateSaved) {
            val sponsorDetailFragment = CollectionDetailFragment.newInstance(it)
            // Added to the back stack so a back press pops the sponsor detail instead of closing
            // the activity.
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    sponsorDetailFragment,
                    CollectionDetailFragment::class.java.simpleName
                )
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Builds the activity-detail intent from the city id and the tour's activity, cast to String
     * and LpActivity, tags it with COVER_360_VIA_ACTIVITY_DETAIL and attaches the experience
     * response.
     */
    private fun openDetailActivity() = run {
        arrayOf(cityModel?.cityId, experienceTourData?.activity).letAll {
            IntentModel.createActivityDetailIntent(
                this,
                it[0] as String,
                it[1] as LpActivity,
                ActivityDisplayLocation.COVER_360_VIA_ACTIVITY_DETAIL,
                experienceResponse
            ).apply {
                navigationUtils.openIntent(this@ExperienceVideoActivity, this)
            }
        }
    }

    private fun openPoiList(cityId: String, poiId: String, poiType: String, queryType: QueryType) {
        analyticsHelper.setExperienceTitle(experienceResponse?.title ?: "")
        // Copies related experiences into an ArrayList, or an empty one when the tour data or its
        // list is null.
        val relatedTours = ArrayList(experienceTourData?.relatedExperiences?.toMutableList() ?: mutableListOf())
        IntentModel.createPoiListIntent(
            this,
            poiId,
            poiType,
            cityId,
            queryType,
            ActivityDisplayLocation.POI_360_LIST,
            relatedTours
        ).apply {
            Navigator.startActivityWithAnimation(this@ExperienceVideoActivity, this, "bottomEnterAnimation")
        }
    }

    /**
     * Tickets priority: a non-empty ticket URL opens externally and is tracked; else a tour
     * activity opens the detail screen; else a POI list when both poiId and poiType are set; else
     * a place list with empty ids. Example: ticketUrl "" with an activity present opens the detail
     * screen.
     */
    private fun bindButtons() {
        findViewById<ImageButton>(R.id.experience_close_btn)?.setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.experience_tickets_tours_btn)?.setOnClickListener {
            if (experienceTourData != null && experienceTourData?.ticketUrl?.isNullOrEmpty() == false) {
                experienceTourData?.ticketUrl?.apply {
                    navigationUtils.openUri(this@ExperienceVideoActivity, UriHelper.parse(this))
                    analyticsHelper.trackTicketClick(experienceResponse?.title ?: "")
                }
            } else if (experienceTourData?.activity != null) {
                openDetailActivity()
            } else {
                if (poiId.isNotEmpty() && poiType.isNotEmpty())
                    // A missing city passes an empty city id rather than skipping navigation.
                    openPoiList(cityModel?.cityId ?: "", poiId, poiType, QueryType.POI_LIST)
                else
                    openPoiList(cityModel?.cityId ?: "", "", "", QueryType.PLACE_LIST)
            }
        }
    }

    /**
     * Relabels for any non-null ticketUrl, including "", while the click handler above treats an
     * empty URL as absent.
     */
    private fun updateTicketsButton() {
        experienceTourData?.apply {
            if (ticketUrl != null) {
                findViewById<Button>(R.id.experience_tickets_tours_btn)?.setText(R.string.chk_availability)
            }
        }
    }

    /**
     * Hides the collapsed sheet container, enables JavaScript and wide viewport, and makes the
     * background transparent so the layout behind shows while loading.
     */
    private fun setupWebView() {
        findViewById<ConstraintLayout>(R.id.bs_collapsed_container)?.visibility = View.GONE

        findViewById<WebView>(R.id.video_web_view)?.settings?.apply {
            javaScriptEnabled = true
            useWideViewPort = true
        }
        findViewById<WebView>(R.id.video_web_view)?.setBackgroundColor(Color.TRANSPARENT)

        findViewById<WebView>(R.id.video_web_view)?.webViewClient = webViewClient

        experienceResponse?.videoUrl?.apply {
            // The !! throws if the layout has no video_web_view; nothing loads when videoUrl is
            // null.
            findViewById<WebView>(R.id.video_web_view)!!.loadUrl(this)
        }
    }

    /**
     * A property initializer runs at construction, before onCreate, so this is already non-null
     * when setupWebView assigns it despite being declared below.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hides the loading overlay only if it is still visible, so later page finishes do
            // nothing.
            findViewById<RelativeLayout>(R.id.experience_loading)
                .takeIf { it?.visibility == View.VISIBLE }
                ?.also {
                    findViewById<RelativeLayout>(R.id.experience_loading)?.isVisible = false
                }
        }

        // With the request-based signature this fires for subresources too, so a single failing
        // asset hides the loader and shows the toast.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            findViewById<RelativeLayout>(R.id.experience_loading)?.isVisible = false
            // WebResourceError.getDescription needs API 23, so older devices log only the URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Timber.d("Experience webview error %s request %s", error?.description, request?.url)
            } else {
                Timber.d("Experience webview error request %s", request?.url)
            }
            Toast.makeText(this@ExperienceVideoActivity, R.string.dialog_browser_error, Toast.LENGTH_LONG).show()
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The base implementation cancels the load, so the page stops at a certificate error
            // and this override only adds a log line.
            super.onReceivedSslError(view, handler, error)
            Timber.d("Experience webview ssl error %s request %s", error?.primaryError, error?.url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning true after loading the URL here keeps every navigation inside this WebView
            // instead of handing it to another app.
            view?.loadUrl(request?.url.toString())
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so injected fields exist before any fragment restored
        // by super asks for its injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_experience_video)

        // Extras are read first because cityModel and the experience data are used by the paywall,
        // WebView and buttons below.
        readIntentExtras()
        analyticsHelper.trackScreen(this, ExperienceVideoActivity::class.java.simpleName, ExperienceVideoActivity::class.java.name)

        // Always null on a fresh instance, so this block runs once per activity instance and
        // observers are not registered twice.
        if (contentStateViewModel == null) {
            contentStateViewModel = ViewModelProvider(this, viewModelFactory)[ContentStateViewModel::class.java].apply {
                navigationEvents()?.observe(this@ExperienceVideoActivity, createNavigationObserver())
                backPressedEvents()?.observe(this@ExperienceVideoActivity, createBackPressedObserver())
                subscriptionLinkEvents()?.observe(this@ExperienceVideoActivity, createSubscriptionLinkObserver())
                sponsorEvents()?.observe(this@ExperienceVideoActivity, createSponsorObserver())
                workEvents()?.observe(this@ExperienceVideoActivity, createWorkObserver())
                collapseEvents()?.observe(this@ExperienceVideoActivity, createCollapseObserver())
            }

            (application as GuidesApplication?)?.billingClientLifecycle?.apply {
                responseCodes.observe(this@ExperienceVideoActivity, Observer <Int> { responseCode ->
                    PaywallBillingUtil.handleBillingResponse(responseCode, this@ExperienceVideoActivity, analyticsHelper)
                })
                purchases.observe(this@ExperienceVideoActivity, Observer<List<Purchase>> { purchaseList ->
                    run {
                        // Purchase results are handled only once a purchase event has set
                        // purchaseSubscription.
                        purchaseSubscription?.let {
                            PaywallBillingUtil.handlePurchases(this@ExperienceVideoActivity, purchaseList, contentStateViewModel, it, analyticsHelper)
                        }
                    }
                })
            }

            contentStateViewModel?.purchaseSubscriptionEvents()?.observe(this,
                Observer<PurchaseSubscriptionModel> {
                    // Stored before launching the flow, because the billing purchases observer
                    // above needs it to process the result.
                    purchaseSubscription = it
                    PaywallBillingUtil.launchPurchaseFlow(this, it)
                }
            )
        }

        observeValidation()

        cityModel?.apply {
            AnalyticsHelper.setCityName(name)
            AnalyticsHelper.setContinentName(continentName)

            // The paywall is bound only when a city was passed in the intent.
            contentStateViewModel?.bindPaywall(findViewById(R.id.experience_activity_paywall), cityId, -1)
        }

        contentStateViewModel?.loadContent()

        setupWebView()

        bindButtons()
        updateTicketsButton()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate, so restored history replaces the page setupWebView already started
        // loading.
        findViewById<WebView>(R.id.video_web_view)?.restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including right after onCreate, so content is refreshed after the
        // initial loadContent.
        contentStateViewModel?.refreshContent()
        analyticsHelper.trackScreenResumed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<WebView>(R.id.video_web_view)?.saveState(outState)
    }

    /**
     * Supplies the injector that fragments such as CollectionDetailFragment use for their own
     * injection.
     */
    override fun supportFragmentInjector() = dispatchingAndroidInjector
}
