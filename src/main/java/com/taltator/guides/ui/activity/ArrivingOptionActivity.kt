/*
 * Shows one arriving option (a narrative) for a city. The city, option and type are read from
 * intent extras into the presenter, which calls back setupViews and onPoiSelected to fill the
 * screen. A ContentStateViewModel obtained through the injected factory sends navigation, back,
 * subscription-link, sponsor, work, purchase and validation events, and the activity turns them
 * into dialogs, fragments, activity launches and content refreshes. Billing response codes and
 * purchases from the application's billing lifecycle go to PaywallBillingUtil, and
 * purchaseSubscriptionModel holds the model of the last launched purchase flow so that returned
 * purchases can be paired with it. When a POI is selected, a Mapbox map fragment is shown and then
 * replaced by a static snapshot once it has rendered.
 */
package com.taltator.guides.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.taltator.guides.R
import com.taltator.guides.common.app.GuidesApplication
import com.taltator.guides.common.app.IntentModel
import com.taltator.guides.common.app.Navigator
import com.taltator.guides.common.util.DialogHelper
import com.taltator.guides.common.util.NarrativeHelper
import com.taltator.guides.data.model.ReportInfoModel
import com.taltator.guides.data.model.SponsorDetailModel
import com.taltator.guides.di.viewmodel.ViewModelFactory
import com.taltator.guides.service.ContentStateConvergeWorker
import com.taltator.guides.ui.fragment.CollectionDetailFragment
import com.taltator.guides.ui.fragment.MapboxMapFragment
import com.taltator.guides.ui.presenter.ArrivingOptionPresenter
import com.taltator.guides.ui.presenter.MapboxMapPresenter
import com.taltator.guides.ui.utils.Utils
import com.taltator.guides.ui.view.CustomLinkOpener
import com.taltator.guides.ui.view.ObservableScrollView
import com.taltator.guides.ui.viewmodel.ContentStateViewModel
import com.taltator.guides.utilities.PaywallBillingUtil
import com.taltator.guides.utilities.com.taltator.guides.utilities.kotlinhelpers.bindArrivingOption
import com.taltator.guides.utilities.com.taltator.guides.utilities.kotlinhelpers.withLatLng
import com.taltator.guidesdatasource.cities.domain.model.CityModel
import com.taltator.guidesdatasource.contentstate.domain.model.PurchaseSubscriptionModel
import com.taltator.guidesdatasource.narrative.domain.model.NarrativeModel
import com.taltator.guidesdatasource.poi.domain.model.PoiModel
import com.taltator.android.lpshared.util.LayoutUtil

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap

import dagger.android.AndroidInjection

import javax.inject.Inject
import javax.inject.Provider

import timber.log.Timber

/**
 * Acts as the presenter's view: the presenter is attached in onCreate after the intent extras have
 * been passed to it, and it drives the screen through setupViews and onPoiSelected.
 */
class ArrivingOptionActivity : BaseActivity(), ArrivingOptionPresenter.PresenterUI {

    /**
     * Holds the city, option and type set from the extras; getCity is read again later for paywall
     * binding, the more-about link and the map.
     */
    @Inject lateinit var presenter: ArrivingOptionPresenter

    /**
     * Drives the map fragment created in showPoiMap and takes the snapshot that replaces it.
     */
    @Inject lateinit var mapPresenter: MapboxMapPresenter

    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lets NarrativeHelper obtain CustomLinkOpener instances on demand while it binds description
     * text.
     */
    @Inject lateinit var customLinkOpenerProvider: Provider<CustomLinkOpener>

    /**
     * Null until onCreate fetches it; every observer below is registered on this instance.
     */
    private var viewModel: ContentStateViewModel? = null

