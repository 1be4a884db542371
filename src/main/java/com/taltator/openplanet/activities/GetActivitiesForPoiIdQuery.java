/*
 * Defines a GraphQL query that asks for partner activities related to a point of interest, and the
 * types that carry its inputs and its parsed result. Callers create it through the constructor or
 * Builder from a product, poiId, placeId, an optional category list and a limit. These values are
 * held by Variables, which exposes them both as an ordered map and as an InputFieldMarshaller that
 * writes them in the same order. The response is read top-down by a chain of Mapper classes (Data,
 * PartnerActivities, FindRelatedToPoi, PartnerActivity and its Fragments), each holding the mapper
 * for the next level and ending in the OpPartnerActivity fragment mapper. Each result class can
 * write itself back through a marshaller that mirrors its mapper, and caches its toString and
 * hashCode after first use.
 */
package com.taltator.openplanet.activities;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.taltator.openplanet.fragment.OpPartnerActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetActivitiesForPoiIdQuery implements Query {
  /**
   * The query declares five variables and uses all of them. The page offset is fixed at 0, so only
   * the first $limit items are ever requested, and $poiId is passed twice, once as poiId and again
   * as contextObjectId. The fragment renames several fields (primaryImageURL, imageURLs,
   * bookingURL), so the response carries those alias names rather than the schema names.
   */
  public static final String document = QueryDocumentMinifier.a("query GetActivitiesForPoiId($product: String!, $poiId: String!, $placeId: String!, $canonicalCategory: [String], $limit: Int!) {\n"
      + "  partnerActivities {\n"
      + "    __typename\n"
      + "    findRelatedToPoi(input: {provider: viator, poiId: $poiId, placeId: $placeId, canonicalCategory: $canonicalCategory, page: {limit: $limit, offset: 0}, viatorContext: {product: $product, contextObjectId: $poiId}}) {\n"
      + "      __typename\n"
      + "      partnerActivities {\n"
      + "        __typename\n"
      + "        ...OpPartnerActivity\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment OpPartnerActivity on PartnerActivity {\n"
      + "  __typename\n"
      + "  id\n"
      + "  externalId\n"
      + "  name\n"
      + "  descriptions {\n"
      + "    __typename\n"
      + "    shortDescription\n"
      + "    longDescription\n"
      + "  }\n"
      + "  highlights\n"
      + "  prices {\n"
      + "    __typename\n"
      + "    regularPrices {\n"
      + "      __typename\n"
      + "      amount\n"
      + "      currency\n"
      + "      formattedAmount\n"
      + "    }\n"
      + "  }\n"
      + "  durationInfo\n"
      + "  duration {\n"
      + "    __typename\n"
      + "    unit\n"
      + "    value\n"
      + "  }\n"
      + "  rating\n"
      + "  media {\n"
      + "    __typename\n"
      + "    primaryImageURL:primaryImage\n"
      + "    imageURLs:images\n"
      + "  }\n"
      + "  bookingURL:bookingUrl\n"
      + "  canonicalCategory\n"
      + "  departureInfo\n"
      + "  returnInfo\n"
      + "  inclusions\n"
      + "  exclusions\n"
      + "}");

  /**
   * The returned name equals the operation name written in the document, GetActivitiesForPoiId.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "GetActivitiesForPoiId";
    }
  };

  /**
   * Set once in the constructor and returned by f(); it holds every value sent with the request.
   */
  public final GetActivitiesForPoiIdQuery.Variables variables;

  /**
   * The three strings and the Input wrapper are each passed to Utils.b before use. limit is a
   * primitive and is not checked, so 0 or a negative number is stored and sent exactly as given.
   */
  public GetActivitiesForPoiIdQuery(@NotNull String product, @NotNull String poiId,
      @NotNull String placeId, @NotNull Input<List<String>> canonicalCategory, int limit) {
    Utils.b(product, "product == null");
    Utils.b(poiId, "poiId == null");
    Utils.b(placeId, "placeId == null");
    Utils.b(canonicalCategory, "canonicalCategory == null");
        variables = new GetActivitiesForPoiIdQuery.Variables(product, poiId, placeId, canonicalCategory, limit);
  }

  @Override
  public String d() {
    return "f805924e8af5a94e86cc983806d60698728c4a0dd795a84301c027853c0d5146";
  }

  @Override
  public String b() {
    return document;
  }

  /**
   * Casts to this query's Data, so any other Operation.Data type throws ClassCastException here.
   * postProcess is then called, but its return value is discarded and queryData itself is
   * returned, so only in-place changes made by postProcess would reach the caller.
   */
  @Override
  public Object e(Operation.Data data) {
    GetActivitiesForPoiIdQuery.Data queryData = (GetActivitiesForPoiIdQuery.Data) data;
    postProcess(queryData);
    return queryData;
  }

  /**
   * Returns its argument unchanged.
   */
  public GetActivitiesForPoiIdQuery.Data postProcess(@NotNull GetActivitiesForPoiIdQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  /**
   * Hands this query, the two flags and the scalar adapters to OperationRequestBodyComposer.a.
   */
  @Override
  @NotNull
  public ByteString c(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public GetActivitiesForPoiIdQuery.Variables f() {
    return variables;
  }

  /**
   * Each call builds a fresh mapper tree, because Data.Mapper creates its child mapper in a field
   * initializer and so does every mapper below it, down to the OpPartnerActivity mapper.
   */
  @Override
  public ResponseFieldMapper<Data> a() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are public and mutable, and each setter returns this so calls can be chained before
   * build().
   */
  public static final class Builder {
    public @NotNull String product;

    public @NotNull String poiId;

    public @NotNull String placeId;

    /**
     * Starts as Input.a() so that build() has a value to pass even when setCanonicalCategory is
     * never called.
     */
    public Input<List<String>> canonicalCategory = Input.a();

    /**
     * A Java int field defaults to 0, so a builder used without setLimit produces a query whose
     * $limit is 0.
     */
    public int limit;

    public Builder setProduct(@NotNull String product) {
      this.product = product;
      return this;
    }

    public Builder setPoiId(@NotNull String poiId) {
      this.poiId = poiId;
      return this;
    }

    public Builder setPlaceId(@NotNull String placeId) {
      this.placeId = placeId;
      return this;
    }

    /**
     * Wraps the list with Input.b, and null is accepted. Whether the variable then appears in the
     * request depends on the wrapper's b flag, which Variables tests.
     */
    public Builder setCanonicalCategory(@Nullable List<String> canonicalCategory) {
      this.canonicalCategory = Input.b(canonicalCategory);
      return this;
    }

    public Builder setLimit(int limit) {
      this.limit = limit;
      return this;
    }

    /**
     * Checks the three strings again before construction. canonicalCategory and limit are passed
     * on without a check of their own here.
     */
    public GetActivitiesForPoiIdQuery build() {
      Utils.b(product, "product == null");
      Utils.b(poiId, "poiId == null");
      Utils.b(placeId, "placeId == null");
      return new GetActivitiesForPoiIdQuery(product, poiId, placeId, canonicalCategory, limit);
    }
  }

  /**
   * Holds the query's inputs in two forms: the final fields used by the marshaller, and valueMap
   * used by c(). Both are filled in the constructor from the same arguments.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so the map lists product, poiId, placeId,
     * canonicalCategory (when included) and then limit, matching the order in which the marshaller
     * writes them. It is transient, so Java serialization skips it.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final @NotNull String product;

    public final @NotNull String poiId;

    public final @NotNull String placeId;

    public final Input<List<String>> canonicalCategory;

    public final int limit;

    public Variables(@NotNull String product, @NotNull String poiId, @NotNull String placeId,
        Input<List<String>> canonicalCategory, int limit) {
      this.product = product;
      this.poiId = poiId;
      this.placeId = placeId;
      this.canonicalCategory = canonicalCategory;
      this.limit = limit;
      this.valueMap.put("product", product);
      this.valueMap.put("poiId", poiId);
      this.valueMap.put("placeId", placeId);
      // canonicalCategory is put into the map only when its b flag is true. Otherwise the key is
      // left out entirely rather than mapped to null, while a true flag with a null list stores a
      // null value under the key.
      if (canonicalCategory.b) {
        this.valueMap.put("canonicalCategory", canonicalCategory.a);
      }
      this.valueMap.put("limit", limit);
    }

    /**
     * Collections.unmodifiableMap returns a read-only view over valueMap, not a copy, so callers
     * cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> c() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables in the same order as valueMap. A new marshaller is created on each call
     * and reads the final fields when it runs.
     */
    @Override
    public InputFieldMarshaller b() {
      return new InputFieldMarshaller() {
        @Override
        public void a(InputFieldWriter writer) throws IOException {
          writer.writeString("product", product);
          writer.writeString("poiId", poiId);
          writer.writeString("placeId", placeId);
          // This follows the same rule as the constructor: the field is written only when the flag
          // is set, and a set flag with a null list writes null instead of a ListWriter.
          if (canonicalCategory.b) {
            writer.b("canonicalCategory", canonicalCategory.a != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void a(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                // Iterates the list held by the enclosing Variables and writes each string in list
                // order; an empty list writes a list with no items.
                for (String $item : Variables.this.canonicalCategory.a) {
                  listItemWriter.a($item);
                }
              }
            } : null);
          }
          writer.d("limit", limit);
        }
      };
    }
  }

  /**
   * Root of the parsed response: a single non-null partnerActivities object. Parsing goes through
   * Data.Mapper and writing goes back through a().
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field, which has no arguments; its arguments live on
     * PartnerActivities.fields.
     */
    public static final ResponseField[] fields = {
      ResponseField.g("partnerActivities", "partnerActivities", null, false, Collections.emptyList())
    };

    public final @NotNull PartnerActivities partnerActivities;

    /**
     * These three transient volatile fields cache toString and hashCode. They are safe to cache
     * only because every value field is final and set in the constructor.
     */
    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull PartnerActivities partnerActivities) {
      Utils.b(partnerActivities, "partnerActivities == null");
      this.partnerActivities = partnerActivities;
    }

    public @NotNull PartnerActivities getPartnerActivities() {
      return partnerActivities;
    }

    /**
     * Writes the one field using the child's own marshaller, which mirrors the way Mapper reads
     * it.
     */
    @Override
    public ResponseFieldMarshaller a() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.e(fields[0], partnerActivities.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "partnerActivities=" + partnerActivities
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.partnerActivities.equals(that.partnerActivities);
      }
      return false;
    }

    /**
     * The hash is 1 times 1000003, XORed with the child's hash. For a child hash of 5 this gives
     * 1000003 ^ 5 = 1000006. The hash is stored before the volatile flag is set, so a thread that
     * sees the flag true also sees the stored value, and racing threads just compute the same
     * number twice.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= partnerActivities.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads field 0 as a nested object and delegates its contents to the one
     * PartnerActivities.Mapper created with this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      public final PartnerActivities.Mapper partnerActivitiesFieldMapper = new PartnerActivities.Mapper();

      @Override
      public Data a(ResponseReader reader) throws IOException {
        final PartnerActivities partnerActivities = reader.b(Data.fields[0], new ResponseReader.ObjectReader<PartnerActivities>() {
          @Override
          public PartnerActivities a(ResponseReader reader) throws IOException {
            return partnerActivitiesFieldMapper.a(reader);
          }
        });
        return new Data(partnerActivities);
      }
    }
  }

  /**
   * Middle level of the response: the __typename of the partnerActivities object and the single
   * findRelatedToPoi result.
   */
  public static class PartnerActivities {
    /**
     * The argument map mirrors the input object in the document. Each variable use becomes a
     * two-entry map of kind Variable and variableName, while provider and offset stay literals,
     * with offset held as the string "0". The input map has six entries: provider, poiId, placeId,
     * canonicalCategory, page and viatorContext. Both poiId and contextObjectId point at the poiId
     * variable, so changing the query's input means changing this map to match.
     */
    public static final ResponseField[] fields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.g("findRelatedToPoi", "findRelatedToPoi", new UnmodifiableMapBuilder<String, Object>(1)
        .b("input", new UnmodifiableMapBuilder<String, Object>(6)
          .b("provider", "viator")
          .b("poiId", new UnmodifiableMapBuilder<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "poiId")
          .a())
          .b("placeId", new UnmodifiableMapBuilder<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "placeId")
          .a())
          .b("canonicalCategory", new UnmodifiableMapBuilder<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "canonicalCategory")
          .a())
          .b("page", new UnmodifiableMapBuilder<String, Object>(2)
            .b("limit", new UnmodifiableMapBuilder<String, Object>(2)
              .b("kind", "Variable")
              .b("variableName", "limit")
            .a())
            .b("offset", "0")
          .a())
          .b("viatorContext", new UnmodifiableMapBuilder<String, Object>(2)
            .b("product", new UnmodifiableMapBuilder<String, Object>(2)
              .b("kind", "Variable")
              .b("variableName", "product")
            .a())
            .b("contextObjectId", new UnmodifiableMapBuilder<String, Object>(2)
              .b("kind", "Variable")
              .b("variableName", "poiId")
            .a())
          .a())
        .a())
      .a(), false, Collections.emptyList())
    };

    public final @NotNull String __typename;

    public final @NotNull FindRelatedToPoi findRelatedToPoi;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments go through Utils.b before being stored.
     */
    public PartnerActivities(@NotNull String __typename, @NotNull FindRelatedToPoi findRelatedToPoi) {
      Utils.b(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.b(findRelatedToPoi, "findRelatedToPoi == null");
      this.findRelatedToPoi = findRelatedToPoi;
    }

    public @NotNull FindRelatedToPoi getFindRelatedToPoi() {
      return this.findRelatedToPoi;
    }

    /**
     * Writes __typename and then the nested object, the same order in which Mapper reads fields[0]
     * and fields[1].
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(fields[0], __typename);
          writer.e(fields[1], findRelatedToPoi.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PartnerActivities{"
          + "__typename=" + __typename + ", "
          + "findRelatedToPoi=" + findRelatedToPoi
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PartnerActivities) {
        PartnerActivities that = (PartnerActivities) o;
        return this.__typename.equals(that.__typename)
         && this.findRelatedToPoi.equals(that.findRelatedToPoi);
      }
      return false;
    }

    /**
     * Combines two fields as ((1000003 ^ a) * 1000003) ^ b in wrapping int arithmetic. With a = b
     * = 0, 1000003 * 1000003 = 1000006000009 overflows and wraps to -721379959, which is the
     * result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= findRelatedToPoi.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename as a string first, then the findRelatedToPoi object through its reused
     * child mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<PartnerActivities> {
      public final FindRelatedToPoi.Mapper findRelatedToPoiFieldMapper = new FindRelatedToPoi.Mapper();

      @Override
      public PartnerActivities a(ResponseReader reader) throws IOException {
        final String __typename = reader.h(PartnerActivities.fields[0]);
        final FindRelatedToPoi findRelatedToPoi = reader.b(PartnerActivities.fields[1], new ResponseReader.ObjectReader<FindRelatedToPoi>() {
          @Override
          public FindRelatedToPoi a(ResponseReader reader) throws IOException {
            return findRelatedToPoiFieldMapper.a(reader);
          }
        });
        return new PartnerActivities(__typename, findRelatedToPoi);
      }
    }
  }

  /**
   * Holds the list of activities returned for the point of interest, along with its __typename.
   */
  public static class FindRelatedToPoi {
    public static final ResponseField[] fields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.f("partnerActivities", "partnerActivities", null, false, Collections.emptyList())
    };

    public final @NotNull String __typename;

    public final @NotNull List<PartnerActivity> partnerActivities;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * The list is stored as given, with no copy, so getPartnerActivities returns the same list
     * object that was passed in, including any changes the caller later makes to it.
     */
    public FindRelatedToPoi(@NotNull String __typename,
        @NotNull List<PartnerActivity> partnerActivities) {
      Utils.b(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.b(partnerActivities, "partnerActivities == null");
      this.partnerActivities = partnerActivities;
    }

    public @NotNull List<PartnerActivity> getPartnerActivities() {
      return this.partnerActivities;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(fields[0], __typename);
          // Items arrive as a raw List and are cast back to PartnerActivity. Each one is written
          // with its own marshaller, in list order.
          writer.h(fields[1], partnerActivities, new ResponseWriter.ListWriter() {
            @Override
            public void a(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (PartnerActivity $item : (List<PartnerActivity>) items) {
                listItemWriter.b($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FindRelatedToPoi{"
          + "__typename=" + __typename + ", "
          + "partnerActivities=" + partnerActivities
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindRelatedToPoi) {
        FindRelatedToPoi that = (FindRelatedToPoi) o;
        return this.__typename.equals(that.__typename)
         && this.partnerActivities.equals(that.partnerActivities);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= partnerActivities.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FindRelatedToPoi> {
      public final PartnerActivity.Mapper partnerActivityFieldMapper = new PartnerActivity.Mapper();

      @Override
      public FindRelatedToPoi a(ResponseReader reader) throws IOException {
        final String __typename = reader.h(FindRelatedToPoi.fields[0]);
        // Reads field 1 as a list. Each element is read as an object and mapped by the one shared
        // PartnerActivity.Mapper, so every item gets __typename plus its fragment data.
        final List<PartnerActivity> partnerActivities = reader.d(FindRelatedToPoi.fields[1], new ResponseReader.ListReader<PartnerActivity>() {
          @Override
          public PartnerActivity a(ResponseReader.ListItemReader reader) throws IOException {
            return reader.a(new ResponseReader.ObjectReader<PartnerActivity>() {
              @Override
              public PartnerActivity a(ResponseReader reader) throws IOException {
                return partnerActivityFieldMapper.a(reader);
              }
            });
          }
        });
        return new FindRelatedToPoi(__typename, partnerActivities);
      }
    }
  }

  /**
   * One activity in the result list. Its data sits in the OpPartnerActivity fragment held by
   * Fragments, and only __typename is read directly here.
   */
  public static class PartnerActivity {
    public static final ResponseField[] fields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final @NotNull String __typename;

    public final @NotNull Fragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public PartnerActivity(@NotNull String __typename, @NotNull Fragments fragments) {
      Utils.b(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.b(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public @NotNull Fragments getFragments() {
      return this.fragments;
    }

    /**
     * The fragment's marshaller writes into this same writer instead of a nested field, because
     * the fragment's fields belong to the same response object as __typename.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(fields[0], __typename);
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PartnerActivity{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PartnerActivity) {
        PartnerActivity that = (PartnerActivity) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Passes the same reader to the Fragments mapper after reading __typename. The spread
     * ...OpPartnerActivity puts the fragment's fields in the same object, so no nested read is
     * needed.
     */
    public static final class Mapper implements ResponseFieldMapper<PartnerActivity> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PartnerActivity a(ResponseReader reader) throws IOException {
        final String __typename = reader.h(PartnerActivity.fields[0]);
        final Fragments fragments = fragmentsFieldMapper.a(reader);
        return new PartnerActivity(__typename, fragments);
      }
    }

    /**
     * Wraps the OpPartnerActivity fragment read from the same response object as the enclosing
     * PartnerActivity.
     */
    public static class Fragments {
      public final @NotNull OpPartnerActivity partnerActivity;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull OpPartnerActivity partnerActivity) {
        // The message names opPartnerActivity even though the parameter is partnerActivity;
        // toString uses the same opPartnerActivity label.
        Utils.b(partnerActivity, "opPartnerActivity == null");
        this.partnerActivity = partnerActivity;
      }

      public @NotNull OpPartnerActivity getPartnerActivity() {
        return this.partnerActivity;
      }

      /**
       * Passes the fragment's own marshaller to writer.c, so the fragment's fields are written
       * without an enclosing field name.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void a(ResponseWriter writer) {
            writer.c(partnerActivity.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "opPartnerActivity=" + partnerActivity
            + "}";
        }
        return $toString;
      }

      /**
       * Equality depends only on the wrapped fragment, so two Fragments with equal
       * OpPartnerActivity values are equal.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.partnerActivity.equals(that.partnerActivity);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= partnerActivity.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Holds a single __typename descriptor, which is handed to reader.f along with an object
       * reader that maps the fragment.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] $responseFields = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        public final OpPartnerActivity.Mapper partnerActivityFieldMapper = new OpPartnerActivity.Mapper();

        @Override
        @NotNull
        public Fragments a(ResponseReader reader) throws IOException {
          // The fragment is parsed by the one OpPartnerActivity.Mapper owned by this mapper, and
          // the result is then passed to the Fragments constructor.
          final OpPartnerActivity partnerActivity = reader.f($responseFields[0], new ResponseReader.ObjectReader<OpPartnerActivity>() {
            @Override
            public OpPartnerActivity a(ResponseReader reader) throws IOException {
              return partnerActivityFieldMapper.a(reader);
            }
          });
          return new Fragments(partnerActivity);
        }
      }
    }
  }
}
