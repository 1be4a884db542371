/*
 * Defines a GraphQL query that fetches partner activities related to a place, and maps the JSON
 * response into a tree of immutable value objects. The query object holds a Variables instance,
 * which both builds the variable map and writes the variables into the request body;
 * composeRequestBody passes the whole operation to the library composer. A response is read from
 * the top down: Data.Mapper reads partnerActivities, that mapper reads findRelatedToPlace, and
 * that mapper reads each list item as a PartnerActivity whose fields come from the
 * OpPartnerActivity fragment. Each response class also has a marshaller that writes the same
 * fields back in the same order, and each caches its toString and hashCode. Builder collects the
 * four variables and then creates the query.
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

/**
 * The library calls these methods to send the request and to pick the mapper for the response.
 */
public final class GetActivitiesForPlaceIdQuery implements Query {
    /**
     * The text is minified once, when the class loads. findRelatedToPlace always asks for offset
     * 0, so only the first page of up to $limit activities comes back. $input is used twice, as
     * both placeId and contextObjectId. Aliases such as primaryImageURL:primaryImage mean the
     * response JSON uses the alias as the key, so the fragment's mapper must read those alias
     * names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetActivitiesForPlaceId($product: String!, $input: String!, $canonicalCategory: [String], $limit: Int!) {\n" +
            "  partnerActivities {\n" +
            "    __typename\n" +
            "    findRelatedToPlace(input: {provider: viator, placeId: $input, canonicalCategory: $canonicalCategory, page: {limit: $limit, offset: 0}, viatorContext: {product: $product, contextObjectId: $input}}) {\n" +
            "      __typename\n" +
            "      partnerActivities {\n" +
            "        __typename\n" +
            "        ...OpPartnerActivity\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment OpPartnerActivity on PartnerActivity {\n" +
            "  __typename\n" +
            "  id\n" +
            "  externalId\n" +
            "  name\n" +
            "  descriptions {\n" +
            "    __typename\n" +
            "    shortDescription\n" +
            "    longDescription\n" +
            "  }\n" +
            "  highlights\n" +
            "  prices {\n" +
            "    __typename\n" +
            "    regularPrices {\n" +
            "      __typename\n" +
            "      amount\n" +
            "      currency\n" +
            "      formattedAmount\n" +
            "    }\n" +
            "  }\n" +
            "  durationInfo\n" +
            "  duration {\n" +
            "    __typename\n" +
            "    unit\n" +
            "    value\n" +
            "  }\n" +
            "  rating\n" +
            "  media {\n" +
            "    __typename\n" +
            "    primaryImageURL:primaryImage\n" +
            "    imageURLs:images\n" +
            "  }\n" +
            "  bookingURL:bookingUrl\n" +
            "  canonicalCategory\n" +
            "  departureInfo\n" +
            "  returnInfo\n" +
            "  inclusions\n" +
            "  exclusions\n" +
            "}");

    /**
     * A single shared instance; name() returns it for every query object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "GetActivitiesForPlaceId";
        }
    };

    /**
     * Fixed at construction and returned by variables(), so the map and the marshalled body always
     * come from the same values.
     */
    public final GetActivitiesForPlaceIdQuery.Variables variables;

    /**
     * Fails fast on null arguments. The canonicalCategory check covers only the Input wrapper: a
     * wrapper that holds a null list still passes. limit is a primitive, so it can never be null.
     */
    public GetActivitiesForPlaceIdQuery(@NotNull String product, @NotNull String input, @NotNull Input<List<String>> canonicalCategory, int limit) {
        Utils.checkNotNull(product, "product == null");
        Utils.checkNotNull(input, "input == null");
        Utils.checkNotNull(canonicalCategory, "canonicalCategory == null");
        this.variables = new GetActivitiesForPlaceIdQuery.Variables(product, input, canonicalCategory, limit);
    }

