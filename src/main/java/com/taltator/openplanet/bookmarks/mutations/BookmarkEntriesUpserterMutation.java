/*
 * Defines a GraphQL mutation that upserts bookmark entries for a single UpsertBookmarkEntriesInput
 * and maps the response into immutable value objects. The request is built from the minified query
 * document and a Variables object holding the input, and OperationRequestBodyComposer serializes
 * it. Responses are parsed top-down by a chain of nested Mapper classes, Data to Bookmarks to
 * UpsertEntries to each Entry, ending in the OpBookmarkEntry fragment mapper. Each value class
 * also has a marshaller that writes the same shape back out in the same field order. Each value
 * class caches its toString and hashCode results in transient volatile fields after the first
 * call.
 */
package com.taltator.openplanet.bookmarks.mutations;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.taltator.openplanet.fragment.OpBookmarkEntry;
import com.taltator.openplanet.type.UpsertBookmarkEntriesInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class BookmarkEntriesUpserterMutation implements Mutation<BookmarkEntriesUpserterMutation.Data, BookmarkEntriesUpserterMutation.Data, Operation.Variables> {
    /**
     * The document holds the mutation and both fragments it depends on. OpBookmarkEntry spreads
     * OpBookmarkRelatedEntity, so all three definitions must stay together for the request to
     * validate. Every selection asks for __typename because the mappers below read it as a
     * required field before anything else.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation BookmarkEntriesUpserter($input: UpsertBookmarkEntriesInput!) {\n"
                    + "  bookmarks {\n"
                    + "    __typename\n"
                    + "    upsertEntries(input: $input) {\n"
                    + "      __typename\n"
                    + "      entries {\n"
                    + "        __typename\n"
                    + "        ...OpBookmarkEntry\n"
                    + "      }\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment OpBookmarkEntry on BookmarkEntry {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  createdAt\n"
                    + "  note\n"
                    + "  orderIndex\n"
                    + "  relatedEntityEdge {\n"
                    + "    __typename\n"
                    + "    ...OpBookmarkRelatedEntity\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment OpBookmarkRelatedEntity on BookmarkRelatedEntityEdge {\n"
                    + "  __typename\n"
                    + "  resourceId\n"
                    + "  resourceType\n"
                    + "}");

    /**
     * Anonymous implementation that always reports the operation name declared in QUERY_DOCUMENT;
     * the two strings must match.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "BookmarkEntriesUpserter";
        }
    };

    /**
     * Built once in the constructor and never reassigned, so the variables always reflect the
     * input given at construction.
     */
    public final BookmarkEntriesUpserterMutation.Variables variables;

    /**
     * The null check runs before Variables is created, so a mutation instance never exists without
     * an input.
     */
    public BookmarkEntriesUpserterMutation(@NotNull UpsertBookmarkEntriesInput input) {
        Utils.checkNotNull(input, "input == null");
        variables = new BookmarkEntriesUpserterMutation.Variables(input);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public String operationId() {
        // Fixed identifier string for this operation, used together with the autoPersistQueries
        // flag of composeRequestBody; it has to be kept in step with QUERY_DOCUMENT.
        return "ed1b171776ed530cb857381ef6d1ecce01beb80e44cea9b1a6b43c61e2a8b44e";
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The raw and wrapped data types are both Data, so the parsed response is returned unchanged.
     */
    @Override
    public BookmarkEntriesUpserterMutation.Data wrapData(BookmarkEntriesUpserterMutation.Data data) {
        return data;
    }

    /**
     * Entry point of the parsing chain; a new Data.Mapper is created per call, and it in turn
     * builds its own child mappers.
     */
    @Override
    public ResponseFieldMapper<BookmarkEntriesUpserterMutation.Data> responseFieldMapper() {
        return new BookmarkEntriesUpserterMutation.Data.Mapper();
    }

    @Override
    public BookmarkEntriesUpserterMutation.Variables variables() {
        return this.variables;
    }

    /**
     * Delegates serialization to Apollo's composer; the two flags decide whether the query text,
     * the persisted identifier or both go into the body, and the scalar adapters are used when
     * writing variables.
     */
    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters);
    }

    /**
     * Alternative to the constructor for callers that prefer setting the input in a separate step.
     */
    public static @NotNull Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable holder; input stays null until setInput is called, despite its annotation.
     */
    public static final class Builder {
        public @NotNull UpsertBookmarkEntriesInput input;

        /**
         * Rechecks input here so a builder whose setInput was never called, or was called with
         * null, is rejected before the mutation's constructor runs.
         */
        public BookmarkEntriesUpserterMutation build() {
            Utils.checkNotNull(this.input, "input == null");
            return new BookmarkEntriesUpserterMutation(this.input);
        }

        /**
         * Returns the same builder so the setter can be chained directly into build().
         */
        public BookmarkEntriesUpserterMutation.Builder setInput(@NotNull UpsertBookmarkEntriesInput input) {
            this.input = input;
            return this;
        }
    }

    /**
     * Carries the single operation variable in two forms: a map for lookups by name and a
     * marshaller for writing the request JSON.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Transient, so it is not part of Java serialization; valueMap() exposes it only through a
         * read-only view.
         */
        public final transient Map<String, Object> valueMap;
        public final @NotNull UpsertBookmarkEntriesInput input;

        public Variables(@NotNull UpsertBookmarkEntriesInput input)  {
            this.valueMap = new LinkedHashMap();
            this.input = input;
            // The key "input" must match both $input in QUERY_DOCUMENT and the variableName in
            // Bookmarks.FIELDS, or the argument of upsertEntries would not resolve.
            this.valueMap.put("input", input);
        }

        /**
         * Wraps the map on every call, so callers can read the variable but cannot add or replace
         * entries.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Writes the variable under the name "input" by delegating to the input type's own
         * marshaller, which controls the nested fields.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeObject("input", Variables.this.input.marshaller());
                }
            };
        }
    }

    /**
     * Root of the response; the mutation selects only the bookmarks field at the top level.
     */
    public static class Data implements Operation.Data {
        /**
         * Index 0 is shared by the mapper and the marshaller; bookmarks is declared non-optional,
         * matching the null check in the constructor.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forObject("bookmarks", "bookmarks", null, false,
                        Collections.<ResponseField.Condition>emptyList())
        };

        public final @NotNull Bookmarks bookmarks;
        /**
         * Lazily filled caches for toString and hashCode; a separate boolean is needed because 0
         * is a valid hash value and cannot mark "not yet computed".
         */
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        public Data(@NotNull Bookmarks bookmarks) {
            Utils.checkNotNull(bookmarks, "bookmarks == null");
            this.bookmarks = bookmarks;
        }

        public @NotNull Bookmarks getBookmarks() {
            return this.bookmarks;
        }

        /**
         * Writes bookmarks as a nested object, delegating its contents to Bookmarks' own
         * marshaller.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer)  {
                    writer.writeObject(Data.FIELDS[0], Data.this.bookmarks.marshaller());
                }
            };
        }

        /**
         * Built on the first call and reused afterwards; the text includes the nested toString of
         * bookmarks.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{bookmarks=" + this.bookmarks + "}";
            }

            return this.$toString;
        }

        /**
         * Equality depends only on bookmarks, so two Data objects parsed from identical responses
         * are equal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BookmarkEntriesUpserterMutation.Data) {
                BookmarkEntriesUpserterMutation.Data that = (BookmarkEntriesUpserterMutation.Data)o;
                return this.bookmarks.equals(that.bookmarks);
            } else {
                return false;
            }
        }

        /**
         * Computed once: h starts at 1, is multiplied by 1000003 and XORed with the bookmarks
         * hash. For example, a bookmarks hash of 0 gives 1000003.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.bookmarks.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Holds one Bookmarks.Mapper for its whole life, so repeated map calls reuse the child
         * mapper instead of building a new one.
         */
        public static final class Mapper implements ResponseFieldMapper<BookmarkEntriesUpserterMutation.Data> {
            public final Bookmarks.Mapper bookmarksFieldMapper = new Bookmarks.Mapper();

            @Override
            public BookmarkEntriesUpserterMutation.Data map(ResponseReader reader) throws IOException {
                // readObject passes a reader scoped to the bookmarks object to the callback, which
                // hands it to the child mapper.
                Bookmarks bookmarks = reader.readObject(BookmarkEntriesUpserterMutation.Data.FIELDS[0], new ResponseReader.ObjectReader<Bookmarks>() {
                    @Override
                    public Bookmarks read(ResponseReader reader)  throws IOException {
                        return Mapper.this.bookmarksFieldMapper.map(reader);
                    }
                });
                return new BookmarkEntriesUpserterMutation.Data(bookmarks);
            }
        }
    }

    public static class Bookmarks {
        /**
         * The upsertEntries field records its argument as a reference to the operation variable
         * named "input" (kind Variable), not as a literal value. Apollo resolves that reference
         * against Variables when the argument value is needed.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false,
                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("upsertEntries", "upsertEntries", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "input").build()).build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        public final @NotNull String typename;
        public final @NotNull UpsertEntries upsertEntries;
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * Both fields are checked before assignment, so a Bookmarks object never has a null
         * typename or result.
         */
        public Bookmarks(@NotNull String typename, @NotNull UpsertEntries upsertEntries) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(upsertEntries, "upsertEntries == null");
            this.upsertEntries = upsertEntries;
        }

        public @NotNull UpsertEntries getUpsertEntries() {
            return this.upsertEntries;
        }

        /**
         * Writes __typename first and then the nested upsertEntries object, the same order in
         * which FIELDS lists them and the mapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Bookmarks.FIELDS[0], Bookmarks.this.typename);
                    writer.writeObject(Bookmarks.FIELDS[1], Bookmarks.this.upsertEntries.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Bookmarks{__typename=" + this.typename + ", upsertEntries=" + this.upsertEntries + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Bookmarks) {
                Bookmarks that = (Bookmarks)o;
                return this.typename.equals(that.typename) && this.upsertEntries.equals(that.upsertEntries);
            } else {
                return false;
            }
        }

        /**
         * Same scheme as Data, applied to two fields in order: ((1000003 ^ typenameHash) *
         * 1000003) ^ upsertEntriesHash, with int overflow simply wrapping. Swapping the two steps
         * would change the result.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.upsertEntries.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Bookmarks> {
            public final UpsertEntries.Mapper upsertEntriesFieldMapper = new UpsertEntries.Mapper();

            @Override
            public Bookmarks map(ResponseReader reader) throws IOException {
                // Reads __typename and then the nested upsertEntries object through the cached
                // child mapper; both are required, so the constructor's checks reject a missing
                // value.
                String typename = reader.readString(Bookmarks.FIELDS[0]);
                UpsertEntries upsertEntries = reader.readObject(Bookmarks.FIELDS[1], new ResponseReader.ObjectReader<UpsertEntries>() {
                    @Override
                    public UpsertEntries read(ResponseReader reader)  throws IOException {
                        return Mapper.this.upsertEntriesFieldMapper.map(reader);
                    }
                });
                return new Bookmarks(typename, upsertEntries);
            }
        }
    }

    public static class UpsertEntries {
        /**
         * The entries field is a required list whose items are read and written as nested objects
         * by the mapper and marshaller below.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false,
                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("entries", "entries", null, false,
                        Collections.<ResponseField.Condition>emptyList())
        };

        public final @NotNull String typename;
        public final @NotNull List<Entry> entries;
        public transient volatile String $toString;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;

        /**
         * The list is stored as given rather than copied, so the list returned by getEntries is
         * the same one that was passed in.
         */
        public UpsertEntries(@NotNull String typename, @NotNull List<Entry> entries) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(entries, "entries == null");
            this.entries = entries;
        }

        @NotNull
        public List<Entry> getEntries() { return entries; }

        /**
         * Writes __typename and then the list of entries, which the ListWriter callback fills one
         * item at a time.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(UpsertEntries.FIELDS[0], UpsertEntries.this.typename);
                    writer.writeList(UpsertEntries.FIELDS[1], UpsertEntries.this.entries, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // Each item is cast to Entry and written through its own marshaller,
                            // so the list must contain only Entry objects; an empty list writes no
                            // items.
                            for (Object item : items) {
                                listItemWriter.writeObject(((Entry) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "UpsertEntries{__typename=" + this.typename + ", entries=" + this.entries + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof UpsertEntries) {
                UpsertEntries that = (UpsertEntries)o;
                return this.typename.equals(that.typename) && this.entries.equals(that.entries);
            } else {
                return false;
            }
        }

        /**
         * Same two-field scheme as Bookmarks; the list's hashCode depends on the order of its
         * entries, so the same entries in a different order usually give a different hash.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.entries.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<UpsertEntries> {
            public final Entry.Mapper entryFieldMapper = new Entry.Mapper();

            @Override
            public UpsertEntries map(ResponseReader reader) throws IOException {
                String typename = reader.readString(UpsertEntries.FIELDS[0]);
                // readList calls the callback once for each element of the response array; each
                // element is read as an object and mapped by the shared Entry mapper, in array
                // order.
                List<Entry> entries = reader.readList(UpsertEntries.FIELDS[1], new ResponseReader.ListReader<Entry>() {
                    @Override
                    public Entry read(ResponseReader.ListItemReader listItemReader) throws IOException {
                        return (Entry) listItemReader.readObject(new ResponseReader.ObjectReader<Entry>() {
                            @Override
                            public Entry read(ResponseReader reader) throws IOException {
                                return Mapper.this.entryFieldMapper.map(reader);
                            }
                        });
                    }
                });

                return new UpsertEntries(typename, entries);
            }
        }
    }

    /**
     * One upserted bookmark entry. Its data fields live in the OpBookmarkEntry fragment, reached
     * through Fragments, and only __typename is held here directly.
     */
    public static class Entry {

        public static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final @NotNull String typename;
        public final @NotNull Entry.Fragments fragments;
        public volatile transient String $toString;
        public volatile transient int $hashCode;
        public volatile transient boolean $hashCodeMemoized;

        public Entry(@NotNull String typename, @NotNull Entry.Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public @NotNull Entry.Fragments getFragments() { return this.fragments; }

        /**
         * The fragment's fields are written into the same writer right after __typename, not as a
         * nested object, because a fragment spread sits at the same level as the fields around it.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Entry.FIELDS[0], Entry.this.typename);
                    Entry.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Entry{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Entry) {
                Entry that = (Entry)o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Combines typename and fragments with the same multiply-then-XOR steps as the classes
         * above, then caches the result.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Entry> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Entry map(ResponseReader reader) throws IOException {
                // Only index 0 of FIELDS is read here; the fragment data is then parsed from the
                // same reader, since its fields are siblings of __typename in the response.
                String typename = reader.readString(Entry.FIELDS[0]);
                Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new Entry(typename, fragments);
            }
        }

        /**
         * Groups the fragment data of an entry; with a single fragment spread it holds just the
         * OpBookmarkEntry value.
         */
        public static class Fragments {
            public final @NotNull OpBookmarkEntry opBookmarkEntry;
            public volatile transient String $toString;
            public volatile transient int $hashCode;
            public volatile transient boolean $hashCodeMemoized;

            public Fragments(@NotNull OpBookmarkEntry opBookmarkEntry) {
                Utils.checkNotNull(opBookmarkEntry, "opBookmarkEntry == null");
                this.opBookmarkEntry = opBookmarkEntry;
            }

            public @NotNull OpBookmarkEntry getOpBookmarkEntry() {
                return this.opBookmarkEntry;
            }

            /**
             * writeFragment lets the fragment's marshaller write its fields into the enclosing
             * object rather than under a field name of its own.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(Entry.Fragments.this.opBookmarkEntry.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{opBookmarkEntry=" + this.opBookmarkEntry + "}";
                }

                return this.$toString;
            }

            /**
             * Equality and hashing depend only on the fragment value, which has its own equals and
             * hashCode.
             */
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof Entry.Fragments) {
                    Entry.Fragments that = (Entry.Fragments)o;
                    return this.opBookmarkEntry.equals(that.opBookmarkEntry);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.opBookmarkEntry.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            /**
             * Unlike the other classes, the field definition sits on the mapper because it is used
             * only for reading.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment entry keyed on __typename; readFragment uses it to read the fragment
                 * from the current object instead of from a named child field.
                 */
                public static final ResponseField[] FIELDS = new ResponseField[]{
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                public final OpBookmarkEntry.Mapper opBookmarkEntryFieldMapper = new OpBookmarkEntry.Mapper();

                @Override
                public @NotNull Fragments map(ResponseReader reader) throws IOException {
                    // The OpBookmarkEntry mapper reads the fragment's own fields from this reader,
                    // and the resulting value is required by the Fragments constructor.
                    OpBookmarkEntry opBookmarkEntry = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<OpBookmarkEntry>() {
                        @Override
                        public OpBookmarkEntry read(ResponseReader reader) throws IOException {
                            return Mapper.this.opBookmarkEntryFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(opBookmarkEntry);
                }
            }
        }
    }
}
