/*
 * Wraps the anjlab BillingProcessor for per-language phrasebook purchases. The constructor unmasks
 * the license key and registers this object as the billing handler, so the library's callbacks
 * arrive at onBillingInitialized, onProductPurchased and onBillingError. Price loading, purchase
 * checks and consumption all build product ids with toSkuId, and each also looks at the single
 * all-languages product. isPurchased answers false until onBillingInitialized has set initialized
 * and requested owned purchases. Purchase outcomes are forwarded to the optional success and error
 * listeners set by the caller.
 */
package com.taltator.guides.common.util;

import android.content.Context;
import android.util.Base64;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;

import timber.log.Timber;

public class LPBillingProcessor implements BillingProcessor.IBillingHandler {
  // Base64-encoded key, XOR-masked with keyPrefix + keySuffix
  /*package*/ static String encodedKey = "";
  /**
   * Static, so once loadPrices has run, later calls do nothing for any instance in the process.
   */
  private static boolean pricesLoaded = false;
  /**
   * Concatenated as keyPrefix + keySuffix, these form the XOR pattern the constructor passes to
   * decodeKey.
   */
  private String keyPrefix = "";
  private String keySuffix = "";
  private String currency;
  /**
   * totalPrice accumulates the single-language prices found by loadPrices; allPrice holds the
   * all-languages product price.
   */
  private double totalPrice = 0, allPrice;
  // sum of the single-language prices as a percentage of the all-languages price
  private int percentPaid = 0;
  /**
   * Overwritten on each found product, so it ends up holding the price of the last listed language
   * that has store details.
   */
  private float price = 0;
  private OnPurchaseSuccessListener successListener;
  private OnPurchaseErrorListener errorListener;
  BillingProcessor billingProcessor;
  /**
   * Set only in onBillingInitialized; until then isPurchased returns false without asking the
   * library.
   */
  boolean initialized = false;

  public interface OnPurchaseErrorListener {
    void onError(int errorCode);
  }

  public interface OnPurchaseSuccessListener {
    void onSuccess(String productId, TransactionDetails details);
  }

  public void setSuccessListener(OnPurchaseSuccessListener successListener) {
    this.successListener = successListener;
  }

  public void setErrorListener(OnPurchaseErrorListener errorListener) {
    this.errorListener = errorListener;
  }

  public LPBillingProcessor(Context context) {
    // The key is unmasked before the library is built because the BillingProcessor receives it as
    // its license key; the merchant id is passed as null.
    String decodedKey = decodeKey(encodedKey, keyPrefix + keySuffix);
    billingProcessor = new BillingProcessor(context, decodedKey, null, this);
  }

  /**
   * Decodes a Base64 encoded string and XORs its bytes with the given key pattern.
   * The last byte of the pattern is not used.
   */
  public static String decodeKey(String encodedKey, String keyPattern) {
    byte[] tmpValue = Base64.decode(encodedKey, 0);
    int tmpValueLength = tmpValue.length;
    byte[] patternArr = keyPattern.getBytes();

    // Only the first length-1 pattern bytes are cycled. With a 4-byte pattern, byte i uses
    // pattern[i % 3], so byte 5 uses pattern[2]. The pattern needs at least two bytes; with one
    // byte the modulus is zero and an ArithmeticException is thrown.
    int patternArrLength = patternArr.length - 1;

    byte[] decodedKey = new byte[tmpValueLength];

    for (int i = 0; i < tmpValueLength; i++) {
      decodedKey[i] = (byte) (tmpValue[i] ^ (patternArr[i % patternArrLength]));
    }
    // The bytes are turned into a String using the platform default charset.
    String decodedString = new String(decodedKey);

    return decodedString;
  }

  public BillingProcessor getBillingProcessor() {
    return billingProcessor;
  }

  /**
   * Called when requested billing service is initialized and ready for use
   */
  @Override
  public void onBillingInitialized() {
    Timber.d("onBillingInitialized");
    initialized = true;
    // Requesting owned purchases right after initialization lets the transaction lookups in
    // isPurchased and consumePurchases reflect what the store reports.
    billingProcessor.loadOwnedPurchasesFromGoogle();
  }

  public float getPrice() {
    return price;
  }

  public String getCurrency() {
    return currency;
  }

  public double getAllPrice() {
    return allPrice;
  }

