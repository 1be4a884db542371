/*
 * Holds one partner activity record and its nested parts as final-field value objects that are
 * moved to and from the Apollo ResponseReader and ResponseWriter interfaces. Each class pairs a
 * static FIELDS table with a marshaller() that passes its members to a writer by FIELDS index, and
 * a Mapper that reads them back in the same index order and calls the constructor. The top-level
 * Mapper hands the descriptions, prices, duration and media objects to nested Mappers it keeps as
 * fields. Prices.Mapper in turn hands each list element to RegularPrice.Mapper. Every class lazily
 * caches its toString text and its hash code in transient volatile fields, so its values are
 * expected to stay unchanged once built.
 */
package com.taltator.openplanet.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.taltator.openplanet.type.PartnerActivityDurationUnit;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Top-level record. Instances come from Mapper.a or from the constructor directly, and
 * marshaller() hands the same seventeen members back out in FIELDS order. Four members are nested
 * classes declared below, and each of those has its own FIELDS table, marshaller and Mapper.
 */
public class OpPartnerActivity {
  public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("id", "id", null, false, Collections.emptyList()),
      ResponseField.h("externalId", "externalId", null, false, Collections
          .emptyList()),
      ResponseField.h("name", "name", null, true, Collections.emptyList()),
      ResponseField.g("descriptions", "descriptions", null, true, Collections
          .emptyList()),
      ResponseField.f("highlights", "highlights", null, true, Collections
          .emptyList()),
      ResponseField.g("prices", "prices", null, true, Collections.emptyList()),
      ResponseField.h("durationInfo", "durationInfo", null, true, Collections
          .emptyList()),
      ResponseField.g("duration", "duration", null, true, Collections.emptyList()),
      ResponseField.c("rating", "rating", null, true, Collections.emptyList()),
      ResponseField.g("media", "media", null, true, Collections.emptyList()),
      ResponseField.h("bookingURL", "bookingUrl", null, false, Collections
          .emptyList()),
      ResponseField.h("canonicalCategory", "canonicalCategory", null, true, Collections
          .emptyList()),
      ResponseField.h("departureInfo", "departureInfo", null, true, Collections
          .emptyList()),
      ResponseField.h("returnInfo", "returnInfo", null, true, Collections
          .emptyList()),
      ResponseField.f("inclusions", "inclusions", null, true, Collections
          .emptyList()),
      ResponseField.f("exclusions", "exclusions", null, true, Collections
          .emptyList())  };

  /**
   * Filled from FIELDS[0] and included in equals and hashCode, so two records with identical data
   * but different typename strings are unequal.
   */
  @NotNull
  public final String typename;

  @NotNull
  public final String id;

  @NotNull
  public final String externalId;

  @Nullable
  public final String name;

  @Nullable
  public final Descriptions descriptions;

  /**
   * Stored by reference exactly as handed to the constructor. An empty list and null are distinct
   * in both equals and hashCode: null contributes 0 to the hash, while an empty list's hashCode is
   * 1 by the List contract.
   */
  @Nullable
  public final List<String> highlights;

  @Nullable
  public final Prices prices;

  @Nullable
  public final String durationInfo;

  @Nullable
  public final Duration duration;

  /**
   * Boxed so that an absent rating can be null. It is compared with Double.equals, so NaN equals
   * NaN while 0.0 and -0.0 are unequal.
   */
  @Nullable
  public final Double rating;

  @Nullable
  public final Media media;

  /**
   * Required, like typename, id and externalId. It is the only required member after FIELDS index
   * 2, and it sits at index 11 between optional neighbours.
   */
  @NotNull
  public final String bookingURL;

  @Nullable
  public final String canonicalCategory;

  @Nullable
  public final String departureInfo;

  @Nullable
  public final String returnInfo;

  @Nullable
  public final List<String> inclusions;

  @Nullable
  public final List<String> exclusions;

  /**
   * Set by the first toString call and never reset. Being transient, it is skipped by Java
   * serialization. Being volatile, a string stored by one thread is visible to later reads on
   * other threads.
   */
  public transient volatile String cachedToString;

  /**
   * Meaningful only once hashCodeComputed is true. A separate flag is needed because a genuine
   * hash can itself be 0, so 0 cannot stand for "not yet computed".
   */
  public transient volatile int hashCode;

  /**
   * Written after hashCode. A thread that reads true here therefore also sees the stored hash,
   * through the volatile write ordering.
   */
  public transient volatile boolean hashCodeComputed;

  public OpPartnerActivity(@NotNull String typename, @NotNull String id,
      @NotNull String externalId, @Nullable String name, @Nullable Descriptions descriptions,
      @Nullable List<String> highlights, @Nullable Prices prices, @Nullable String durationInfo,
      @Nullable Duration duration, @Nullable Double rating, @Nullable Media media,
      @NotNull String bookingURL, @Nullable String canonicalCategory,
      @Nullable String departureInfo, @Nullable String returnInfo,
      @Nullable List<String> inclusions,
      @Nullable List<String> exclusions) {
    Utils.b(typename, "__typename == null");
    this.typename = typename;
    Utils.b(id, "id == null");
    this.id = id;
    Utils.b(externalId, "externalId == null");
    this.externalId = externalId;
    this.name = name;
    this.descriptions = descriptions;
    this.highlights = highlights;
    this.prices = prices;
    this.durationInfo = durationInfo;
    this.duration = duration;
    this.rating = rating;
    this.media = media;
    Utils.b(bookingURL, "bookingURL == null");
    this.bookingURL = bookingURL;
    this.canonicalCategory = canonicalCategory;
    this.departureInfo = departureInfo;
    this.returnInfo = returnInfo;
    this.inclusions = inclusions;
    this.exclusions = exclusions;
  }

  @NotNull
  public String getBookingURL() {
    return bookingURL;
  }

  @Nullable
  public String getCanonicalCategory() {
    return canonicalCategory;
  }

  @Nullable
  public String getDepartureInfo() {
    return departureInfo;
  }

  @Nullable
  public Descriptions getDescriptions() {
    return descriptions;
  }

  @Nullable
  public Duration getDuration() {
    return duration;
  }

  @Nullable
  public String getDurationInfo() {
    return durationInfo;
  }

  @Nullable
  public List<String> getExclusions() {
    return exclusions;
  }

  @NotNull
  public String getExternalId() {
    return externalId;
  }

  @Nullable
  public List<String> getHighlights() {
    return highlights;
  }

  @NotNull
  public String getId() {
    return id;
  }

  @Nullable
  public List<String> getInclusions() {
    return inclusions;
  }

  /**
   * Returns a new callback on each call, and the callback reads the final fields only when it
   * runs. It writes indexes 0 to 16 in ascending order, the same order in which Mapper.a reads
   * them.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void a(ResponseWriter writer) {
        writer.b(FIELDS[0], typename);
        writer.b(FIELDS[1], id);
        writer.b(FIELDS[2], externalId);
        writer.b(FIELDS[3], name);
        // A null nested object is passed as null rather than as a marshaller. A non-null one
        // supplies its own marshaller, so the nested class writes its members against its own
        // FIELDS table.
        writer.e(FIELDS[4], descriptions != null ? descriptions.marshaller() : null);
        // The three string lists share this pattern. The callback receives the list as a raw List,
        // casts it back to List<String>, and passes each element on in list order.
        writer.h(FIELDS[5], highlights, new ResponseWriter.ListWriter() {
          @Override
          public void a(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : (List<String>) items) {
              listItemWriter.a($item);
            }
          }
        });
        writer.e(FIELDS[6], prices != null ? prices.marshaller() : null);
        writer.b(FIELDS[7], durationInfo);
        writer.e(FIELDS[8], duration != null ? duration.marshaller() : null);
        // The rating is the only numeric member at this level. It goes through writer.g, while the
        // string members go through writer.b.
        writer.g(FIELDS[9], rating);
        writer.e(FIELDS[10], media != null ? media.marshaller() : null);
        writer.b(FIELDS[11], bookingURL);
        writer.b(FIELDS[12], canonicalCategory);
        writer.b(FIELDS[13], departureInfo);
        writer.b(FIELDS[14], returnInfo);
        writer.h(FIELDS[15], inclusions, new ResponseWriter.ListWriter() {
          @Override
          public void a(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : (List<String>) items) {
              listItemWriter.a($item);
            }
          }
        });
        writer.h(FIELDS[16], exclusions, new ResponseWriter.ListWriter() {
          @Override
          public void a(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : (List<String>) items) {
              listItemWriter.a($item);
            }
          }
        });
      }
    };
  }

  @Nullable
  public Media getMedia() {
    return media;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public Prices getPrices() {
    return prices;
  }

  @Nullable
  public Double getRating() {
    return rating;
  }

  @Nullable
  public String getReturnInfo() {
    return returnInfo;
  }

  /**
   * Built once and then cached. Nested objects contribute their own cached toString text, and null
   * members print as the word null; for example, a record without a name shows name=null. Lists
   * print through their own toString, for example [a, b].
   */
  @Override
  public String toString() {
    if (cachedToString == null) {
      cachedToString = "OpPartnerActivity{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "externalId=" + externalId + ", "
        + "name=" + name + ", "
        + "descriptions=" + descriptions + ", "
        + "highlights=" + highlights + ", "
        + "prices=" + prices + ", "
        + "durationInfo=" + durationInfo + ", "
        + "duration=" + duration + ", "
        + "rating=" + rating + ", "
        + "media=" + media + ", "
        + "bookingURL=" + bookingURL + ", "
        + "canonicalCategory=" + canonicalCategory + ", "
        + "departureInfo=" + departureInfo + ", "
        + "returnInfo=" + returnInfo + ", "
        + "inclusions=" + inclusions + ", "
        + "exclusions=" + exclusions
        + "}";
    }
    return cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OpPartnerActivity) {
      OpPartnerActivity that = (OpPartnerActivity) o;
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.externalId.equals(that.externalId)
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && ((this.descriptions == null) ? (that.descriptions == null) : this.descriptions.equals(that.descriptions))
       && ((this.highlights == null) ? (that.highlights == null) : this.highlights.equals(that.highlights))
       && ((this.prices == null) ? (that.prices == null) : this.prices.equals(that.prices))
       && ((this.durationInfo == null) ? (that.durationInfo == null) : this.durationInfo.equals(that.durationInfo))
       && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
       && ((this.rating == null) ? (that.rating == null) : this.rating.equals(that.rating))
       && ((this.media == null) ? (that.media == null) : this.media.equals(that.media))
       && this.bookingURL.equals(that.bookingURL)
       && ((this.canonicalCategory == null) ? (that.canonicalCategory == null) : this.canonicalCategory.equals(that.canonicalCategory))
       && ((this.departureInfo == null) ? (that.departureInfo == null) : this.departureInfo.equals(that.departureInfo))
       && ((this.returnInfo == null) ? (that.returnInfo == null) : this.returnInfo.equals(that.returnInfo))
       && ((this.inclusions == null) ? (that.inclusions == null) : this.inclusions.equals(that.inclusions))
       && ((this.exclusions == null) ? (that.exclusions == null) : this.exclusions.equals(that.exclusions));
    }
    return false;
  }

  /**
   * Uses the same seventeen members as equals, so equal records hash alike. Starting from 1, each
   * step multiplies by 1000003 and then XORs in one member's hash, using 0 for null, and int
   * overflow wraps silently. For example, with a typename hash of 5, the first step gives (1 *
   * 1000003) ^ 5 = 1000006.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= externalId.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (descriptions == null) ? 0 : descriptions.hashCode();
      h *= 1000003;
      h ^= (highlights == null) ? 0 : highlights.hashCode();
      h *= 1000003;
      h ^= (prices == null) ? 0 : prices.hashCode();
      h *= 1000003;
      h ^= (durationInfo == null) ? 0 : durationInfo.hashCode();
      h *= 1000003;
      h ^= (duration == null) ? 0 : duration.hashCode();
      h *= 1000003;
      h ^= (rating == null) ? 0 : rating.hashCode();
      h *= 1000003;
      h ^= (media == null) ? 0 : media.hashCode();
      h *= 1000003;
      h ^= bookingURL.hashCode();
      h *= 1000003;
      h ^= (canonicalCategory == null) ? 0 : canonicalCategory.hashCode();
      h *= 1000003;
      h ^= (departureInfo == null) ? 0 : departureInfo.hashCode();
      h *= 1000003;
      h ^= (returnInfo == null) ? 0 : returnInfo.hashCode();
      h *= 1000003;
      h ^= (inclusions == null) ? 0 : inclusions.hashCode();
      h *= 1000003;
      h ^= (exclusions == null) ? 0 : exclusions.hashCode();
      // The hash is stored before the flag is set. In the reverse order another thread could see
      // the flag already true and return the default 0.
      hashCode = h;
      hashCodeComputed = true;
    }
    return hashCode;
  }

  /**
   * Nested object read from FIELDS[4] of the enclosing class. Only its typename is required;
   * either description may be null independently of the other.
   */
  public static class Descriptions {
    /**
     * Indexes 0 to 2 are read by Mapper.a and written by marshaller() in that same order.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("shortDescription", "shortDescription", null, true, Collections
            .emptyList()),
        ResponseField.h("longDescription", "longDescription", null, true, Collections
            .emptyList())  };

    @NotNull
    public final String typename;

    @Nullable
    public final String shortDescription;

    @Nullable
    public final String longDescription;

    public transient volatile String cachedToString;

    public transient volatile int hashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Only typename goes through Utils.b; both description strings are stored as given.
     */
    public Descriptions(@NotNull String typename, @Nullable String shortDescription,
        @Nullable String longDescription) {
      Utils.b(typename, "__typename == null");
      this.typename = typename;
      this.shortDescription = shortDescription;
      this.longDescription = longDescription;
    }

    @Nullable
    public String getLongDescription() {
      return longDescription;
    }

    /**
     * Writes the three strings in FIELDS order. A null description is passed through as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(FIELDS[0], typename);
          writer.b(FIELDS[1], shortDescription);
          writer.b(FIELDS[2], longDescription);
        }
      };
    }

    @Nullable
    public String getShortDescription() {
      return shortDescription;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Descriptions{"
          + "__typename=" + typename + ", "
          + "shortDescription=" + shortDescription + ", "
          + "longDescription=" + longDescription
          + "}";
      }
      return cachedToString;
    }

    /**
     * Both description strings use the null-safe comparison, so a record with neither description
     * equals another with neither, as long as the typenames match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Descriptions) {
        Descriptions that = (Descriptions) o;
        return this.typename.equals(that.typename)
         && ((this.shortDescription == null) ? (that.shortDescription == null) : this.shortDescription.equals(that.shortDescription))
         && ((this.longDescription == null) ? (that.longDescription == null) : this.longDescription.equals(that.longDescription));
      }
      return false;
    }

    /**
     * Follows the same multiply-then-XOR scheme as the enclosing class. With a typename hash t and
     * both descriptions null, the two XORs with 0 change nothing, leaving ((1000003 ^ t) *
     * 1000003) * 1000003 with wraparound.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (shortDescription == null) ? 0 : shortDescription.hashCode();
        h *= 1000003;
        h ^= (longDescription == null) ? 0 : longDescription.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    /**
     * Holds no state, so the enclosing Mapper keeps a single instance and reuses it for every
     * record. It reads the three entries in FIELDS order and passes them straight to the
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Descriptions> {
      @Override
      public Descriptions a(ResponseReader reader) throws IOException {
        final String typename = reader.h(FIELDS[0]);
        final String shortDescription = reader.h(FIELDS[1]);
        final String longDescription = reader.h(FIELDS[2]);
        return new Descriptions(typename, shortDescription, longDescription);
      }
    }
  }

  public static class Prices {
    public static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.f("regularPrices", "regularPrices", null, false, Collections
            .emptyList())  };

    @NotNull
    public final String typename;

    @NotNull
    public final List<RegularPrice> regularPrices;

    public transient volatile String cachedToString;

    public transient volatile int hashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Both arguments go through Utils.b. An empty list is accepted and kept as it is.
     */
    public Prices(@NotNull String typename, @NotNull List<RegularPrice> regularPrices) {
      Utils.b(typename, "__typename == null");
      this.typename = typename;
      Utils.b(regularPrices, "regularPrices == null");
      this.regularPrices = regularPrices;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(FIELDS[0], typename);
          // Each element is written as a nested object through its own marshaller, unlike the
          // string lists of the top-level class, whose elements are passed on directly.
          writer.h(FIELDS[1], regularPrices, new ResponseWriter.ListWriter() {
            @Override
            public void a(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (RegularPrice $item : (List<RegularPrice>) items) {
                listItemWriter.b($item.marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public List<RegularPrice> getRegularPrices() {
      return regularPrices;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Prices{"
          + "__typename=" + typename + ", "
          + "regularPrices=" + regularPrices
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Prices) {
        Prices that = (Prices) o;
        // List.equals compares the lists element by element in order and relies on
        // RegularPrice.equals. The same prices in a different order make the Prices objects
        // unequal.
        return this.typename.equals(that.typename)
         && this.regularPrices.equals(that.regularPrices);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // List.hashCode combines the element hashes in order, so it relies on each RegularPrice's
        // cached hash.
        h ^= regularPrices.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    /**
     * Holds a single RegularPrice.Mapper and reuses it for every list element of every Prices
     * object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Prices> {
      public final RegularPrice.Mapper regularPriceMapper = new RegularPrice.Mapper();

      @Override
      public Prices a(ResponseReader reader) throws IOException {
        final String typename = reader.h(FIELDS[0]);
        // The list callback runs once per element. Each element is opened as an object and handed
        // to regularPriceMapper, so the resulting list keeps the response order.
        final List<RegularPrice> regularPrices = reader.d(FIELDS[1], new ResponseReader.ListReader<RegularPrice>() {
          @Override
          public RegularPrice a(ResponseReader.ListItemReader listItemReader) throws IOException {
            return listItemReader.a(new ResponseReader.ObjectReader<RegularPrice>() {
              @Override
              public RegularPrice a(ResponseReader reader) throws IOException {
                return regularPriceMapper.a(reader);
              }
            });
          }
        });
        return new Prices(typename, regularPrices);
      }
    }
  }

  /**
   * Every member of this class is required. The amount is a primitive double, so it has no null
   * state at all.
   */
  public static class RegularPrice {
    public static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.c("amount", "amount", null, false, Collections.emptyList()),
        ResponseField.h("currency", "currency", null, false, Collections.emptyList()),
        ResponseField.h("formattedAmount", "formattedAmount", null, false, Collections
            .emptyList())  };

    @NotNull
    public final String typename;

    /**
     * Because it is primitive there is no absent amount. This class never derives formattedAmount
     * from amount and currency; it keeps the two exactly as received.
     */
    public final double amount;

    @NotNull
    public final String currency;

    @NotNull
    public final String formattedAmount;

    public transient volatile String cachedToString;

    public transient volatile int hashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * Three of the four arguments go through Utils.b. The double needs no check because a
     * primitive cannot be null.
     */
    public RegularPrice(@NotNull String typename, double amount, @NotNull String currency,
        @NotNull String formattedAmount) {
      Utils.b(typename, "__typename == null");
      this.typename = typename;
      this.amount = amount;
      Utils.b(currency, "currency == null");
      this.currency = currency;
      Utils.b(formattedAmount, "formattedAmount == null");
      this.formattedAmount = formattedAmount;
    }

    public double getAmount() {
      return amount;
    }

    @NotNull
    public String getCurrency() {
      return currency;
    }

    @NotNull
    public String getFormattedAmount() {
      return formattedAmount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(FIELDS[0], typename);
          writer.g(FIELDS[1], amount);
          writer.b(FIELDS[2], currency);
          writer.b(FIELDS[3], formattedAmount);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "RegularPrice{"
          + "__typename=" + typename + ", "
          + "amount=" + amount + ", "
          + "currency=" + currency + ", "
          + "formattedAmount=" + formattedAmount
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RegularPrice) {
        RegularPrice that = (RegularPrice) o;
        // doubleToLongBits makes NaN equal to NaN and 0.0 unequal to -0.0. This matches the Double
        // hashCode used below, so equal prices also hash alike.
        return this.typename.equals(that.typename)
         && Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.amount)
         && this.currency.equals(that.currency)
         && this.formattedAmount.equals(that.formattedAmount);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Double.valueOf(amount).hashCode() folds the 64 bits of the value into an int, consistent
        // with the bit comparison used in equals.
        h ^= Double.valueOf(amount).hashCode();
        h *= 1000003;
        h ^= currency.hashCode();
        h *= 1000003;
        h ^= formattedAmount.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    /**
     * Reads the four entries in FIELDS order and builds the price. A RegularPrice.Mapper is
     * created once per Prices.Mapper and is then shared by every element.
     */
    public static final class Mapper implements ResponseFieldMapper<RegularPrice> {
      @Override
      public RegularPrice a(ResponseReader reader) throws IOException {
        final String typename = reader.h(FIELDS[0]);
        final double amount = reader.g(FIELDS[1]);
        final String currency = reader.h(FIELDS[2]);
        final String formattedAmount = reader.h(FIELDS[3]);
        return new RegularPrice(typename, amount, currency, formattedAmount);
      }
    }
  }

  /**
   * Pairs an optional PartnerActivityDurationUnit with an optional numeric value. Either may be
   * null independently of the other, and only typename is required.
   */
  public static class Duration {
    /**
     * The unit entry is built with h like the string members, because the enum travels as its raw
     * string, and value uses c like the other doubles.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("unit", "unit", null, true, Collections.emptyList()),
        ResponseField.c("value", "value", null, true, Collections.emptyList())  };

    @NotNull
    public final String typename;

    @Nullable
    public final PartnerActivityDurationUnit unit;

    @Nullable
    public final Double value;

    public transient volatile String cachedToString;

    public transient volatile int hashCode;

    public transient volatile boolean hashCodeComputed;

    public Duration(@NotNull String typename, @Nullable PartnerActivityDurationUnit unit,
        @Nullable Double value) {
      Utils.b(typename, "__typename == null");
      this.typename = typename;
      this.unit = unit;
      this.value = value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(FIELDS[0], typename);
          // The enum is written as its raw string value, the counterpart of fromRawValue in
          // Mapper.a. A null unit is written as null.
          writer.b(FIELDS[1], unit != null ? unit.getRawValue() : null);
          writer.g(FIELDS[2], value);
        }
      };
    }

    @Nullable
    public PartnerActivityDurationUnit getUnit() {
      return unit;
    }

    @Nullable
    public Double getValue() {
      return value;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Duration{"
          + "__typename=" + typename + ", "
          + "unit=" + unit + ", "
          + "value=" + value
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Duration) {
        Duration that = (Duration) o;
        // Enum equals is an identity comparison, so the unit test here is plain reference equality
        // after the null check.
        return this.typename.equals(that.typename)
         && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Duration> {
      @Override
      public Duration a(ResponseReader reader) throws IOException {
        final String typename = reader.h(FIELDS[0]);
        final PartnerActivityDurationUnit unit;
        String unitRawValue = reader.h(FIELDS[1]);
        // fromRawValue is called only for a non-null string, so an absent unit becomes null
        // without calling it.
        unit = unitRawValue != null ? PartnerActivityDurationUnit.fromRawValue(unitRawValue) : null;
        final Double value = reader.g(FIELDS[2]);
        return new Duration(typename, unit, value);
      }
    }
  }

  /**
   * Image data nested under FIELDS[10]. Both the primary image and the image list are optional.
   */
  public static class Media {
    /**
     * In both non-typename entries the two name strings differ: primaryImageURL against
     * primaryImage, and imageURLs against images. Only the first string of each pair matches the
     * Java member.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("primaryImageURL", "primaryImage", null, true, Collections.emptyList()),
        ResponseField.f("imageURLs", "images", null, true, Collections.emptyList())  };

    @NotNull
    public final String typename;

    @Nullable
    public final String primaryImageURL;

    @Nullable
    public final List<String> imageURLs;

    public transient volatile String cachedToString;

    public transient volatile int hashCode;

    public transient volatile boolean hashCodeComputed;

    public Media(@NotNull String typename, @Nullable String primaryImageURL,
        @Nullable List<String> imageURLs) {
      Utils.b(typename, "__typename == null");
      this.typename = typename;
      this.primaryImageURL = primaryImageURL;
      this.imageURLs = imageURLs;
    }

    @Nullable
    public List<String> getImageURLs() {
      return imageURLs;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(FIELDS[0], typename);
          writer.b(FIELDS[1], primaryImageURL);
          // Same per-element loop as the top-level string lists, with elements passed on in list
          // order.
          writer.h(FIELDS[2], imageURLs, new ResponseWriter.ListWriter() {
            @Override
            public void a(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.a($item);
              }
            }
          });
        }
      };
    }

    @Nullable
    public String getPrimaryImageURL() {
      return primaryImageURL;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Media{"
          + "__typename=" + typename + ", "
          + "primaryImageURL=" + primaryImageURL + ", "
          + "imageURLs=" + imageURLs
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Media) {
        Media that = (Media) o;
        // A null image list and an empty image list are unequal here, as in the enclosing class.
        return this.typename.equals(that.typename)
         && ((this.primaryImageURL == null) ? (that.primaryImageURL == null) : this.primaryImageURL.equals(that.primaryImageURL))
         && ((this.imageURLs == null) ? (that.imageURLs == null) : this.imageURLs.equals(that.imageURLs));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (primaryImageURL == null) ? 0 : primaryImageURL.hashCode();
        h *= 1000003;
        h ^= (imageURLs == null) ? 0 : imageURLs.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Media> {
      @Override
      public Media a(ResponseReader reader) throws IOException {
        final String typename = reader.h(FIELDS[0]);
        final String primaryImageURL = reader.h(FIELDS[1]);
        // Each list element is read with readString, so the list holds the strings in response
        // order.
        final List<String> imageURLs = reader.d(FIELDS[2], new ResponseReader.ListReader<String>() {
          @Override
          public String a(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Media(typename, primaryImageURL, imageURLs);
      }
    }
  }

  /**
   * Builds a full record by reading FIELDS 0 to 16 in index order. The four nested objects are
   * handed to the mapper fields, which are created once per Mapper and reused for every call. The
   * read order matches marshaller(), so both stay in step by index.
   */
  public static final class Mapper implements ResponseFieldMapper<OpPartnerActivity> {
    public final Descriptions.Mapper descriptionsFieldMapper = new Descriptions.Mapper();

    public final Prices.Mapper pricesFieldMapper = new Prices.Mapper();

    public final Duration.Mapper durationFieldMapper = new Duration.Mapper();

    public final Media.Mapper mediaFieldMapper = new Media.Mapper();

    @Override
    public OpPartnerActivity a(ResponseReader reader) throws IOException {
      final String typename = reader.h(FIELDS[0]);
      final String id = reader.h(FIELDS[1]);
      final String externalId = reader.h(FIELDS[2]);
      final String name = reader.h(FIELDS[3]);
      // reader.b takes an ObjectReader callback. The callback forwards to descriptionsFieldMapper,
      // so the parsing of Descriptions stays in its own Mapper.
      final Descriptions descriptions = reader.b(FIELDS[4], new ResponseReader.ObjectReader<Descriptions>() {
        @Override
        public Descriptions a(ResponseReader reader) throws IOException {
          return descriptionsFieldMapper.a(reader);
        }
      });
      // Every element is read as a string; the same callback shape is repeated for inclusions and
      // exclusions below.
      final List<String> highlights = reader.d(FIELDS[5], new ResponseReader.ListReader<String>() {
        @Override
        public String a(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // Prices parsing goes through pricesFieldMapper, which in turn reuses its own
      // RegularPrice.Mapper for every list element.
      final Prices prices = reader.b(FIELDS[6], new ResponseReader.ObjectReader<Prices>() {
        @Override
        public Prices a(ResponseReader reader) throws IOException {
          return pricesFieldMapper.a(reader);
        }
      });
      final String durationInfo = reader.h(FIELDS[7]);
      final Duration duration = reader.b(FIELDS[8], new ResponseReader.ObjectReader<Duration>() {
        @Override
        public Duration a(ResponseReader reader) throws IOException {
          return durationFieldMapper.a(reader);
        }
      });
      // The optional rating is read as a Double and stored as the boxed value.
      final Double rating = reader.g(FIELDS[9]);
      final Media media = reader.b(FIELDS[10], new ResponseReader.ObjectReader<Media>() {
        @Override
        public Media a(ResponseReader reader) throws IOException {
          return mediaFieldMapper.a(reader);
        }
      });
      final String bookingURL = reader.h(FIELDS[11]);
      final String canonicalCategory = reader.h(FIELDS[12]);
      final String departureInfo = reader.h(FIELDS[13]);
      final String returnInfo = reader.h(FIELDS[14]);
      final List<String> inclusions = reader.d(FIELDS[15], new ResponseReader.ListReader<String>() {
        @Override
        public String a(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final List<String> exclusions = reader.d(FIELDS[16], new ResponseReader.ListReader<String>() {
        @Override
        public String a(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // Arguments are matched to the constructor by position. Because many neighbouring parameters
      // are Strings, swapping for example departureInfo and returnInfo would still compile and
      // would silently exchange the two values.
      return new OpPartnerActivity(typename, id, externalId, name, descriptions, highlights, prices, durationInfo, duration, rating, media, bookingURL, canonicalCategory, departureInfo, returnInfo, inclusions, exclusions);
    }
  }
}