    /**
     * Set only when a purchase flow is launched; until then, incoming purchase lists are not
     * handled.
     */
    private var purchaseSubscriptionModel: PurchaseSubscriptionModel? = null

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BaseActivity.onCreate builds the activity component the injector fills BaseActivity's fields with.
        AndroidInjection.inject(this)
        // The layout must exist before the presenter starts, because the view callbacks it may
        // trigger look up views by id.
        setContentView(R.layout.activity_arriving_option)
        readIntentExtras(savedInstanceState)
        presenter.attachView(this)
        // Passes true only on a fresh launch, so the presenter can tell a first start from a
        // recreation with saved state.
        presenter.start(savedInstanceState == null)
        if (viewModel == null) {
            // ViewModelProvider keeps the same ContentStateViewModel across configuration changes,
            // so a recreated activity re-attaches its observers to the retained instance;
            // observers tied to this lifecycle are removed when it is destroyed.
            viewModel = ViewModelProvider(this, viewModelFactory).get(ContentStateViewModel::class.java)
            viewModel?.navigationEvents()?.observe(this, createNavigationObserver())
            viewModel?.backPressedEvents()?.observe(this, createBackObserver())
            viewModel?.subscriptionLinkEvents()?.observe(this, createSubscriptionsLinkObserver())
            viewModel?.sponsorEvents()?.observe(this, createSponsorObserver())
            viewModel?.workEvents()?.observe(this, createWorkObserver())
            (application as GuidesApplication?)?.let { app ->
                val billingClientLifecycle = app.getBillingClientLifecycle()
                // Each billing response code is handed to PaywallBillingUtil together with this
                // activity and analyticsHelper.
                billingClientLifecycle.responseCodes.observe(this, Observer { responseCode ->
                    PaywallBillingUtil.handleBillingResponse(responseCode, this@ArrivingOptionActivity, analyticsHelper)
                })
                // Purchases are handled only after a model has been stored by a launched flow; a
                // recreated activity starts with null, so purchases that arrive before its next
                // flow are not passed on.
                billingClientLifecycle.purchases.observe(this, Observer { purchaseList ->
                    purchaseSubscriptionModel?.let { purchaseSubscriptionModel ->
                        PaywallBillingUtil.handlePurchases(this, purchaseList, viewModel, purchaseSubscriptionModel, analyticsHelper)
                    }
                })
            }
            viewModel?.purchaseSubscriptionEvents()?.observe(this, Observer { purchaseSubscriptionModel ->
                this.purchaseSubscriptionModel = purchaseSubscriptionModel
                PaywallBillingUtil.launchPurchaseFlow(this, purchaseSubscriptionModel)
            })
        }
        // This runs on every onCreate. A true value calls showContent, and a false one calls
        // setInvalid(true).
        observeContentValidity()
        // With no city, the paywall view is not bound.
        presenter.getCity()?.run {
            viewModel?.bindPaywall(findViewById<View>(R.id.arriving_option_activity_paywall), this.cityId, 0)
        }
    }

    /**
     * Called with the POI loaded from the option's POI ids; it reveals the more-about link, the
     * map and the report action.
     */
    override fun onPoiSelected(poi: PoiModel, city: CityModel, arrivingType: NarrativeModel?) {
        setupPoi(poi, city)
        setupReportIssue(arrivingType, city, poi)
    }

    override fun onDestroy() {
        // Presenter is notified before the superclass on pause and destroy, and after it on
        // resume.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // Content state is re-read each time the screen returns to the foreground.
        viewModel?.refreshContent()
    }

    // endregion

    private fun readIntentExtras(savedInstanceState: Bundle?) {
        // Extras are read from the launching intent on every creation, including recreation; a
        // missing extra reaches the setter as null.
        presenter.setCity(intent.getParcelableExtra<CityModel>("extra:city"))
        presenter.setArrivingOption(intent.getParcelableExtra<NarrativeModel>("extra:arriving_option"))
        presenter.setArrivingType(intent.getParcelableExtra<NarrativeModel>("extra:arriving_type"))
    }

    //region PresenterUI implementation

    override fun setupViews(city: CityModel?, arrivingType: NarrativeModel?, arrivingOption: NarrativeModel?) {
        setupToolbar(arrivingOption)
        setupScrollListener()
        // Runs only when the option, the city and both containers are present
        bindArrivingOption(arrivingOption, city, findViewById<FrameLayout>(R.id.arriving_frame_short_description), findViewById<LinearLayout>(R.id.arriving_ll_description), { arrivingOptionSafe, citySafe, frameShortDescription, llDescription ->
            run {
                findViewById<TextView>(R.id.arriving_tv_type)?.apply {
                    text = arrivingType?.name
                }
                findViewById<TextView>(R.id.arriving_tv_title)?.apply {
                    text = Html.fromHtml(arrivingOptionSafe.name)
                }
                // Runs only when subNarratives is an empty list, not null. If the collected list
                // is [A, B, C], the option takes A's description and keeps [B, C]; if nothing is
                // collected, the list stays empty.
                if (arrivingOptionSafe.subNarratives?.isEmpty() == true) {
                    var subNarratives: MutableList<NarrativeModel> = NarrativeHelper.collectSubNarratives(arrivingOptionSafe) as MutableList<NarrativeModel>
                    if (!subNarratives.isEmpty()) {
                        arrivingOptionSafe.narrativeDescription = subNarratives[0].narrativeDescription
                        subNarratives.removeAt(0)
                    }
                    arrivingOptionSafe.subNarratives = subNarratives
                }
                // Binding happens after the rewrite above, so a promoted description is the one
                // shown.
                NarrativeHelper.bindShortDescription(layoutInflater, customLinkOpenerProvider, arrivingOptionSafe, frameShortDescription, citySafe)
                NarrativeHelper.bindDescription(layoutInflater, customLinkOpenerProvider, arrivingOptionSafe, llDescription, citySafe)
                // The presenter resolves these ids and reports a POI back through onPoiSelected.
                presenter.loadPoi(NarrativeHelper.getPoiIds(arrivingOptionSafe))
            }
        })
    }

    //endregion

    // region custom methods

    private fun setupToolbar(arrivingOption: NarrativeModel?) {
        supportActionBar?.run {
            // The ActionBar title is cleared so that only tv_toolbar_title shows, whose alpha the
            // scroll listener fades.
            setTitle("")
        }
        findViewById<TextView>(R.id.tv_toolbar_title)?.text = Html.fromHtml(arrivingOption?.name)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.run {
            // Zero elevation leaves the visible shadow to city_list_toolbar_shadow, which is faded
            // together with the title.
            setElevation(Utils.dpToPx(this@ArrivingOptionActivity, 0f))
        }
        // The up arrow takes the same path as the system back button.
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
    }

    private fun setupPoi(poi: PoiModel, city: CityModel) {
        setupMoreAbout(poi)
        // The map is skipped when either coordinate is exactly 0.0.
        withLatLng(poi.latitude, poi.longitude) { latitude, longitude ->
            if (latitude != 0.0 && longitude != 0.0) {
                showPoiMap(poi, city)
            }
        }
    }

    private fun setupReportIssue(arrivingType: NarrativeModel?, city: CityModel, poi: PoiModel) {
        // With city "Lisbon" and type "By train" this gives "Lisbon, By train"; a null type is
        // interpolated as "null".
        val title = "${city.name}, ${arrivingType?.name}"
        // The type's narrative id may be null; the city and POI ids always come from non-null
        // models.
        val data = ReportInfoModel(city.cityId, arrivingType?.narrativeId, poi.poiId)
        findViewById<TextView>(R.id.arriving_tv_report_issue)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val reportIssueIntent = IntentModel.createReportIssueIntent(this@ArrivingOptionActivity, title, null, null, data)
                Navigator.startActivityWithAnimation(this@ArrivingOptionActivity, reportIssueIntent, "bottomEnterAnimation")
            }
        })
    }

    private fun setupScrollListener() {
        findViewById<ObservableScrollView>(R.id.arriving_sv)?.setScrollViewListener(object : ObservableScrollView.ScrollViewListener {

            // Toolbar title and shadow fade in while the scroll passes the in-page title. With
            // title top 400 and bottom 500: y 300 gives alpha 0, y 450 gives 0.5, and y 500 gives
            // 1.
            override fun onScrollChanged(scrollView: ObservableScrollView?, x: Int, y: Int, oldx: Int, oldy: Int) {
                supportActionBar?.let { actionBar ->
                    val triggerMin = if (findViewById<TextView>(R.id.arriving_tv_title) != null) {
                        findViewById<TextView>(R.id.arriving_tv_title)!!.top
                    } else {
                        // Without the title view both triggers sit one bar height above zero, so
                        // for any y of zero or more the fade branch is taken.
                        0 - actionBar.height
                    }
                    val triggerMax = if (findViewById<TextView>(R.id.arriving_tv_title) != null) {
                        findViewById<TextView>(R.id.arriving_tv_title)!!.bottom
                    } else {
                        0 - actionBar.height
                    }
                    if (triggerMin > y) {
                        findViewById<TextView>(R.id.tv_toolbar_title)?.alpha = 0f
                        findViewById<ImageView>(R.id.city_list_toolbar_shadow)?.alpha = 0f
                    } else {
                        val currentDistance = (y - triggerMin).toFloat()
                        val triggerDistance = (triggerMax - triggerMin).toFloat()
                        val alpha = currentDistance / triggerDistance
                        findViewById<TextView>(R.id.tv_toolbar_title)?.alpha = alpha
                        findViewById<ImageView>(R.id.city_list_toolbar_shadow)?.alpha = alpha
                    }
                }
            }
        })
    }

    private fun setupMoreAbout(poi: PoiModel) {
        // The container is shown only once a POI has been selected.
        findViewById<LinearLayout>(R.id.arriving_container_more_about)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.arriving_tv_more_about)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Passes false, so the presenter's click report is made only for map and snapshot
                // taps.
                launchCityIntent(presenter.getCity(), poi, false)
            }
        })
    }

    private fun createSponsorObserver(): Observer<SponsorDetailModel> {
        return Observer { model ->
            run {
                // Committing after onSaveInstanceState throws IllegalStateException, so sponsor
                // events are dropped while state is saved.
                if (!supportFragmentManager.isStateSaved) {
                    val sponsorDetailFragment = CollectionDetailFragment.newInstance(model)
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction?.add(R.id.sponsor_activity_fragment, sponsorDetailFragment, CollectionDetailFragment::class.java.simpleName)
                    // Because it is on the back stack, back removes the sponsor fragment.
                    transaction?.addToBackStack(null)
                    transaction?.commit()
                }
            }
        }
    }

    private fun createNavigationObserver(): Observer<Boolean> {
        return Observer { isUserLoggedIn ->
            if (isUserLoggedIn) {
                Navigator.openSignIn(this@ArrivingOptionActivity, ContentStateViewModel::class.java.simpleName)
            } else {
                val myDialog = DialogHelper.createNoConnectionDialog(this@ArrivingOptionActivity)
                myDialog.findViewById<TextView>(R.id.dialog_settings)?.setOnClickListener {
                    myDialog.dismiss()
                    val intent = Intent(android.provider.Settings.ACTION_SETTINGS)
                    startActivity(intent)
                }
                myDialog.show()
            }
        }
    }

    private fun createBackObserver(): Observer<Boolean> {
        return Observer {
            // A back event collapses the sheet when possible and only otherwise leaves the screen.
            if (viewModel?.canCollapseSheet() == true) viewModel?.collapseSheet() else {
                onBackPressed()
            }
        }
    }

    private fun createSubscriptionsLinkObserver(): Observer<Boolean> {
        return Observer {
            // The dialog's settings button opens the link_subscriptions string in a viewer.
            val myDialog = DialogHelper.createManageSubscriptionsDialog(this@ArrivingOptionActivity)
            myDialog.findViewById<TextView>(R.id.dialog_settings)?.setOnClickListener {
                myDialog.dismiss()
                val googleSubscriptionsLink = getString(R.string.link_subscriptions)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googleSubscriptionsLink)))
            }
            myDialog.show()
        }
    }

    private fun createWorkObserver(): Observer<Boolean> {
        return Observer {
            // Every work event registers a fresh observer on the unique work named after
            // ContentStateConvergeWorker; only the first WorkInfo is checked, and SUCCEEDED
            // refreshes content.
            WorkManager.getInstance(this)
                .getWorkInfosForUniqueWorkLiveData(ContentStateConvergeWorker::class.java.simpleName)
                .observe(this@ArrivingOptionActivity, Observer { workStatus ->
                    run {
                        if (!workStatus.isEmpty()) {
                            val status: WorkInfo = workStatus[0]
                            when (status.state) {
                                WorkInfo.State.SUCCEEDED -> {
                                    viewModel?.refreshContent()
                                }
                                else -> {
                                }
                            }
                        }
                    }
                })
        }
    }

    private fun launchCityIntent(city: CityModel?, poi: PoiModel?, isItemClick: Boolean) {
        // Map and snapshot taps report the click to the presenter before opening the city screen
        // with the POI.
        if (isItemClick) {
            presenter.onPoiClicked(poi)
        }
        val cityListIntent = IntentModel.createCityIntent(this, city, null, poi)
        Navigator.startActivityWithAnimation(this@ArrivingOptionActivity, cityListIntent, "bottomEnterAnimation")
    }

    private fun observeContentValidity() {
        viewModel?.validationEvents()?.observe(this, Observer<Boolean> { isContentValid ->
            if (isContentValid) {
                viewModel?.showContent()
            } else {
                viewModel?.setInvalid(true)
            }
        })

    }

    private fun showPoiMap(poi: PoiModel, city: CityModel) {
        // The frame takes 70% of the screen height: a 2000 px screen gives 1400 px.
        val mapFrameHeight = (LayoutUtil.getScreenHeight(this) * 0.7).toInt()
        findViewById<FrameLayout>(R.id.arriving_frame_mapbox)?.layoutParams?.also{
            it.height = mapFrameHeight
        }
        mapPresenter.setCity(presenter.getCity())
        val mapboxMapFragment = MapboxMapFragment.newInstance(presenter.getCity())
        mapboxMapFragment.arguments = Bundle().apply {
            putInt("updatedWithLiveData", 0)
        }
        // The presenter is attached before the map is ready so that the snapshot can later be
        // taken through it.
        mapPresenter.attachView(mapboxMapFragment)
        mapboxMapFragment.doOnMapReady {
            run {
                it.setPoi(poi)
                it.setMarkers(null)
                it.setOnLPMapClickListener(object : MapboxMapFragment.OnLPMapClickListener {
                    override fun onMapClick(mapboxMap: MapboxMap, point: LatLng) {
                        // A tap on the live map opens the city screen and reports the click.
                        launchCityIntent(city, poi, true)
                    }
                })
                it.setOnDidFinishRenderingMapListener(object : MapView.OnDidFinishRenderingMapListener {
                    override fun onDidFinishRenderingMap(fullyRendered: Boolean) {
                        // Replaces the live map with a static snapshot to free memory
                        mapPresenter.takeSnapshot(object : MapboxMap.SnapshotReadyCallback {
                            override fun onSnapshotReady(bitmap: Bitmap) {
                                val imgMap = findViewById<ImageView>(R.id.iv_map_view)
                                val mapboxFrame = findViewById<FrameLayout>(R.id.arriving_frame_mapbox)
                                val imgSnapshotFrame = findViewById<FrameLayout>(R.id.arriving_frame_snapshot)
                                imgMap?.setImageBitmap(bitmap)
                                imgSnapshotFrame?.visibility = View.VISIBLE
                                mapboxFrame?.visibility = View.GONE
                                // The snapshot stays tappable with the same behaviour as the live
                                // map.
                                imgMap?.setOnClickListener {
                                    launchCityIntent(city, poi, true)
                                }
                                // The fragment is found by container id; commitAllowingStateLoss
                                // is used because the callback can arrive after state has been
                                // saved.
                                supportFragmentManager.findFragmentById(R.id.arriving_frame_mapbox)?.apply {
                                    Timber.d("Remove fragment releasing memory!")
                                    supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                                }
                            }
                        })
                    }
                })
            }
        }
        // Replace swaps out any earlier map fragment in the frame when another POI is selected.
        supportFragmentManager.beginTransaction().replace(R.id.arriving_frame_mapbox, mapboxMapFragment, MapboxMapFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    // endregion

}
