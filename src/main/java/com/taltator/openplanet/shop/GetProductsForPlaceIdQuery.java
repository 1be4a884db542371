/*
 * Builds and decodes one GraphQL query that asks for products related to a place, using the Apollo
 * Android runtime. A caller fills a Builder, or calls the constructor, to make the query object.
 * Its Variables turns the place id, the optional filters and the limit into both a map and a
 * marshaller for the request. On the way back, Data.Mapper starts a chain of nested mappers
 * (Products, FindRelatedToPlace, Product, then Descriptions, Images and Pricing) that read each
 * field into immutable value objects by the index of that class's fields array. Each value object
 * can write itself back out through a marshaller using the same indexes, and caches its toString
 * and hashCode after first use.
 */
package com.taltator.openplanet.shop;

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
import com.taltator.openplanet.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

/**
 * Query object whose only instance state is the final Variables built in its constructor; the
 * document text and operation name are static and shared, and mappers are created on demand, so
 * nothing in an instance changes after construction.
 */
@SuppressWarnings ("all")
public final class GetProductsForPlaceIdQuery implements Query {
    // Minified once at class load and shared by all instances. placeId and limit are declared
    // non-null (String!, Int!), while category and the three flags are nullable, and the page
    // offset is the literal 0, so asking for results past the first page needs a different
    // document. The fields arrays of the nested classes name the same selections; a field added
    // here needs a matching entry there and in the matching mapper and marshaller, or it is never
    // read.
    public static final String queryDocument =
            QueryDocumentMinifier.minify("query GetProductsForPlaceId($placeId: String!, $category: String, $isBundle : Boolean, $isChapter: Boolean, $isDigital : Boolean, $limit: Int!) {\n"
                    + "  products {\n"
                    + "    __typename\n"
                    + "    findRelatedToPlace(input: {placeId: $placeId, category: $category, isBundle: $isBundle, isChapter: $isChapter, isDigital: $isDigital, page: {limit: $limit, offset: 0}}) {\n"
                    + "      __typename\n"
                    + "      products {\n"
                    + "        __typename\n"
                    + "        id\n"
                    + "        authors\n"
                    + "        category\n"
                    + "        descriptions {\n"
                    + "          __typename\n"
                    + "          shortDescription\n"
                    + "          longDescription\n"
                    + "        }\n"
                    + "        images {\n"
                    + "          __typename\n"
                    + "          original\n"
                    + "          small\n"
                    + "          medium\n"
                    + "          large\n"
                    + "        }\n"
                    + "        isbn\n"
                    + "        isBundle\n"
                    + "        isChapter\n"
                    + "        isDigital\n"
                    + "        edition\n"
                    + "        pageColourCount\n"
                    + "        pageCount\n"
                    + "        pageMapsCount\n"
                    + "        pricing {\n"
                    + "          __typename\n"
                    + "          amount\n"
                    + "          currency\n"
                    + "        }\n"
                    + "        releaseDate\n"
                    + "        score\n"
                    + "        title\n"
                    + "        shopUrl\n"
                    + "      }\n"
                    + "    }\n"
                    + "  }\n"
                    + "}");
    // Single shared anonymous instance that name() hands back; its name matches the operation name
    // written in queryDocument.
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "GetProductsForPlaceId";
        }
    };
    // Built once in the constructor and never replaced; f() returns this same object.
    public final Variables variables;

    // Requires every Input wrapper to be non-null even for filters the caller does not want; those
    // should be passed as Input.absent(), as the Builder does by default. limit is a primitive, so
    // it is always sent.
    public GetProductsForPlaceIdQuery(@NotNull String placeId, @NotNull Input<String> category,
                                      @NotNull Input<Boolean> isBundle, @NotNull Input<Boolean> isChapter,
                                      @NotNull Input<Boolean> isDigital, int limit) {
        // Each check fails fast with the quoted message before Variables is built, so a null
        // wrapper never reaches the valueMap or the marshaller.
        Utils.checkNotNull(placeId, "placeId == null");
        Utils.checkNotNull(category, "category == null");
        Utils.checkNotNull(isBundle, "isBundle == null");
        Utils.checkNotNull(isChapter, "isChapter == null");
        Utils.checkNotNull(isDigital, "isDigital == null");
        variables = new Variables(placeId, category, isBundle, isChapter, isDigital, limit);
    }

    // Returns a fresh Builder on every call, so builder state is never shared between queries.
    public static Builder newBuilder() {
        return new Builder();
    }

    // Identifier of this operation's document.
    @Override public String d() {
        return "5e6882ff11c7045b5342abeed5ad1a60ed64dbc1bda3c550df9fc6c5e952bf86";
    }

    // Returns the full minified document held in queryDocument, the same text for every instance.
    @Override public String b() {
        return queryDocument;
    }

    // Hands encoding entirely to the Apollo composer, passing this query object together with the
    // caller's flags and adapters unchanged; nothing here alters the variables before they are
    // encoded.
    @NotNull @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    // Returns the shared Variables instance rather than a copy, so callers see the valueMap built
    // in the constructor.
    @Override public Variables f() {
        return variables;
    }

    // Creates a new Data.Mapper on every call, and through its field initializers the whole tree
    // of nested mappers; none of them keeps per-response state beyond those child mappers.
    @Override public ResponseFieldMapper<Data> a() {
        return new Data.Mapper();
    }

    @Override public OperationName name() {
        return operationName;
    }

    // The cast assumes the runtime passes in the object produced by Data.Mapper; any other
    // Operation.Data type fails with ClassCastException. The return value of postProcess is not
    // used, so the object returned is the one that came in.
    @Override public Object wrapData(Operation.Data data) {
        Data wrapped = (Data) data;
        postProcess(wrapped);
        return wrapped;
    }

    // Hook that receives the parsed Data before wrapData returns it; the default returns its
    // argument untouched, and wrapData ignores whatever an override returns.
    @SuppressWarnings ("WeakerAccess")
    public Data postProcess(Data data) {
        return data;
    }

    // Mutable, unsynchronized holder for the constructor arguments; its fields are public, so they
    // can be set directly as well as through the chained setters, and build() reads them once.
    public static final class Builder {
        @NotNull public String placeId;
        /**
         * No setter is offered for this field; unless it is assigned directly it stays at the int
         * default 0, which build() passes on as the page limit.
         */
        public int limit;
        /**
         * Optional filters start as Input.absent(), whose defined flag is false, so Variables
         * leaves them out of both the value map and the marshalled variables until a setter
         * replaces them.
         */
        public Input<String> category = Input.absent();
        public Input<Boolean> isBundle = Input.absent();
        public Input<Boolean> isChapter = Input.absent();
        public Input<Boolean> isDigital = Input.absent();

        /**
         * No null check happens here; a null placeId is only rejected later, in build().
         */
        public Builder setPlaceId(@NotNull String placeId) {
            this.placeId = placeId;
            return this;
        }

        /**
         * Stores the argument wrapped by Input.b in place of the absent default; calling the
         * setter again overwrites the earlier wrapper. The three flag setters below follow the
         * same pattern.
         */
        public Builder setCategory(@Nullable String category) {
            this.category = Input.b(category);
            return this;
        }

        public Builder setIsBundle(@Nullable Boolean isBundle) {
            this.isBundle = Input.b(isBundle);
            return this;
        }

        public Builder setIsChapter(@Nullable Boolean isChapter) {
            this.isChapter = Input.b(isChapter);
            return this;
        }

        public Builder setIsDigital(@Nullable Boolean isDigital) {
            this.isDigital = Input.b(isDigital);
            return this;
        }

        /**
         * Checks placeId here so that a missing value fails with a clear message before
         * construction; the Input fields, which can also be set to null through the public fields,
         * are checked by the constructor.
         */
        public GetProductsForPlaceIdQuery build() {
            Utils.checkNotNull(placeId, "placeId == null");
            return new GetProductsForPlaceIdQuery(placeId, category, isBundle, isChapter, isDigital, limit);
        }
    }

    // Immutable snapshot of the query arguments, exposed two ways: as a name-to-value map through
    // c() and as a writer callback through b(). Both views apply the same rule, so their keys stay
    // in step: placeId and limit are always present, and each optional input appears only when its
    // defined flag is true.
    public static final class Variables extends Operation.Variables {
        @NotNull public final String placeId;
        public final Input<String> category;
        public final Input<Boolean> isBundle;
        public final Input<Boolean> isChapter;
        public final Input<Boolean> isDigital;
        public final int limit;

        /**
         * LinkedHashMap keeps insertion order, so the map lists placeId first, then the defined
         * optional inputs in declaration order, then limit. For placeId "p1", only category
         * defined as "maps", and limit 20, it holds {placeId=p1, category=maps, limit=20}. Being
         * transient, it is skipped by Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(@NotNull String placeId, Input<String> category, Input<Boolean> isBundle,
                  Input<Boolean> isChapter, Input<Boolean> isDigital, int limit) {
            this.placeId = placeId;
            this.category = category;
            this.isBundle = isBundle;
            this.isChapter = isChapter;
            this.isDigital = isDigital;
            this.limit = limit;
            // Added unconditionally; the query constructor has already rejected a null placeId,
            // but this public constructor does no check of its own.
            this.valueMap.put("placeId", placeId);
            // A defined input whose value is null is still added, with a null value, so in the map
            // an explicitly null filter differs from an absent one.
            if (category.defined) {
                this.valueMap.put("category", category.value);
            }
            if (isBundle.defined) {
                this.valueMap.put("isBundle", isBundle.value);
            }
            if (isChapter.defined) {
                this.valueMap.put("isChapter", isChapter.value);
            }
            if (isDigital.defined) {
                this.valueMap.put("isDigital", isDigital.value);
            }
            // Because limit is a primitive, the map always holds a boxed Integer under this key, 0
            // included.
            this.valueMap.put("limit", limit);
        }

        /**
         * Each call returns a new marshaller that reads the final fields of this Variables
         * instance, so calling it more than once writes the same values.
         */
        @Override public InputFieldMarshaller b() {
            return new InputFieldMarshaller() {
                // Mirrors the valueMap rules field for field: placeId and limit are written
                // unconditionally and optional inputs only when defined, in the same order as the
                // map. Changing one path without the other would make the map and the written
                // variables disagree.
                @Override public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("placeId", placeId);
                    if (category.defined) {
                        writer.writeString("category", category.value);
                    }
                    if (isBundle.defined) {
                        writer.writeBoolean("isBundle", isBundle.value);
                    }
                    if (isChapter.defined) {
                        writer.writeBoolean("isChapter", isChapter.value);
                    }
                    if (isDigital.defined) {
                        writer.writeBoolean("isDigital", isDigital.value);
                    }
                    writer.writeInt("limit", limit);
                }
            };
        }

        /**
         * Read-only view over valueMap, not a copy; callers can read it, but any put throws
         * UnsupportedOperationException.
         */
        @Override public Map<String, Object> c() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    // Root of the parsed response; it holds the single non-null products object and is built by
    // Data.Mapper or by direct construction.
    public static class Data implements Operation.Data {
        /**
         * One entry per selected root field; the marshaller and the mapper both refer to it as
         * index 0, so changing this array means updating both.
         */
        public static final ResponseField[] fields = {
                ResponseField.g("products", "products", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        @NotNull public final Products products;
        /**
         * Lazily filled caches for toString and hashCode. They are transient so Java serialization
         * skips them, and volatile so a value written by one thread is seen by others. Two threads
         * may both compute on first use, but they get the same result as long as the nested
         * objects are not changed.
         */
        public transient volatile String cachedString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashComputed;

        public Data(@NotNull Products products) {
            Utils.checkNotNull(products, "products == null");
            this.products = products;
        }

        @NotNull public Products getProducts() {
            return this.products;
        }

        /**
         * Writes the tree back out in the shape it was read in, delegating the nested object to
         * the marshaller of products.
         */
        @Override public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    writer.writeObject(fields[0], products.marshaller());
                }
            };
        }

        /**
         * Built once and reused; later calls return the same string even if a nested list was
         * changed after the first call.
         */
        @Override public String toString() {
            if (cachedString == null) {
                cachedString = "Data{"
                        + "products=" + products
                        + "}";
            }
            return cachedString;
        }

        /**
         * Equality depends only on products; the cache fields are ignored, so two objects compare
         * equal whether or not their caches are filled.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.products.equals(that.products);
            }
            return false;
        }

        /**
         * Follows the multiply-then-xor pattern used by every class here: start at 1, multiply by
         * 1000003, then xor in the field hash. With products.hashCode() equal to 5 the result is
         * 1000003 ^ 5 = 1000006. hashComputed is written only after cachedHashCode, so a thread
         * that sees the flag also sees the value.
         */
        @Override public int hashCode() {
            if (!hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= products.hashCode();
                cachedHashCode = h;
                hashComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Entry point of the decode chain; it owns one Products.Mapper, created with this mapper
         * and reused for the nested object.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            public final Products.Mapper productsMapper = new Products.Mapper();

            @SuppressWarnings("ConstantConditions")
            @Override public Data map(ResponseReader reader) throws IOException {
                // Delegates the nested object to productsMapper through an ObjectReader callback;
                // the result goes straight to the Data constructor, which throws if it is null.
                Products products = reader.readObject(Data.fields[0], new ResponseReader.ObjectReader<Products>() {
                    @Override public Products read(ResponseReader reader) throws IOException {
                        return productsMapper.map(reader);
                    }
                });
                return new Data(products);
            }
        }
    }

    // Value type for the root products field, wrapping the __typename string and the
    // findRelatedToPlace result requested with the query variables.
    public static class Products {
        // findRelatedToPlace arguments, each bound to a query variable; the page offset is fixed at 0.
        public static final ResponseField[] fields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.g("findRelatedToPlace", "findRelatedToPlace", new UnmodifiableMapBuilder(1)
                        .put("input", new UnmodifiableMapBuilder(6)
                                .put("placeId", new UnmodifiableMapBuilder(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "placeId")
                                        .build())
                                .put("category", new UnmodifiableMapBuilder(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "category")
                                        .build())
                                .put("isBundle", new UnmodifiableMapBuilder(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "isBundle")
                                        .build())
                                .put("isChapter", new UnmodifiableMapBuilder(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "isChapter")
                                        .build())
                                .put("isDigital", new UnmodifiableMapBuilder(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "isDigital")
                                        .build())
                                .put("page", new UnmodifiableMapBuilder(2)
                                        .put("limit", new UnmodifiableMapBuilder(2)
                                                .put("kind", "Variable")
                                                .put("variableName", "limit")
                                                .build())
                                        .put("offset", "0")
                                        .build())
                                .build())
                        .build(), false, Collections.<ResponseField.Condition>emptyList())
        };
        /**
         * Holds the server-reported __typename, kept so it can be written back out and take part
         * in equality and hashing.
         */
        @NotNull public final String typename;
        @NotNull public final FindRelatedToPlace findRelatedToPlace;
        public transient volatile String cachedString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashComputed;

        /**
         * Each value is checked just before it is assigned, so a null typename fails before
         * findRelatedToPlace is even examined.
         */
        public Products(@NotNull String typename, @NotNull FindRelatedToPlace findRelatedToPlace) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(findRelatedToPlace, "findRelatedToPlace == null");
            this.findRelatedToPlace = findRelatedToPlace;
        }

        @NotNull public FindRelatedToPlace getFindRelatedToPlace() {
            return this.findRelatedToPlace;
        }

        /**
         * Writes typename and then the nested object, by fields index; the nested marshaller is
         * created at write time, not cached.
         */
        @SuppressWarnings("ALL")
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeObject(fields[1], findRelatedToPlace.marshaller());
                }
            };
        }

        @Override public String toString() {
            if (cachedString == null) {
                cachedString = "Products{"
                        + "__typename=" + typename + ", "
                        + "findRelatedToPlace=" + findRelatedToPlace
                        + "}";
            }
            return cachedString;
        }

        /**
         * Compares typename as well as the nested result, so two otherwise identical results with
         * different __typename values are not equal.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Products) {
                Products that = (Products) o;
                return this.typename.equals(that.typename)
                        && this.findRelatedToPlace.equals(that.findRelatedToPlace);
            }
            return false;
        }

        /**
         * Two rounds of the shared pattern: ((1 * 1000003) ^ typename.hashCode()) * 1000003 ^
         * findRelatedToPlace.hashCode(), with each multiplication wrapping on int overflow as Java
         * defines.
         */
        @Override public int hashCode() {
            if (!hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= findRelatedToPlace.hashCode();
                cachedHashCode = h;
                hashComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Holds one FindRelatedToPlace.Mapper, created with this mapper and reused for each read.
         */
        public static final class Mapper implements ResponseFieldMapper<Products> {
            public final FindRelatedToPlace.Mapper findRelatedToPlaceMapper = new FindRelatedToPlace.Mapper();

            @SuppressWarnings("ConstantConditions")
            @Override public Products map(ResponseReader reader) throws IOException {
                // Fields are read in fields-array order, __typename first and then the nested
                // object; nothing is checked until the constructor runs.
                String typename = reader.h(Products.fields[0]);
                FindRelatedToPlace findRelatedToPlace = reader.readObject(Products.fields[1], new ResponseReader.ObjectReader<FindRelatedToPlace>() {
                    @Override public FindRelatedToPlace read(ResponseReader reader) throws IOException {
                        return findRelatedToPlaceMapper.map(reader);
                    }
                });
                return new Products(typename, findRelatedToPlace);
            }
        }
    }

    // Result of findRelatedToPlace: the __typename and the list of Product objects the query
    // selected.
    public static class FindRelatedToPlace {
        /**
         * Index 0 is the __typename string and index 1 the products list; the marshaller and the
         * mapper use these indexes directly.
         */
        public static final ResponseField[] fields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.f("products", "products", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        @NotNull public final String typename;
        /**
         * Stored as given, without a copy, so a caller that mutates the list after construction
         * changes what equals sees, while toString and hashCode may already have been cached from
         * before.
         */
        @NotNull public final List<Product> products;
        public transient volatile String cachedString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashComputed;

        public FindRelatedToPlace(@NotNull String typename, @NotNull List<Product> products) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(products, "products == null");
            this.products = products;
        }

        @NotNull public List<Product> getProducts() {
            return this.products;
        }

        @SuppressWarnings("ALL")
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    // The ListWriter callback marshals each Product as an object item, in list
                    // order, using each product's own marshaller.
                    writer.writeList(fields[1], products, new ResponseWriter.ListWriter() {
                        @Override public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Product item : (List<Product>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override public String toString() {
            if (cachedString == null) {
                cachedString = "FindRelatedToPlace{"
                        + "__typename=" + typename + ", "
                        + "products=" + products
                        + "}";
            }
            return cachedString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FindRelatedToPlace) {
                FindRelatedToPlace that = (FindRelatedToPlace) o;
                return this.typename.equals(that.typename)
                        && this.products.equals(that.products);
            }
            return false;
        }

        /**
         * Same pattern as Products; List.hashCode calls each Product's hashCode, which is cached
         * per Product, so a second pass over the same products does not recompute them.
         */
        @Override public int hashCode() {
            if (!hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= products.hashCode();
                cachedHashCode = h;
                hashComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * One Product.Mapper is shared across all list items, so every product in a response is
         * decoded by the same mapper instance and its child mappers.
         */
        public static final class Mapper implements ResponseFieldMapper<FindRelatedToPlace> {
            public final Product.Mapper productMapper = new Product.Mapper();

            @SuppressWarnings("ConstantConditions")
            @Override public FindRelatedToPlace map(ResponseReader reader) throws IOException {
                String typename = reader.h(FindRelatedToPlace.fields[0]);
                // Two levels of callback: the ListReader is called once per element and opens that
                // element as an object, which productMapper then decodes into a Product.
                List<Product> products = reader.readList(FindRelatedToPlace.fields[1], new ResponseReader.ListReader<Product>() {
                    @Override public Product read(ResponseReader.ListItemReader reader) throws IOException {
                        return reader.readObject(new ResponseReader.ObjectReader<Product>() {
                            @Override public Product read(ResponseReader reader) throws IOException {
                                return productMapper.map(reader);
                            }
                        });
                    }
                });
                return new FindRelatedToPlace(typename, products);
            }
        }
    }

    // One product entry with its text, media, flags, page counts, prices and release date; at this
    // level only isbn and edition may be null, while the optional description texts and image
    // lists live in Descriptions and Images.
    public static class Product {
        /**
         * Nineteen entries, indexes 0 to 18; the marshaller and the mapper address them by number
         * (15 is releaseDate, for example, handled as the DATETIME custom type), so inserting or
         * reordering an entry shifts every later index in both methods.
         */
        public static final ResponseField[] fields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.f("authors", "authors", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("category", "category", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.g("descriptions", "descriptions", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.g("images", "images", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("isbn", "isbn", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.a("isBundle", "isBundle", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.a("isChapter", "isChapter", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.a("isDigital", "isDigital", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("edition", "edition", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("pageColourCount", "pageColourCount", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("pageCount", "pageCount", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("pageMapsCount", "pageMapsCount", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.f("pricing", "pricing", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("releaseDate", "releaseDate", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.e("score", "score", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("shopUrl", "shopUrl", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        @NotNull public final String typename;
        @NotNull public final String id;
        @NotNull public final List<String> authors;
        @NotNull public final String category;
        @NotNull public final Descriptions descriptions;
        @NotNull public final Images images;
        /**
         * May be null; the constructor does not check it, and equals and hashCode handle it with
         * explicit null checks.
         */
        @Nullable public final String isbn;
        public final boolean isBundle;
        public final boolean isChapter;
        public final boolean isDigital;
        /**
         * Boxed Integer because it may be null, unlike the page counts and score, which are
         * primitive ints.
         */
        @Nullable public final Integer edition;
        public final int pageColourCount;
        public final int pageCount;
        public final int pageMapsCount;
        @NotNull public final List<Pricing> pricing;
        /**
         * Filled from the DATETIME custom scalar; the mapper casts the decoded value to a Joda
         * DateTime.
         */
        @NotNull public final DateTime releaseDate;
        public final int score;
        @NotNull public final String title;
        @NotNull public final String shopUrl;
        /**
         * Same lazy toString and hashCode caches as in Data; with nineteen fields, more work is
         * saved here.
         */
        public transient volatile String cachedString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashComputed;

        public Product(@NotNull String typename, @NotNull String id, @NotNull List<String> authors, @NotNull String category,
                       @NotNull Descriptions descriptions, @NotNull Images images, @Nullable String isbn, boolean isBundle,
                       boolean isChapter, boolean isDigital, @Nullable Integer edition, int pageColourCount, int pageCount,
                       int pageMapsCount, @NotNull List<Pricing> pricing, @NotNull DateTime releaseDate, int score,
                       @NotNull String title, @NotNull String shopUrl) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
            Utils.checkNotNull(authors, "authors == null");
            this.authors = authors;
            Utils.checkNotNull(category, "category == null");
            this.category = category;
            Utils.checkNotNull(descriptions, "descriptions == null");
            this.descriptions = descriptions;
            Utils.checkNotNull(images, "images == null");
            this.images = images;
            this.isbn = isbn;
            this.isBundle = isBundle;
            this.isChapter = isChapter;
            this.isDigital = isDigital;
            this.edition = edition;
            this.pageColourCount = pageColourCount;
            this.pageCount = pageCount;
            this.pageMapsCount = pageMapsCount;
            Utils.checkNotNull(pricing, "pricing == null");
            this.pricing = pricing;
            Utils.checkNotNull(releaseDate, "releaseDate == null");
            this.releaseDate = releaseDate;
            this.score = score;
            Utils.checkNotNull(title, "title == null");
            this.title = title;
            Utils.checkNotNull(shopUrl, "shopUrl == null");
            this.shopUrl = shopUrl;
        }

        /**
         * Getters cover only some fields; typename, authors, isbn, edition, the page counts,
         * pricing, releaseDate and score are read through the public final fields.
         */
        @NotNull public String getId() {
            return this.id;
        }

        @NotNull public String getCategory() {
            return this.category;
        }

        @NotNull public Descriptions getDescriptions() {
            return this.descriptions;
        }

        @NotNull public Images getImages() {
            return this.images;
        }

        public boolean getIsBundle() {
            return this.isBundle;
        }

        public boolean getIsChapter() {
            return this.isChapter;
        }

        public boolean getIsDigital() {
            return this.isDigital;
        }

        @NotNull public String getTitle() {
            return this.title;
        }

        @NotNull public String getShopUrl() {
            return this.shopUrl;
        }

        /**
         * Writes all nineteen fields in index order, each with the writer method that matches its
         * type: strings, booleans, ints, lists through callbacks, and the custom DATETIME value.
         */
        @SuppressWarnings("ALL")
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeString(fields[1], id);
                    // Each author string is written as a separate list item, in list order.
                    writer.writeList(fields[2], authors, new ResponseWriter.ListWriter() {
                        @Override public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String item : (List<String>) items) {
                                listItemWriter.writeString(item);
                            }
                        }
                    });
                    writer.writeString(fields[3], category);
                    writer.writeObject(fields[4], descriptions.marshaller());
                    writer.writeObject(fields[5], images.marshaller());
                    // isbn here and edition below are passed to the writer even when null.
                    writer.writeString(fields[6], isbn);
                    writer.writeBoolean(fields[7], isBundle);
                    writer.writeBoolean(fields[8], isChapter);
                    writer.writeBoolean(fields[9], isDigital);
                    writer.writeInt(fields[10], edition);
                    writer.writeInt(fields[11], pageColourCount);
                    writer.writeInt(fields[12], pageCount);
                    writer.writeInt(fields[13], pageMapsCount);
                    writer.writeList(fields[14], pricing, new ResponseWriter.ListWriter() {
                        @Override public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Pricing item : (List<Pricing>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    // The cast is needed because writeCustom takes a CustomTypeField; it holds
                    // because fields[15] is built with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) fields[15], releaseDate);
                    writer.writeInt(fields[16], score);
                    writer.writeString(fields[17], title);
                    writer.writeString(fields[18], shopUrl);
                }
            };
        }

        /**
         * Concatenates every field, with nulls shown as "null", and caches the result; nested
         * objects contribute their own cached strings.
         */
        @Override public String toString() {
            if (cachedString == null) {
                cachedString = "Product{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "authors=" + authors + ", "
                        + "category=" + category + ", "
                        + "descriptions=" + descriptions + ", "
                        + "images=" + images + ", "
                        + "isbn=" + isbn + ", "
                        + "isBundle=" + isBundle + ", "
                        + "isChapter=" + isChapter + ", "
                        + "isDigital=" + isDigital + ", "
                        + "edition=" + edition + ", "
                        + "pageColourCount=" + pageColourCount + ", "
                        + "pageCount=" + pageCount + ", "
                        + "pageMapsCount=" + pageMapsCount + ", "
                        + "pricing=" + pricing + ", "
                        + "releaseDate=" + releaseDate + ", "
                        + "score=" + score + ", "
                        + "title=" + title + ", "
                        + "shopUrl=" + shopUrl
                        + "}";
            }
            return cachedString;
        }

        /**
         * Reference fields use equals, the nullable isbn and edition use a null-safe comparison,
         * and primitives use ==; the && chain stops at the first field that differs.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Product) {
                Product that = (Product) o;
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.authors.equals(that.authors)
                        && this.category.equals(that.category)
                        && this.descriptions.equals(that.descriptions)
                        && this.images.equals(that.images)
                        && ((this.isbn == null) ? (that.isbn == null) : this.isbn.equals(that.isbn))
                        && this.isBundle == that.isBundle
                        && this.isChapter == that.isChapter
                        && this.isDigital == that.isDigital
                        && ((this.edition == null) ? (that.edition == null) : this.edition.equals(that.edition))
                        && this.pageColourCount == that.pageColourCount
                        && this.pageCount == that.pageCount
                        && this.pageMapsCount == that.pageMapsCount
                        && this.pricing.equals(that.pricing)
                        && this.releaseDate.equals(that.releaseDate)
                        && this.score == that.score
                        && this.title.equals(that.title)
                        && this.shopUrl.equals(that.shopUrl);
            }
            return false;
        }

        /**
         * Nineteen rounds of multiplying by 1000003 and then xoring, over the same fields that
         * equals compares, so equal products always give equal hashes.
         */
        @Override public int hashCode() {
            if (!hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= authors.hashCode();
                h *= 1000003;
                h ^= category.hashCode();
                h *= 1000003;
                h ^= descriptions.hashCode();
                h *= 1000003;
                h ^= images.hashCode();
                h *= 1000003;
                // A null isbn contributes 0, the same as an isbn whose hash is 0; equals still
                // tells the two apart.
                h ^= (isbn == null) ? 0 : isbn.hashCode();
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag changes
                // the hash even though it is a primitive.
                h ^= Boolean.valueOf(isBundle).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(isChapter).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(isDigital).hashCode();
                h *= 1000003;
                h ^= (edition == null) ? 0 : edition.hashCode();
                h *= 1000003;
                // int fields are xored in directly; a pageColourCount of 0 leaves h unchanged at
                // that step.
                h ^= pageColourCount;
                h *= 1000003;
                h ^= pageCount;
                h *= 1000003;
                h ^= pageMapsCount;
                h *= 1000003;
                h ^= pricing.hashCode();
                h *= 1000003;
                h ^= releaseDate.hashCode();
                h *= 1000003;
                h ^= score;
                h *= 1000003;
                h ^= title.hashCode();
                h *= 1000003;
                h ^= shopUrl.hashCode();
                cachedHashCode = h;
                hashComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Holds one mapper each for Descriptions, Images and Pricing, created with this
         * Product.Mapper and reused for every product and every pricing entry it decodes.
         */
        public static final class Mapper implements ResponseFieldMapper<Product> {
            public final Descriptions.Mapper descriptionsMapper = new Descriptions.Mapper();
            public final Images.Mapper imagesMapper = new Images.Mapper();
            public final Pricing.Mapper pricingMapper = new Pricing.Mapper();

            @SuppressWarnings("ConstantConditions")
            @Override public Product map(ResponseReader reader) throws IOException {
                // Fields are read one at a time, by index, into locals that are then handed to the
                // constructor, which does all the null checking.
                String typename = reader.h(Product.fields[0]);
                String id = reader.h(Product.fields[1]);
                // The callback reads each list item as a plain string.
                List<String> authors = reader.readList(Product.fields[2], new ResponseReader.ListReader<String>() {
                    @Override public String read(ResponseReader.ListItemReader reader) {
                        return reader.readString();
                    }
                });
                String category = reader.h(Product.fields[3]);
                Descriptions descriptions = reader.readObject(Product.fields[4], new ResponseReader.ObjectReader<Descriptions>() {
                    @Override public Descriptions read(ResponseReader reader) throws IOException {
                        return descriptionsMapper.map(reader);
                    }
                });
                Images images = reader.readObject(Product.fields[5], new ResponseReader.ObjectReader<Images>() {
                    @Override public Images read(ResponseReader reader) throws IOException {
                        return imagesMapper.map(reader);
                    }
                });
                String isbn = reader.h(Product.fields[6]);
                boolean isBundle = reader.c(Product.fields[7]);
                boolean isChapter = reader.c(Product.fields[8]);
                boolean isDigital = reader.c(Product.fields[9]);
                // Kept boxed so that a missing edition stays null rather than being unboxed.
                Integer edition = reader.a(Product.fields[10]);
                int pageColourCount = reader.a(Product.fields[11]);
                int pageCount = reader.a(Product.fields[12]);
                int pageMapsCount = reader.a(Product.fields[13]);
                List<Pricing> pricing = reader.readList(Product.fields[14], new ResponseReader.ListReader<Pricing>() {
                    @Override public Pricing read(ResponseReader.ListItemReader reader) throws IOException {
                        return reader.readObject(new ResponseReader.ObjectReader<Pricing>() {
                            @Override public Pricing read(ResponseReader reader) throws IOException {
                                return pricingMapper.map(reader);
                            }
                        });
                    }
                });
                // The custom-type read returns an Object; the cast to Joda DateTime holds only if
                // the adapter registered for CustomType.DATETIME produces one, and otherwise it
                // throws ClassCastException.
                DateTime releaseDate = (DateTime) reader.readCustomType((ResponseField.CustomTypeField) Product.fields[15]);
                int score = reader.a(Product.fields[16]);
                String title = reader.h(Product.fields[17]);
                String shopUrl = reader.h(Product.fields[18]);
                // Arguments must follow the constructor's parameter order, which matches the field
                // indexes; swapping two values of the same type, such as pageCount and
                // pageMapsCount, would compile but store them in the wrong fields.
                return new Product(typename, id, authors, category, descriptions, images, isbn, isBundle, isChapter, isDigital,
                        edition, pageColourCount, pageCount, pageMapsCount, pricing, releaseDate, score, title, shopUrl);
            }
        }
    }

    // Short and long description text of a product; both texts may be null, and only __typename is
    // required.
    public static class Descriptions {
        public static final ResponseField[] fields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("shortDescription", "shortDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("longDescription", "longDescription", null, true, Collections.<ResponseField.Condition>emptyList())
        };
        @NotNull public final String typename;
        @Nullable public final String shortDescription;
        @Nullable public final String longDescription;
        public transient volatile String cachedString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashComputed;

        /**
         * Only typename is checked; either description can be null without error.
         */
        public Descriptions(@NotNull String typename, @Nullable String shortDescription, @Nullable String longDescription) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.shortDescription = shortDescription;
            this.longDescription = longDescription;
        }

        @Nullable public String getShortDescription() {
            return this.shortDescription;
        }

        @Nullable public String getLongDescription() {
            return this.longDescription;
        }

        @SuppressWarnings("ALL")
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeString(fields[1], shortDescription);
                    writer.writeString(fields[2], longDescription);
                }
            };
        }

        /**
         * A null description appears as "null" in the cached string.
         */
        @Override public String toString() {
            if (cachedString == null) {
                cachedString = "Descriptions{"
                        + "__typename=" + typename + ", "
                        + "shortDescription=" + shortDescription + ", "
                        + "longDescription=" + longDescription
                        + "}";
            }
            return cachedString;
        }

        /**
         * Both optional texts are compared null-safely, so two objects with both descriptions null
         * are equal when their typenames match.
         */
        @Override public boolean equals(Object o) {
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
         * A null description contributes 0 at its xor step.
         */
        @Override public int hashCode() {
            if (!hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (shortDescription == null) ? 0 : shortDescription.hashCode();
                h *= 1000003;
                h ^= (longDescription == null) ? 0 : longDescription.hashCode();
                cachedHashCode = h;
                hashComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Has no child mappers; it reads the three strings by index and leaves the checks to the
         * constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<Descriptions> {
            @SuppressWarnings("ConstantConditions")
            @Override public Descriptions map(ResponseReader reader) throws IOException {
                String typename = reader.h(Descriptions.fields[0]);
                String shortDescription = reader.h(Descriptions.fields[1]);
                String longDescription = reader.h(Descriptions.fields[2]);
                return new Descriptions(typename, shortDescription, longDescription);
            }
        }
    }

    // Image references for a product: a required original string plus three optional string lists.
    public static class Images {
        public static final ResponseField[] fields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("original", "original", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.f("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.f("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.f("large", "large", null, true, Collections.<ResponseField.Condition>emptyList())
        };
        @NotNull public final String typename;
        @NotNull public final String original;
        /**
         * small, medium and large may each be null and are stored without a copy.
         */
        @Nullable public final List<String> small;
        @Nullable public final List<String> medium;
        @Nullable public final List<String> large;
        public transient volatile String cachedString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashComputed;

        /**
         * Checks typename and original; the three lists are stored as given, with null allowed.
         */
        public Images(@NotNull String typename, @NotNull String original, @Nullable List<String> small, @Nullable List<String> medium,
                      @Nullable List<String> large) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(original, "original == null");
            this.original = original;
            this.small = small;
            this.medium = medium;
            this.large = large;
        }

        @Nullable public List<String> getSmall() {
            return this.small;
        }

        @Nullable public List<String> getMedium() {
            return this.medium;
        }

        @Nullable public List<String> getLarge() {
            return this.large;
        }

        /**
         * Writes each list through its own callback, writing every element as a string in list
         * order; a null list is passed to the writer unchanged.
         */
        @SuppressWarnings("ALL")
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeString(fields[1], original);
                    writer.writeList(fields[2], small, new ResponseWriter.ListWriter() {
                        @Override public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String item : (List<String>) items) {
                                listItemWriter.writeString(item);
                            }
                        }
                    });
                    writer.writeList(fields[3], medium, new ResponseWriter.ListWriter() {
                        @Override public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String item : (List<String>) items) {
                                listItemWriter.writeString(item);
                            }
                        }
                    });
                    writer.writeList(fields[4], large, new ResponseWriter.ListWriter() {
                        @Override public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String item : (List<String>) items) {
                                listItemWriter.writeString(item);
                            }
                        }
                    });
                }
            };
        }

        @Override public String toString() {
            if (cachedString == null) {
                cachedString = "Images{"
                        + "__typename=" + typename + ", "
                        + "original=" + original + ", "
                        + "small=" + small + ", "
                        + "medium=" + medium + ", "
                        + "large=" + large
                        + "}";
            }
            return cachedString;
        }

        /**
         * Each optional list is compared null-safely, then with List.equals, which compares
         * element by element.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Images) {
                Images that = (Images) o;
                return this.typename.equals(that.typename)
                        && this.original.equals(that.original)
                        && ((this.small == null) ? (that.small == null) : this.small.equals(that.small))
                        && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium))
                        && ((this.large == null) ? (that.large == null) : this.large.equals(that.large));
            }
            return false;
        }

        /**
         * A null list contributes 0 while an empty list contributes 1, the List.hashCode of an
         * empty list, so the two give different hashes as well as being unequal.
         */
        @Override public int hashCode() {
            if (!hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= original.hashCode();
                h *= 1000003;
                h ^= (small == null) ? 0 : small.hashCode();
                h *= 1000003;
                h ^= (medium == null) ? 0 : medium.hashCode();
                h *= 1000003;
                h ^= (large == null) ? 0 : large.hashCode();
                cachedHashCode = h;
                hashComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads the three lists with identical string callbacks; whatever readList returns is
         * passed on unchanged, and the constructor accepts null for these three.
         */
        public static final class Mapper implements ResponseFieldMapper<Images> {
            @SuppressWarnings("ConstantConditions")
            @Override public Images map(ResponseReader reader) throws IOException {
                String typename = reader.h(Images.fields[0]);
                String original = reader.h(Images.fields[1]);
                List<String> small = reader.readList(Images.fields[2], new ResponseReader.ListReader<String>() {
                    @Override public String read(ResponseReader.ListItemReader reader) {
                        return reader.readString();
                    }
                });
                List<String> medium = reader.readList(Images.fields[3], new ResponseReader.ListReader<String>() {
                    @Override public String read(ResponseReader.ListItemReader reader) {
                        return reader.readString();
                    }
                });
                List<String> large = reader.readList(Images.fields[4], new ResponseReader.ListReader<String>() {
                    @Override public String read(ResponseReader.ListItemReader reader) {
                        return reader.readString();
                    }
                });
                return new Images(typename, original, small, medium, large);
            }
        }
    }

    // One price entry: an amount held as a double and a currency string, both required.
    public static class Pricing {
        public static final ResponseField[] fields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.c("amount", "amount", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("currency", "currency", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        @NotNull public final String typename;
        /**
         * Primitive double, so amounts are binary floating point; 0.1 + 0.2, for example, does not
         * compare exactly equal to 0.3.
         */
        public final double amount;
        @NotNull public final String currency;
        public transient volatile String cachedString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashComputed;

        public Pricing(@NotNull String typename, double amount, @NotNull String currency) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.amount = amount;
            Utils.checkNotNull(currency, "currency == null");
            this.currency = currency;
        }

        @SuppressWarnings("ALL")
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeDouble(fields[1], amount);
                    writer.writeString(fields[2], currency);
                }
            };
        }

        @Override public String toString() {
            if (cachedString == null) {
                cachedString = "Pricing{"
                        + "__typename=" + typename + ", "
                        + "amount=" + amount + ", "
                        + "currency=" + currency
                        + "}";
            }
            return cachedString;
        }

        /**
         * doubleToLongBits makes NaN equal to NaN and keeps 0.0 and -0.0 apart, matching how
         * Double.hashCode treats them.
         */
        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Pricing) {
                Pricing that = (Pricing) o;
                return this.typename.equals(that.typename)
                        && Double.doubleToLongBits(this.amount) == Double.doubleToLongBits(that.amount)
                        && this.currency.equals(that.currency);
            }
            return false;
        }

        /**
         * Double.valueOf(amount).hashCode() xors the high and low 32 bits of the value's bit
         * pattern, so 0.0 gives 0 while -0.0 gives -2147483648, in line with equals.
         */
        @Override public int hashCode() {
            if (!hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= Double.valueOf(amount).hashCode();
                h *= 1000003;
                h ^= currency.hashCode();
                cachedHashCode = h;
                hashComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads the three fields in index order; the amount goes straight into a primitive double.
         */
        public static final class Mapper implements ResponseFieldMapper<Pricing> {
            @SuppressWarnings("ConstantConditions")
            @Override public Pricing map(ResponseReader reader) throws IOException {
                String typename = reader.h(Pricing.fields[0]);
                double amount = reader.g(Pricing.fields[1]);
                String currency = reader.h(Pricing.fields[2]);
                return new Pricing(typename, amount, currency);
            }
        }
    }
}