    /**
     * A fixed identifier for this query document, used in the request body in place of the full
     * query text.
     */
    public String operationId() {
        return "d8b5ad515d684d872b5aeb1c7d012125249c13f2b744e4937ff00c26bf38539d";
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public GetActivitiesForPlaceIdQuery.Variables variables() {
        return this.variables;
    }

    /**
     * The flags decide whether the full QUERY_DOCUMENT goes into the body next to the operation
     * id, and whether automatic persisting is requested. The body itself is built from this
     * operation's name, id and Variables marshaller.
     */
    @NotNull
    public ByteString composeRequestBody(boolean withQueryDocument, boolean autoPersist, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose((Operation)this, withQueryDocument, autoPersist, scalarTypeAdapters);
    }

    /**
     * Returns a new mapper on each call, so no mapper state is shared between responses.
     */
    public ResponseFieldMapper<GetActivitiesForPlaceIdQuery.Data> responseFieldMapper() {
        return new GetActivitiesForPlaceIdQuery.Data.Mapper();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The library hands back untyped data. It is cast to Data and passed through adaptData, which
     * returns it unchanged, so the result is the same Data instance.
     */
    public Object wrapData(Operation.Data data) {
        return (GetActivitiesForPlaceIdQuery.Data)this.adaptData((GetActivitiesForPlaceIdQuery.Data)data);
    }

    public GetActivitiesForPlaceIdQuery.Data adaptData(GetActivitiesForPlaceIdQuery.Data data) {
        return data;
    }

    /**
     * Holds the typed variable values and keeps them in sync with a name-to-value map, which
     * serves as the GraphQL variables object.
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        public final String product;
        @NotNull
        public final String input;
        public final Input<List<String>> canonicalCategory;
        public final int limit;
        /**
         * A LinkedHashMap keeps insertion order, so variables are listed as product, input,
         * canonicalCategory (when present) and then limit. It is transient and rebuilt in the
         * constructor, so it is not part of any serialized form.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap();

        public Variables(@NotNull String product, @NotNull String input, Input<List<String>> canonicalCategory, int limit) {
            this.product = product;
            this.input = input;
            this.canonicalCategory = canonicalCategory;
            this.limit = limit;
            this.valueMap.put("product", product);
            this.valueMap.put("input", input);
            // An absent Input leaves the key out of the map entirely. A defined Input adds the key
            // even when its list is null, so "not sent" and "sent as null" stay different.
            if (canonicalCategory.defined) {
                this.valueMap.put("canonicalCategory", canonicalCategory.value);
            }

            // The int is autoboxed to an Integer value in the map.
            this.valueMap.put("limit", limit);
        }

        /**
         * A read-only view: callers cannot change it, but it is backed by the live map rather than
         * a copy.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Writes each variable into the request body in the same order and under the same rule as
         * valueMap.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("product", GetActivitiesForPlaceIdQuery.Variables.this.product);
                    writer.writeString("input", GetActivitiesForPlaceIdQuery.Variables.this.input);
                    // An absent Input writes nothing. A defined Input with a null list passes null
                    // in place of a list writer, so the field is written without any items.
                    if (GetActivitiesForPlaceIdQuery.Variables.this.canonicalCategory.defined) {
                        // The ListWriter runs only when the list is non-null, and writes each
                        // category string in list order. An empty list still writes the field,
                        // with no items.
                        writer.writeList("canonicalCategory", (GetActivitiesForPlaceIdQuery.Variables.this.canonicalCategory.value != null) ? new InputFieldWriter.ListWriter() {
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (String $item : (Iterable<? extends String>) GetActivitiesForPlaceIdQuery.Variables.this.canonicalCategory.value) {
                                    listItemWriter.writeString($item);
                                }
                            }
                        } : null);
                    }
                    // Always written, because $limit is declared as a non-null Int. A Builder that
                    // never set limit sends 0 here.
                    writer.writeInt("limit", Integer.valueOf(GetActivitiesForPlaceIdQuery.Variables.this.limit));
                }
            };
        }
    }

    /**
     * The root of the response. Its single field must be present, because the constructor rejects
     * null.
     */
    public static class Data implements Operation.Data {
        public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[] {
                ResponseField.forObject("partnerActivities", "partnerActivities", null, false, Collections.emptyList())
        };

        @NotNull
        public final com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivities partnerActivities;

        /**
         * This field and the two below are lazy caches. They are volatile, so another thread sees
         * a finished value. Two threads that call at the same time may both compute it, but they
         * produce equal results while the final fields are left unchanged.
         */
        public volatile transient String toStringCache;

        public volatile transient int hashCodeValue;

        public volatile transient boolean hashCodeComputed;

        /**
         * Rejects null, so a response without partnerActivities fails here and does not give a
         * half-built Data.
         */
        public Data(@NotNull com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivities partnerActivities) {
            Utils.checkNotNull(partnerActivities, "partnerActivities == null");
            this.partnerActivities = partnerActivities;
        }

        /**
         * Writes partnerActivities under RESPONSE_FIELDS[0] and lets the nested object's own
         * marshaller write its contents.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(GetActivitiesForPlaceIdQuery.Data.RESPONSE_FIELDS[0], GetActivitiesForPlaceIdQuery.Data.this.partnerActivities.marshaller());
                }
            };
        }

        @NotNull
        public com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivities getPartnerActivities() {
            return this.partnerActivities;
        }

        /**
         * Built on the first call from the nested objects' toString, then reused for every later
         * call.
         */
        public String toString() {
            if (this.toStringCache == null)
                this.toStringCache = "Data{partnerActivities=" + this.partnerActivities + "}";
            return this.toStringCache;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof GetActivitiesForPlaceIdQuery.Data) {
                GetActivitiesForPlaceIdQuery.Data that = (GetActivitiesForPlaceIdQuery.Data) o;
                return this.partnerActivities.equals(that.partnerActivities);
            }
            return false;
        }

        /**
         * Computed as 1000003 XOR the child's hash. For example, a child hash of 5 gives 1000003 ^
         * 5 = 1000006, because the low bits 011 and 101 give 110.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeValue = 1000003 ^ this.partnerActivities.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }

        /**
         * Holds one child mapper for the whole query. map reads through it for each response.
         */
        public static final class Mapper implements ResponseFieldMapper<GetActivitiesForPlaceIdQuery.Data> {
            public final GetActivitiesForPlaceIdQuery.PartnerActivities.Mapper partnerActivitiesMapper = new GetActivitiesForPlaceIdQuery.PartnerActivities.Mapper();

            /**
             * Reads the partnerActivities object with a nested reader, lets the child mapper turn
             * that reader into a PartnerActivities, and wraps the result in Data.
             */
            public GetActivitiesForPlaceIdQuery.Data map(ResponseReader reader) throws IOException {
                GetActivitiesForPlaceIdQuery.PartnerActivities partnerActivities = (GetActivitiesForPlaceIdQuery.PartnerActivities) reader.readObject(GetActivitiesForPlaceIdQuery.Data.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<GetActivitiesForPlaceIdQuery.PartnerActivities>() {
                    public GetActivitiesForPlaceIdQuery.PartnerActivities read(ResponseReader reader) throws IOException {
                        return GetActivitiesForPlaceIdQuery.Data.Mapper.this.partnerActivitiesMapper.map(reader);
                    }
                });
                return new GetActivitiesForPlaceIdQuery.Data(partnerActivities);
            }
        }
    }

    /**
     * The wrapper object under partnerActivities. Its RESPONSE_FIELDS give the field arguments as
     * nested maps: each variable reference is a map with kind Variable and the variable's name,
     * and fixed values such as offset are stored as strings.
     */
    public static class PartnerActivities {
        // Arguments of findRelatedToPlace, mirroring the variables used in the query document
        public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("findRelatedToPlace", "findRelatedToPlace", new UnmodifiableMapBuilder<>(1).put("input", new UnmodifiableMapBuilder(5).put("provider", "viator").put("placeId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "input").build()).put("canonicalCategory", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "canonicalCategory").build()).put("page", new UnmodifiableMapBuilder(2).put("limit", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "limit").build()).put("offset", "0").build()).put("viatorContext", new UnmodifiableMapBuilder(2).put("product", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "product").build()).put("contextObjectId", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "input").build()).build()).build()).build(), false, Collections.emptyList()) };


        @NotNull
        public final String typename;


        @NotNull
        public final com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace findRelatedToPlace;


        public volatile transient String toStringCache;


        public volatile transient int hashCodeValue;


        public volatile transient boolean hashCodeComputed;


        /**
         * Both values are required. Null for either one throws before the object is built.
         */
        public PartnerActivities(@NotNull String typename, @NotNull com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace findRelatedToPlace) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(findRelatedToPlace, "findRelatedToPlace == null");
            this.findRelatedToPlace = findRelatedToPlace;
        }


        /**
         * Writes __typename first and then the findRelatedToPlace object, in the same order as
         * RESPONSE_FIELDS.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    writer
                            .writeObject(RESPONSE_FIELDS[1], findRelatedToPlace.marshaller());
                }
            };
        }


        @NotNull
        public com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace getFindRelatedToPlace() {
            return this.findRelatedToPlace;
        }


        public String toString() {
            if (this.toStringCache == null)
                this.toStringCache = "PartnerActivities{__typename=" + this.typename + ", findRelatedToPlace=" + this.findRelatedToPlace + "}";
            return this.toStringCache;
        }


        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof PartnerActivities) {
                PartnerActivities that = (PartnerActivities) o;
                return (this.typename
                        .equals(that.typename) && this.findRelatedToPlace.equals(that.findRelatedToPlace));
            }
            return false;
        }



        /**
         * 0xF4243 is 1000003. Multiplication happens before XOR and wraps on overflow. For
         * example, a typename hash of 0 gives 1000003 * 1000003 = 1000006000009, which wraps to
         * -721379959 as an int; that value is then XORed with findRelatedToPlace's hash.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeValue = (this.typename.hashCode() ^ 0xF4243) * 1000003 ^ this.findRelatedToPlace.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }



        /**
         * The order of reads matches RESPONSE_FIELDS: __typename comes first, then the nested
         * object is handed to the FindRelatedToPlace mapper.
         */
        public static final class Mapper
                implements ResponseFieldMapper<com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivities> {
            public final com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace.Mapper findRelatedToPlaceMapper = new com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace.Mapper();



            /**
             * A missing or null value fails in the constructor's null checks and does not produce
             * a partial object.
             */
            public com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivities map(ResponseReader reader) throws IOException {
                String typename = reader.readString(com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivities.RESPONSE_FIELDS[0]);
                com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace findRelatedToPlace = (com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace) reader.readObject(com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivities.RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace>() {
                    public com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace read(ResponseReader reader) throws IOException {
                        return GetActivitiesForPlaceIdQuery.PartnerActivities.Mapper.this.findRelatedToPlaceMapper.map(reader);
                    }
                });

                return new com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivities(typename, findRelatedToPlace);
            }
        }
    }

    /**
     * The result of findRelatedToPlace: a type name and the list of activities found, kept in
     * response order.
     */
    public static class FindRelatedToPlace {
        public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[] { ResponseField
                .forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("partnerActivities", "partnerActivities", null, false, Collections.emptyList()) };


        @NotNull
        public final String typename;


        @NotNull
        public final List<com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity> partnerActivities;


        public volatile transient String toStringCache;


        public volatile transient int hashCodeValue;


        public volatile transient boolean hashCodeComputed;


        /**
         * Only the list reference is checked for null. An empty list is allowed, and the items
         * themselves are not checked here.
         */
        public FindRelatedToPlace(@NotNull String typename, @NotNull List<com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity> partnerActivities) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(partnerActivities, "partnerActivities == null");
            this.partnerActivities = partnerActivities;
        }


        /**
         * Writes __typename and then the list, asking each item's own marshaller to write it as an
         * object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    // The items arrive as a raw List and are cast back to PartnerActivity before
                    // each one is written.
                    writer.writeList(RESPONSE_FIELDS[1], partnerActivities, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity $item : (List<com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity>) items)
                                listItemWriter.writeObject($item.marshaller());
                        }
                    });
                }
            };
        }


        @NotNull
        public List<com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity> getPartnerActivities() {
            return this.partnerActivities;
        }


        public String toString() {
            if (this.toStringCache == null)
                this.toStringCache = "FindRelatedToPlace{__typename=" + this.typename + ", partnerActivities=" + this.partnerActivities + "}";
            return this.toStringCache;
        }


        /**
         * Lists are compared item by item in order, so the same activities in a different order
         * are not equal.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof FindRelatedToPlace) {
                FindRelatedToPlace that = (FindRelatedToPlace) o;
                return (this.typename
                        .equals(that.typename) && this.partnerActivities.equals(that.partnerActivities));
            }
            return false;
        }



        /**
         * Uses the same formula as PartnerActivities.hashCode, with the list's hash in the last
         * step. That hash depends on item order and on each item's hashCode.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeValue = (this.typename.hashCode() ^ 0xF4243) * 1000003 ^ this.partnerActivities.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }



        public static final class Mapper implements ResponseFieldMapper<com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace> {
            public final com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.Mapper partnerActivityMapper = new com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.Mapper();



            /**
             * Reads __typename, then reads the list. Each list item is read as an object and
             * handed to the shared PartnerActivity mapper.
             */
            public com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace map(ResponseReader reader) throws IOException {
                String typename = reader.readString(com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace.RESPONSE_FIELDS[0]);
                // The inner ObjectReader runs once per list element with a reader scoped to that
                // element, so each element gets its own PartnerActivity.
                List<com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity> partnerActivities = reader.readList(com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace.RESPONSE_FIELDS[1], new ResponseReader.ListReader<com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity>() {
                    public com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity read(ResponseReader.ListItemReader reader) throws IOException {
                        return reader.readObject(new ResponseReader.ObjectReader<com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity>() {
                            public com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity read(ResponseReader reader) throws IOException {
                                return GetActivitiesForPlaceIdQuery.FindRelatedToPlace.Mapper.this.partnerActivityMapper.map(reader);
                            }
                        });
                    }
                });

                return new com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.FindRelatedToPlace(typename, partnerActivities);
            }
        }
    }

    /**
     * One activity in the list. Its only own field is __typename; every other field lives in the
     * OpPartnerActivity fragment held in fragments.
     */
    public static class PartnerActivity {
        public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[] { ResponseField
                .forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };


        @NotNull
        public final String typename;


        @NotNull
        public final com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.Fragments fragments;


        public volatile transient String toStringCache;


        public volatile transient int hashCodeValue;


        public volatile transient boolean hashCodeComputed;


        /**
         * Both the type name and the fragment holder are required and are checked for null before
         * they are stored.
         */
        public PartnerActivity(@NotNull String typename, @NotNull com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }


        /**
         * The fragment fields are written into the same writer, not nested under a key, so they
         * sit at the same level as __typename.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], typename);
                    // Calls marshal directly instead of writeObject, so no new JSON object is
                    // opened for the fragment.
                    com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.this.fragments
                            .marshaller().marshal(writer);
                }
            };
        }


        @NotNull
        public com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.Fragments getFragments() {
            return this.fragments;
        }


        public String toString() {
            if (this.toStringCache == null)
                this.toStringCache = "PartnerActivity{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.toStringCache;
        }


        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof PartnerActivity) {
                PartnerActivity that = (PartnerActivity) o;
                return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }


        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.hashCodeValue = (this.typename.hashCode() ^ 0xF4243) * 1000003 ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }



        public static final class Mapper
                implements ResponseFieldMapper<com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity> {
            public final com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.Fragments.Mapper fragmentsMapper = new com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.Fragments.Mapper();



            /**
             * The same reader is passed to the fragments mapper, because the fragment's fields
             * belong to this object and not to a child object.
             */
            public com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity map(ResponseReader reader) throws IOException {
                String typename = reader.readString(com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.RESPONSE_FIELDS[0]);
                // This call is made after __typename has been read, while the reader is still
                // positioned on the same activity object.
                com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.Fragments fragments = this.fragmentsMapper.map(reader);

                return new com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity(typename, fragments);
            }
        }

        /**
         * Holds the fragment data for an activity. This is the only path to fields such as name,
         * prices and media.
         */
        public static class Fragments {
            @NotNull
            public final OpPartnerActivity opPartnerActivity;
            public volatile transient String toStringCache;
            public volatile transient int hashCodeValue;
            public volatile transient boolean hashCodeComputed;

            public Fragments(@NotNull OpPartnerActivity opPartnerActivity) {
                Utils.checkNotNull(opPartnerActivity, "opPartnerActivity == null");
                this.opPartnerActivity = opPartnerActivity;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.Fragments.this.opPartnerActivity
                                .marshaller());
                    }
                };
            }

            @NotNull
            public OpPartnerActivity getOpPartnerActivity() {
                return this.opPartnerActivity;
            }

            public String toString() {
                if (this.toStringCache == null)
                    this.toStringCache = "Fragments{opPartnerActivity=" + this.opPartnerActivity + "}";
                return this.toStringCache;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.opPartnerActivity.equals(that.opPartnerActivity);
                }
                return false;
            }

            /**
             * Unlike the parent classes, this one only XORs with 1000003 and does not multiply.
             * For example, a fragment hash of 0 gives 1000003.
             */
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    this.hashCodeValue = (this.opPartnerActivity.hashCode() ^ 0xF4243);
                    this.hashCodeComputed = true;
                }
                return this.hashCodeValue;
            }

            /**
             * Reads the OpPartnerActivity fragment out of the current activity object with a
             * mapper created once per Fragments mapper.
             */
            public static final class Mapper implements ResponseFieldMapper<com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.Fragments> {
                /**
                 * A fragment entry keyed on __typename, with no conditions attached. This mapper
                 * always reads the fragment.
                 */
                public static final ResponseField[] RESPONSE_FIELDS = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

                public final OpPartnerActivity.Mapper opPartnerActivityMapper = new OpPartnerActivity.Mapper();

                /**
                 * readFragment passes the current reader to the ObjectReader, and
                 * OpPartnerActivity.Mapper reads the fragment's fields from it. A null result is
                 * rejected by the Fragments constructor.
                 */
                public com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.Fragments map(ResponseReader reader) throws IOException {
                    OpPartnerActivity opPartnerActivity = (OpPartnerActivity)reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<OpPartnerActivity>() {
                        public OpPartnerActivity read(ResponseReader reader) throws IOException {
                            return GetActivitiesForPlaceIdQuery.PartnerActivity.Fragments.Mapper.this.opPartnerActivityMapper.map(reader);
                        }
                    });
                    return new com.taltator.openplanet.activities.GetActivitiesForPlaceIdQuery.PartnerActivity.Fragments(opPartnerActivity);
                }
            }
        }
    }

    /**
     * Collects the variables one by one through chained setters, then creates the query.
     */
    public static final class Builder {
        @Nullable
        public String product;
        @Nullable
        public String input;
        /**
         * Starts as absent, so unless the setter is called canonicalCategory is left out of both
         * valueMap and the request body.
         */
        public Input<List<String>> canonicalCategory = Input.absent();

        /**
         * A primitive that defaults to 0, which is what build() sends if limit(int) is never
         * called.
         */
        public int limit;

        public Builder product(@NotNull String product) {
            this.product = product;
            return this;
        }

        public Builder input(@NotNull String input) {
            this.input = input;
            return this;
        }

        /**
         * Replaces the absent default with the Input made by Input.b from the given list.
         */
        public Builder canonicalCategory(@Nullable List<String> canonicalCategory) {
            this.canonicalCategory = Input.b(canonicalCategory);
            return this;
        }

        public Builder limit(int limit) {
            this.limit = limit;
            return this;
        }

        /**
         * product and input are checked here because the setters do not check them. The query
         * constructor then repeats the checks and builds Variables.
         */
        public GetActivitiesForPlaceIdQuery build() {
            Utils.checkNotNull(this.product, "product == null");
            Utils.checkNotNull(this.input, "input == null");
            return new GetActivitiesForPlaceIdQuery(this.product, this.input, this.canonicalCategory, this.limit);
        }
    }

    /**
     * Each call returns a new Builder, so builders never share state.
     */
    public static Builder builder() {
        return new Builder();
    }
}
