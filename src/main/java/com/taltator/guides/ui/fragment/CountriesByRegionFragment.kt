/*
 * Shows the countries of one continent as a vertical list, next to a column of initial letters
 * that scrolls the list to the first matching country. Once the view exists it reads the continent
 * from the arguments into the view model, builds both adapters, subscribes to the view model's
 * change signal and only then asks it to load. Every change rebuilds both lists from the view
 * model's countries. Tapping a country swaps its city list into the shared container on the back
 * stack. Adapters live only as long as the view.
 */
package com.taltator.guides.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltator.guides.R
import com.taltator.guides.common.util.AnalyticsHelper
import com.taltator.guides.di.viewmodel.ViewModelFactory
import com.taltator.guides.ui.adapter.AlphabetAdapter
import com.taltator.guides.ui.adapter.CountryCityAdapter
import com.taltator.guides.ui.viewmodel.CountryCityRegionViewModel
import com.taltator.guidesdatasource.cities.domain.model.ContinentModel
import com.taltator.guidesdatasource.cities.domain.model.CountryModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CountriesByRegionFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_countries_by_region

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var countryRegionViewModel: CountryCityRegionViewModel

    private var userIsSubscribed: Boolean = false
    private var countryCityAdapter: CountryCityAdapter? = null
    private var alphabetAdapter: AlphabetAdapter? = null

    override fun onAttach(context: Context) {
        // The fields below and BaseFragment's are set before anything of the fragment runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.trackScreenView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Acts only when state is being restored, and runs against the injected view model, before
        // the next line replaces the field with the factory-provided instance.
        restoreContinent(savedInstanceState)

        countryRegionViewModel = ViewModelProvider(this, viewModelFactory)[CountryCityRegionViewModel::class.java]

        arguments?.let {
            // The cast throws if the continent extra is absent, so the arguments should come from
            // newInstance; the subscription flag defaults to false.
            val continentModel =
                it.getParcelable<ContinentModel>("extra:continent") as ContinentModel
            countryRegionViewModel.setContinent(continentModel)
            userIsSubscribed = it.getBoolean("extra:user_is_subscribed", false)

            AnalyticsHelper.setContinentName(countryRegionViewModel.getContinent()?.continentName)
        }

        // Adapters are built before observing and loading; the observer reaches them through
        // null-safe calls, so a result arriving earlier would update nothing.
        setupViews()

        observeCountries()
        countryRegionViewModel.loadCountries()
    }

    private fun restoreContinent(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val continentModel =
                arguments?.getParcelable<ContinentModel>("extra:continent") as ContinentModel
            countryRegionViewModel.setContinent(continentModel)
        }
    }

    private fun setupViews() {
        requireView().apply {
            val toolbar = findViewById<Toolbar>(R.id.countries_region_toolbar)!!
            // The back arrow pops the top back-stack entry, returning to the screen that added
            // this fragment.
            toolbar.setNavigationOnClickListener { fragmentManager?.popBackStack() }

            val toolbarTitle = findViewById<TextView>(R.id.countries_region_title)!!
            // The title is country_region_title formatted with the continent name; a missing
            // continent passes null into the format.
            toolbarTitle.text =
                getString(
                    R.string.country_region_title,
                    countryRegionViewModel.getContinent()?.continentName
                )
        }

        val regionLinearLayoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }

        countryCityAdapter = CountryCityAdapter()
            .apply {
                setItemClickListener(createCountryClickListener())
            }

        requireView().findViewById<RecyclerView>(R.id.countries_region_recycler_view)?.apply {
            layoutManager = regionLinearLayoutManager
            adapter = countryCityAdapter
        }

        val initialsLinearLayoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }

        requireView().findViewById<RecyclerView>(R.id.countries_initials_recycler_view)!!.apply {
            layoutManager = initialsLinearLayoutManager
            alphabetAdapter = AlphabetAdapter(object : AlphabetAdapter.ItemClickListener {
                override fun onLetterClick(initial: String) {
                    // The match uses the adapter's list but is then located in the view model's
                    // list. For example, with countries [Austria, Belgium, Brazil], tapping "B"
                    // finds Belgium at index 1, and offset 0 puts it at the top; the fallback 0
                    // applies only when the view model holds no list.
                    val countryModel = countryCityAdapter?.getCountries()
                        ?.find { country -> country.countryName.startsWith(initial) }

                    // Scroll the country list to the first country starting with the letter
                    val index = countryRegionViewModel.countries?.indexOf(countryModel) ?: 0
                    regionLinearLayoutManager.scrollToPositionWithOffset(index, 0)
                }
            })
            adapter = alphabetAdapter
        }
    }

    private fun createCountryClickListener(): CountryCityAdapter.ItemClickListener {
        return object : CountryCityAdapter.ItemClickListener {
            override fun onItemClick(country: CountryModel?) {

                AnalyticsHelper.setCountryName(country?.countryName)

                // Replaces this fragment in frame_container with the tapped country's cities,
                // tagged with the class's simple name. Adding it to the back stack lets back
                // return here.
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(
                        R.id.frame_container,
                        CitiesByCountryFragment.newInstance(country, userIsSubscribed),
                        CitiesByCountryFragment::class.java.simpleName
                    )
                    ?.addToBackStack(null)
                    ?.commit()
            }
        }
    }

    private fun observeCountries() {
        countryRegionViewModel.countriesChanged.observe(
            viewLifecycleOwner,
            createCountriesObserver()
        )
    }

    private fun createCountriesObserver(): Observer<Boolean> {
        return Observer {
            // The Boolean value is ignored, and every emission rebuilds from the current
            // countries. Letters are uppercased first characters, de-duplicated in first-seen
            // order, so [Chile, Canada, Brazil] gives [C, B]; an empty country name would throw at
            // index 0.
            alphabetAdapter?.setLetters(
                countryRegionViewModel.countries
                    ?.map { model ->
                        model.countryName[0].uppercaseChar()
                    }
                    ?.toSet()
                    ?.toList()
            )
            // Both adapters get a full refresh, since their whole contents are replaced.
            alphabetAdapter?.notifyDataSetChanged()

            countryCityAdapter?.setCountries(countryRegionViewModel.countries)
            countryCityAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapters lets the old view's lists go; the observer is tied to the view
        // lifecycle, so it stops with them.
        countryCityAdapter = null
        alphabetAdapter = null
    }

    companion object {
        fun newInstance(
            continentModel: ContinentModel,
            userIsSubscribed: Boolean
        ): CountriesByRegionFragment {
            // These keys must match the ones read in onViewCreated and restoreContinent.
            return CountriesByRegionFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("extra:continent", continentModel)
                bundle.putBoolean("extra:user_is_subscribed", userIsSubscribed)

                arguments = bundle
            }
        }
    }
}
