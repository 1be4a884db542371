/*
 * Shows one getting-around option for a city: the city, option and action list are read from
 * intent extras into the presenter, and the content comes back through the showContent callback,
 * which fills the title, descriptions, action buttons and report-issue link. Alongside, the
 * activity subscribes to ContentStateViewModel events for sign-in or no-connection, back presses,
 * subscription management, sponsor detail and background work. It also subscribes to the
 * application's billing lifecycle for the paywall. A purchase request from the view model is
 * stored in purchaseSubscriptionModel, and later purchase updates are handled against it.
 * Lifecycle callbacks are forwarded to the presenter, and each resume asks the view model to
 * refresh content.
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
import com.taltator.guides.ui.presenter.GettingAroundOptionPresenter
import com.taltator.guides.ui.utils.Utils
import com.taltator.guides.ui.view.CustomLinkOpener
import com.taltator.guides.ui.view.ObservableScrollView
import com.taltator.guides.ui.viewmodel.ContentStateViewModel
import com.taltator.guides.utilities.PaywallBillingUtil
import com.taltator.guides.utilities.com.taltator.guides.utilities.kotlinhelpers.bindDescriptionLayouts
import com.taltator.guidesdatasource.cities.domain.model.CityModel
import com.taltator.guidesdatasource.contentstate.domain.model.PurchaseSubscriptionModel
import com.taltator.guidesdatasource.narrative.domain.model.NarrativeModel

import dagger.android.AndroidInjection

import javax.inject.Inject
import javax.inject.Provider

import timber.log.Timber

class GettingAroundOptionActivity : BaseActivity(), GettingAroundOptionPresenter.PresenterUI {

    /**
     * Filled by AndroidInjection in onCreate, so it cannot be touched before that call.
     */
    @Inject
    lateinit var presenter: GettingAroundOptionPresenter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var customLinkOpenerProvider: Provider<CustomLinkOpener>

    /**
     * Created once in onCreate through the injected factory; every use is null-safe, so calls made
     * while it is null do nothing.
     */
    var contentStateViewModel: ContentStateViewModel? = null

    /**
     * Set when the view model asks for a purchase; while it is null, billing purchase updates are
     * ignored by this screen.
     */
    private var purchaseSubscriptionModel: PurchaseSubscriptionModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BaseActivity.onCreate builds the activity component the injector fills BaseActivity's fields with.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_getting_around_option)
        // The presenter's city, option and actions must be set from the extras before start
        // runs.
        readIntentExtras(savedInstanceState)
        presenter.attachView(this)
        // Passes true only on a fresh launch, not when the activity is recreated from saved state.
        presenter.start(savedInstanceState == null)
        // All observers below use this activity as lifecycle owner, so they stop receiving events
        // once it is destroyed.
        if (contentStateViewModel == null) {
            contentStateViewModel = ViewModelProvider(this, viewModelFactory).get(ContentStateViewModel::class.java)
            contentStateViewModel?.navigationEvents()?.observe(this, createSettingsObserver())
            contentStateViewModel?.backPressedEvents()?.observe(this, createBackObserver())
            contentStateViewModel?.subscriptionLinkEvents()?.observe(this, createSubscriptionsDialogObserver())
            contentStateViewModel?.sponsorEvents()?.observe(this, createSponsorDetailObserver())
            contentStateViewModel?.workEvents()?.observe(this, createWorkObserver())
            (application as GuidesApplication?)?.let { guidesApplication ->
                guidesApplication.billingClientLifecycle.let { billingLifecycle ->
                    billingLifecycle.responseCodes.observe(this, Observer { responseCode ->
                        PaywallBillingUtil.handleBillingResponse(responseCode, this, analyticsHelper)
                    })
                    // Purchases are only forwarded when this screen started a purchase flow,
                    // because handlePurchases needs the stored subscription model.
                    billingLifecycle.purchases.observe(this, Observer { purchases ->
                        purchaseSubscriptionModel?.let {
                            PaywallBillingUtil.handlePurchases(this, purchases, contentStateViewModel, it, analyticsHelper)
                        }
                    })
                }
            }
            // The model is stored before launching the flow so the purchases observer above can
            // find it when the billing result arrives.
            contentStateViewModel?.purchaseSubscriptionEvents()?.observe(this, Observer {
                purchaseSubscriptionModel = it
                PaywallBillingUtil.launchPurchaseFlow(this, it)
            })
        }

        // Must follow view model creation, because it observes the view model's validation events.
        observeContentValidity()

        // The paywall is bound only when a city extra was supplied.
        presenter.city?.let {
            contentStateViewModel?.bindPaywall(
                findViewById(R.id.getting_around_activity_paywall),
                it.cityId, 0)
        }
    }

    private fun observeContentValidity() {
        // A true event reveals the content, and a false one marks the content state invalid.
        contentStateViewModel?.validationEvents()?.observe(this, Observer { isLoaded ->
            if (isLoaded) {
                contentStateViewModel?.showContent()
            } else {
                contentStateViewModel?.setInvalid(true)
            }
        })
    }

    private fun readIntentExtras(savedInstanceState: Bundle?) {
        // A missing extra leaves the presenter field null, since these getters return null for
        // absent keys.
        presenter.city = intent.getParcelableExtra("extra:city")
        presenter.gettingAroundOption = intent.getParcelableExtra("extra:getting_around_option")
        presenter.gettingAroundActions = intent.getStringArrayListExtra("extra:getting_around_actions")
    }

    override fun showContent(city: CityModel?, option: NarrativeModel?, actions: ArrayList<String>?) {
        setupToolbar(option)
        setupScrollToolbarFade()
        findViewById<TextView>(R.id.getting_around_tv_title)?.let {
            it.text = Utils.fromHtml(option?.name, findViewById<TextView>(R.id.getting_around_tv_title)?.context)
        }
        // The lambda's city and option parameters are used as non-null values, which
        // setupReportIssue requires.
        bindDescriptionLayouts(city, option, findViewById<LinearLayout>(R.id.getting_around_ll_short_description),
            findViewById<LinearLayout>(R.id.getting_around_ll_description)) { _city, getting_around_option, getting_around_ll_short_description, getting_around_ll_description ->
            if (!getting_around_option.narrativeDescription.isNullOrEmpty()) {
                getting_around_ll_short_description.visibility = View.VISIBLE
                findViewById<View>(R.id.description_content)?.visibility = View.VISIBLE
                NarrativeHelper.bindShortDescription(layoutInflater, customLinkOpenerProvider, getting_around_option, getting_around_ll_short_description,
                    _city)
            }
            // The full description is bound whether or not a short description exists.
            NarrativeHelper.bindDescription(layoutInflater, customLinkOpenerProvider, getting_around_option, getting_around_ll_description,
                _city)
            // With a null action list the actions container is never shown.
            actions?.let { showGettingAroundActions(it) }
            setupReportIssue(getting_around_option, _city)
        }
    }

    private fun setupToolbar(option: NarrativeModel?) {
        // The action bar's own title is cleared so only the custom toolbar TextView shows the
        // option name, rendered from HTML.
        supportActionBar?.setTitle("")
        findViewById<TextView>(R.id.tv_toolbar_title)?.text =
            Utils.fromHtml(option?.name, findViewById<TextView>(R.id.tv_toolbar_title)?.context)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setElevation(Utils.dpToPx(this, 0f))
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupScrollToolbarFade() {
        findViewById<ObservableScrollView>(R.id.getting_around_sv)?.setScrollViewListener(object :
            ObservableScrollView.ScrollViewListener {

            // Fades the toolbar title and shadow as the page title scrolls under the bar. For
            // example, with the title's top at 200, its bottom at 260 and y 230, alpha is (230 -
            // 200) / (260 - 200) = 0.5. Scrolling above the title's top keeps both fully
            // transparent.
            override fun onScrollChanged(scrollView: ObservableScrollView?, x: Int, y: Int, oldX: Int, oldY: Int) {
                supportActionBar?.let { actionBar ->
                    val topBarHeight =
                        findViewById<TextView>(R.id.getting_around_tv_title)?.top ?: 0 - actionBar.height
                    val bottomBarHeight =
                        findViewById<TextView>(R.id.getting_around_tv_title)?.bottom ?: 0 - actionBar.height
                    if (topBarHeight > y) {
                        findViewById<TextView>(R.id.tv_toolbar_title)?.alpha = 0f
                        findViewById<ImageView>(R.id.city_list_toolbar_shadow)?.alpha = 0f
                    } else {
                        val alpha: Float = (y - topBarHeight).toFloat() / (bottomBarHeight - topBarHeight)
                        findViewById<TextView>(R.id.tv_toolbar_title)?.alpha = alpha
                        findViewById<ImageView>(R.id.city_list_toolbar_shadow)?.alpha = alpha
                    }
                }
            }
        })

    }

    private fun showGettingAroundActions(actions: ArrayList<String>) {
        // The container is revealed for any non-empty list, even if none of its entries is mapped
        // to a button.
        if (actions.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.getting_around_container_actions)?.visibility =
                    View.VISIBLE
        }
        actions.forEach {
            // Only "car-rental" has a button; any other action is logged and skipped, and a
            // repeated "car-rental" sets the same button up again.
            when (it) {
                "car-rental" -> {
                    showRentCarOption()
                }
                else -> {
                    Timber.d("Action not mapped yet: %s", it)
                }
            }
        }
    }

    private fun setupReportIssue(getting_around_option: NarrativeModel, city: CityModel) {

        // The report title reads like "City, Option" and is built once, then captured by the click
        // listener.
        val title = StringBuilder()
            .append(city.name)
            .append(", ")
            .append(getting_around_option.name)
        // The third ReportInfoModel argument is left null here.
        val reportInfo = ReportInfoModel(city.cityId, getting_around_option.narrativeId, null)

        //set listener
        findViewById<TextView>(R.id.getting_around_tv_report_issue)?.setOnClickListener {
            val intent = IntentModel.createReportIssueIntent(
                this, title.toString(), null, null, reportInfo
            )
            Navigator.startActivityWithAnimation(this, intent, "bottomEnterAnimation")
        }
    }

    /**
     * The presenter is paused before the framework pause, and resumed after the framework resume.
     */
    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // Content is refreshed on every resume, including the first one after onCreate.
        contentStateViewModel?.refreshContent()
    }

    /**
     * Reveals the rent-car button; a click notifies the presenter first and then opens the
     * car-rental page.
     */
    fun showRentCarOption() {
        findViewById<TextView>(R.id.getting_around_tv_action_rent_car)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.getting_around_tv_action_rent_car)?.setOnClickListener {
            presenter.onRentCarClicked()
            Navigator.openUrl(this, "https://www.guides.example/car-rental")
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun createSettingsObserver(): Observer<Boolean> {
        // True leads to sign-in, passing the view model's simple class name. False shows a
        // no-connection dialog whose settings button closes it and opens the system settings
        // screen.
        return Observer { settings ->
            if (settings) {
                Navigator.openSignIn(this@GettingAroundOptionActivity, ContentStateViewModel::class.java.simpleName)
            } else {
                val dialog = DialogHelper.createNoConnectionDialog(this@GettingAroundOptionActivity)
                val btnOk = dialog.findViewById<TextView>(R.id.dialog_settings)
                btnOk?.setOnClickListener {
                    dialog.dismiss()
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    startActivity(intent)
                }
                dialog.show()
            }
        }
    }

    private fun createBackObserver(): Observer<Boolean> {
        return Observer {
            // A back event first collapses the view model's sheet if it can, and only otherwise
            // performs a normal back press.
            if (contentStateViewModel?.canCollapseSheet() == true) {
                contentStateViewModel?.collapseSheet()
            } else {
                onBackPressed()
            }
        }
    }

    private fun createSponsorDetailObserver(): Observer<SponsorDetailModel> {
        return Observer {
            // Committing a transaction after state is saved throws IllegalStateException, so
            // sponsor events that arrive then are dropped.
            if (!supportFragmentManager.isStateSaved) {
                val sponsorDetailFragment = CollectionDetailFragment.newInstance(it)
                val transaction = supportFragmentManager.beginTransaction()
                transaction?.add(
                    R.id.sponsor_fragment_landing_page,
                    sponsorDetailFragment, CollectionDetailFragment::class.java.simpleName
                )
                // Adding to the back stack lets a back press remove the sponsor detail fragment.
                transaction?.addToBackStack(null)
                transaction?.commit()
            }
        }
    }

    private fun createSubscriptionsDialogObserver(): Observer<Boolean> {
        // Shows the manage-subscriptions dialog; its button closes the dialog and opens the
        // subscriptions link through an ACTION_VIEW intent.
        return Observer {
            val dialog = DialogHelper.createManageSubscriptionsDialog(this@GettingAroundOptionActivity)
            val btnOk = dialog.findViewById<TextView>(R.id.dialog_settings)
            btnOk?.setOnClickListener {
                dialog.dismiss()
                val url = getString(R.string.link_subscriptions)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
            dialog.show()
        }
    }

    private fun createWorkObserver(): Observer<Boolean> {
        // Each work event attaches another observer to the unique work registered under the
        // worker's simple class name.
        return Observer {
            WorkManager.getInstance(this@GettingAroundOptionActivity)
                .getWorkInfosForUniqueWorkLiveData(ContentStateConvergeWorker::class.java.simpleName).observe(
                    this@GettingAroundOptionActivity,
                    Observer { workInfos ->
                        if (workInfos.isNotEmpty()) {
                            // Only the first WorkInfo is checked, and content refreshes only once
                            // that work has SUCCEEDED.
                            val workInfo = workInfos[0]
                            if (workInfo.state === WorkInfo.State.SUCCEEDED) {
                                contentStateViewModel?.refreshContent()
                            }
                        }
                    }
                )

        }
    }
}