  /**
   * Synchronized together with the static flag, so concurrent callers cannot add the same prices
   * to totalPrice twice.
   */
  public synchronized void loadPrices(SupportedPhrasebookCache supportedPhrasebookCache) {
    if (!pricesLoaded) {
      for (String language : supportedPhrasebookCache.getSupportedLanguages()) {
        String sku = "com.taltator.guides.language." + toSkuId(language);
        SkuDetails availableProduct = billingProcessor.getPurchaseListingDetails(sku);
        if (availableProduct != null) {
          // Currency is overwritten in the same way as price, while totalPrice keeps the sum over
          // all languages found.
          price = (float) availableProduct.priceValue.floatValue();
          totalPrice += price;
          currency = availableProduct.currency;
        }
      }
      String skuAll = "com.taltator.guides.language.all";
      SkuDetails skuDetails = billingProcessor.getPurchaseListingDetails(skuAll);
      if (skuAll != null) {
        if (skuDetails != null) {
          allPrice = skuDetails.priceValue;
          if (allPrice > 0) {
            // The allPrice > 0 guard avoids dividing by zero. Example: three languages at 2.99
            // give 8.97; with an all price of 9.99, 100 * 8.97 / 9.99 = 89.79, truncated to 89.
            percentPaid = (int) (100 * totalPrice / allPrice);
          }
        }
      }

      pricesLoaded = true;
    }

  }

  /**
   * Consumes every owned per-language product and the all-languages product, which ends their
   * ownership so the store lets them be bought again.
   */
  public void consumePurchases(SupportedPhrasebookCache supportedPhrasebookCache) {
    for (String language : supportedPhrasebookCache.getSupportedLanguages()) {
      String sku = "com.taltator.guides.language." + toSkuId(language);
      TransactionDetails transactionDetails = billingProcessor.getPurchaseTransactionDetails(sku);
      if (transactionDetails != null) {
        Timber.i("Transaction detail %s %s", sku, transactionDetails.toString());
        billingProcessor.consumePurchase(sku);
      }
    }

    String skuAll = "com.taltator.guides.language.all";
    if (skuAll != null) {
      TransactionDetails transactionDetails = billingProcessor.getPurchaseTransactionDetails(skuAll);
      if (transactionDetails != null) {
        Timber.i("", skuAll, transactionDetails.toString());
        billingProcessor.consumePurchase(skuAll);
      }
    }
  }

  @Override
  public void onProductPurchased(String productId, TransactionDetails details) {
    Timber.d("onProductPurchased details %s", details.toString());
    if (successListener != null) {
      successListener.onSuccess(productId, details);
    }
  }

  @Override
  public void onBillingError(int errorCode, Throwable error) {
    Timber.d("onBillingError errorCode %d ", errorCode);
    if (error != null) {
      Timber.d("onBillingError errorCode %s ", error.toString());
    }
    if (errorListener != null) {
      errorListener.onError(errorCode);
    }
  }

  @Override
  public void onPurchaseHistoryRestored() {
    Timber.d("onPurchaseHistoryRestored");
  }

  //this will check if a given language is purchased
  public boolean isPurchased(String language) {
    if (billingProcessor != null && initialized) {
      boolean purchaseStatus = false;

      // Example: "pt-BR" becomes "pt_br", which gives the product id
      // "com.taltator.guides.language.pt_br".
      language = toSkuId(language);

      String sku = "com.taltator.guides.language." + language;
      TransactionDetails transactionDetails = billingProcessor.getPurchaseTransactionDetails(sku);
      if (transactionDetails == null) {
        // Owning the all-languages product counts as owning every language.
        transactionDetails = billingProcessor.getPurchaseTransactionDetails("com.taltator.guides.language.all");
      }
      if (transactionDetails != null) {
        purchaseStatus = true;
      }
      Timber.i("product id %s purchase status is %b", language, purchaseStatus);
      return purchaseStatus;
    }
    return false;
  }

  /**
   * The store's product id of a language's phrasebook; "all" gives the one of every phrasebook.
   */
  public String getSku(String language) {
    return "com.taltator.guides.language." + toSkuId(language);
  }

  public String toSkuId(String language) {
    // The "-" is a regular expression here, and the lower-casing uses the default locale.
    return language.replaceAll("-", "_").toLowerCase();
  }
}
