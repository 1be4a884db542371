/*
 * Sells the phrasebook of one language, or of all languages, through the application's shared
 * LPBillingProcessor. onCreate injects the dependencies, reads the phrase and the language, and
 * takes the processor; onViewCreated fills the texts, wires the three buttons and loads the price
 * off the main thread. A buy button registers this dialog as the processor's success and error
 * listener and starts the purchase; the result comes back through onSuccess or onError, and
 * onDestroy clears both listeners. onDestroyView nulls the view references, so the price and error
 * callbacks check them first.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.anjlab.android.iab.v3.Constants;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.taltator.guides.R;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.LPBillingProcessor;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;
import com.taltator.guides.data.model.Language.Phrase;
import com.taltator.guides.ui.activity.BaseActivity;

import java.util.Locale;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Offers the phrasebook of a language (or all of them) for sale when a phrase that is not free is
 * tapped. The purchase goes through the store (the app's billing processor); the activity hands
 * the store's answer on to it.
 */
public class PurchasePhrasebookFragment extends DialogFragment
        implements LPBillingProcessor.OnPurchaseSuccessListener, LPBillingProcessor.OnPurchaseErrorListener {

    @Inject SharedPrefsCache sharedPrefsCache;
    @Inject SupportedPhrasebookCache supportedPhrasebookCache;
    @Inject AnalyticsHelper analyticsHelper;

    private Phrase phrase;
    private String language;
    /**
     * Taken from the application, not created here; purchase sets this dialog as its listeners,
     * and onDestroy removes them.
     */
    private LPBillingProcessor billingProcessor;

    /**
     * Null outside the view's lifetime (see onDestroyView); any code that may run after that must
     * check them.
     */
    private TextView priceView;
    private TextView statusView;

    public static PurchasePhrasebookFragment newInstance(Phrase phrase, String language) {
        PurchasePhrasebookFragment fragment = new PurchasePhrasebookFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra:phrase", phrase);
        args.putString("extra:language", language);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);
        phrase = getArguments().getParcelable("extra:phrase");
        language = getArguments().getString("extra:language");
        billingProcessor = GuidesApplication.getInstance().getLPBillingProcessor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dialog_purchase_phrasebook, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // English name of the language code, for example "de" gives "German"; for a code with no
        // known name, Locale returns the code itself.
        String languageName = new Locale(language).getDisplayLanguage(Locale.ENGLISH);
        ((TextView) view.findViewById(R.id.tv_purchase_phrase)).setText(phrase.getSourceStringRepresentation());
        ((TextView) view.findViewById(R.id.tv_purchase_title)).setText(getString(R.string.phrasebook_purchase_title, languageName));
        TextView buyLanguage = (TextView) view.findViewById(R.id.btn_purchase_language);
        buyLanguage.setText(getString(R.string.phrasebook_purchase_language, languageName));
        priceView = (TextView) view.findViewById(R.id.tv_purchase_price);
        statusView = (TextView) view.findViewById(R.id.tv_purchase_status);

        buyLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id for this dialog's own language.
                purchase(billingProcessor.getSku(language));
            }
        });
        view.findViewById(R.id.btn_purchase_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key "all" selects the product for every phrasebook; onSuccess compares
                // against the same id to tell the two purchases apart.
                purchase(billingProcessor.getSku("all"));
            }
        });
        view.findViewById(R.id.btn_purchase_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracked the same way as a cancel that the store reports through onError.
                analyticsHelper.trackPhrasebookPurchaseCancel();
                dismiss();
            }
        });
        // Runs on every view creation, so a recreated dialog loads the price again.
        showPrice();
    }

    /**
     * The language's price as the store lists it; left out while the store has given none.
     */
    private void showPrice() {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Runs on an io thread through subscribeOn, so loadPrices stays off the main
                // thread.
                billingProcessor.loadPrices(supportedPhrasebookCache);
                // True only with a positive price and a non-null currency; a price of 0 or a null
                // currency leaves the price hidden.
                return billingProcessor.getPrice() > 0 && billingProcessor.getCurrency() != null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean known) {
                // The result arrives on the main thread, possibly after the view is gone;
                // priceView is then null and the price is dropped.
                if (known && priceView != null) {
                    // Locale.US keeps the decimal mark a dot, so currency "EUR" and price 3.5 give
                    // "EUR 3.50".
                    priceView.setText(String.format(Locale.US, "%s %.2f", billingProcessor.getCurrency(), billingProcessor.getPrice()));
                    priceView.setVisibility(View.VISIBLE);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure in loadPrices is only logged, and the price stays hidden.
                Timber.w("Phrasebook price not loaded: %s", throwable.toString());
            }
        });
    }

    /**
     * Starts the store's purchase flow; where there is no store it does not start and says so.
     */
    private void purchase(String sku) {
        // The listeners are set before the purchase starts, so the store's answer reaches this
        // dialog.
        billingProcessor.setSuccessListener(this);
        billingProcessor.setErrorListener(this);
        // On false the dialog stays open and shows the unavailable notice; statusView is read
        // without a null check because only button clicks call this, and the view exists while a
        // click can happen.
        if (!billingProcessor.getBillingProcessor().purchase(getActivity(), sku)) {
            statusView.setText(R.string.phrasebook_purchase_unavailable);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(String productId, TransactionDetails details) {
        // Any product id other than the "all" one counts as a purchase of this dialog's language.
        if (billingProcessor.getSku("all").equals(productId)) {
            analyticsHelper.trackAllPhrasebooksPurchased();
        } else {
            analyticsHelper.trackPhrasebookPurchased(language);
        }
        // Allows state loss because the answer can arrive after the activity has saved its state,
        // when a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(int errorCode) {
        // A user cancel is only tracked; any other code shows the failure notice, provided the
        // view still exists.
        if (errorCode == Constants.BILLING_RESPONSE_RESULT_USER_CANCELED) {
            analyticsHelper.trackPhrasebookPurchaseCancel();
        } else if (statusView != null) {
            statusView.setText(R.string.phrasebook_purchase_failed);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        priceView = null;
        statusView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unhooks this dialog from the shared processor, so the processor does not keep a
        // destroyed fragment as its listener.
        billingProcessor.setSuccessListener(null);
        billingProcessor.setErrorListener(null);
        super.onDestroy();
    }
}
