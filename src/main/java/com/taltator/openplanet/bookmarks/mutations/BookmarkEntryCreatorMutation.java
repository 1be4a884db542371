/*
 * Builds a GraphQL mutation that sends one InsertBookmarkEntryInput and turns the server's reply
 * into a tree of immutable value objects. The outer class gives the Apollo runtime the query text,
 * name, identifier and variables, and the runtime composes the request body from them. For a
 * reply, responseFieldMapper() returns Data.Mapper. That mapper walks bookmarks, insertEntry,
 * entry and the OpBookmarkEntry fragment, with each level's Mapper passing a nested or the same
 * reader to the next. Each response class also has a marshaller that writes its values back
 * through a ResponseWriter, and each caches its toString and hashCode after the first call.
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
import com.taltator.openplanet.type.InsertBookmarkEntryInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * Each instance carries one final Variables object, while the static document, identifier and name
 * are shared by all instances.
 */
public final class BookmarkEntryCreatorMutation implements Mutation<BookmarkEntryCreatorMutation.Data, BookmarkEntryCreatorMutation.Data, BookmarkEntryCreatorMutation.Variables> {
    /**
     * Returned as-is by operationId(). It is not computed from QUERY_DOCUMENT at runtime, so
     * editing the document text leaves this string unchanged.
     */
    public static final String OPERATION_ID = "6f1c1e0defd1b861d29e96c1bce86217c194285002a6453c1488488dfdd5d4e8";

    /**
     * Minified once, when the class loads. The two fragment definitions must come after the
     * mutation because the selection spreads ...OpBookmarkEntry, which in turn spreads
     * ...OpBookmarkRelatedEntity. The selections here must stay in step with the ResponseField
     * arrays of the nested classes below.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation BookmarkEntryCreator($input: InsertBookmarkEntryInput!) {\n" +
            "  bookmarks {\n" +
            "    __typename\n" +
            "    insertEntry(input: $input) {\n" +
            "      __typename\n" +
            "      entry {\n" +
            "        __typename\n" +
            "        ...OpBookmarkEntry\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment OpBookmarkEntry on BookmarkEntry {\n" +
            "  __typename\n" +
            "  id\n" +
            "  createdAt\n" +
            "  note\n" +
            "  orderIndex\n" +
            "  relatedEntityEdge {\n" +
            "    __typename\n" +
            "    ...OpBookmarkRelatedEntity\n" +
            "  }\n" +
            "}\n" +
            "fragment OpBookmarkRelatedEntity on BookmarkRelatedEntityEdge {\n" +
            "  __typename\n" +
            "  resourceId\n" +
            "  resourceType\n" +
            "}");

    /**
     * A single shared anonymous instance whose name matches the word after "mutation" in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "BookmarkEntryCreator";
        }
    };

    public final BookmarkEntryCreatorMutation.Variables variables;

    /**
     * Checks input before Variables is built, so variables never wraps a null input. The Builder
     * performs the same check before it calls this constructor.
     */
    public BookmarkEntryCreatorMutation(@NotNull InsertBookmarkEntryInput input) {
        Utils.checkNotNull(input, "input == null");
        this.variables = new BookmarkEntryCreatorMutation.Variables(input);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public BookmarkEntryCreatorMutation.Variables variables() {
        return this.variables;
    }

    /**
     * Creates a new root mapper on each call. Each mapper builds its own chain of child mappers
     * once, in its field initialisers, and reuses that chain for every map call.
     */
    @Override
    public ResponseFieldMapper<BookmarkEntryCreatorMutation.Data> responseFieldMapper() {
        return new BookmarkEntryCreatorMutation.Data.Mapper();
    }

    /**
     * Identity step, so the object that wrapData returns is exactly the Data the mapper produced.
     */
    public BookmarkEntryCreatorMutation.Data postProcessData(BookmarkEntryCreatorMutation.Data data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Passes this operation and both flags unchanged to the shared composer, which reads the
     * query, name and variables back through the methods above.
     */
    @Override
    @NotNull
    public ByteString composeRequestBody(boolean includeSpecialOperationFields, boolean streaming, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, includeSpecialOperationFields, streaming, scalarTypeAdapters);
    }

    public static BookmarkEntryCreatorMutation.Builder builder() {
        return new BookmarkEntryCreatorMutation.Builder();
    }

    /**
     * The cast assumes the runtime hands back the Data built by this operation's mapper. Any other
     * Operation.Data type fails here with a ClassCastException.
     */
    @Override
    public Object wrapData(Operation.Data data) {
        BookmarkEntryCreatorMutation.Data mutationData = (BookmarkEntryCreatorMutation.Data) data;
        return this.postProcessData(mutationData);
    }

    /**
     * Mutable helper whose input stays null until setInput is called. setInput does no check and
     * returns this for chaining, so the null check happens only in build().
     */
    public static final class Builder {
        @NotNull
        public InsertBookmarkEntryInput input;

        public BookmarkEntryCreatorMutation.Builder setInput(@NotNull InsertBookmarkEntryInput input) {
            this.input = input;
            return this;
        }

        public BookmarkEntryCreatorMutation build() {
            Utils.checkNotNull(this.input, "input == null");
            return new BookmarkEntryCreatorMutation(this.input);
        }
    }

    /**
     * Holds the single $input variable two ways: as a typed field for marshalling and as a
     * name-to-value map for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        public final InsertBookmarkEntryInput input;
        /**
         * Insertion-ordered and filled once in the constructor with the single key "input". It is
         * transient, so it is left out of Java serialisation.
         */
        public final transient Map<String, Object> valueMap;

        public Variables(@NotNull InsertBookmarkEntryInput input) {
            this.valueMap = new LinkedHashMap<>();
            this.input = input;
            this.valueMap.put("input", input);
        }

        /**
         * Wraps the internal map in a read-only view, so callers cannot add or remove variables
         * through it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Writes under the same key "input" that valueMap uses. It delegates the nested fields to
         * the input object's own marshaller.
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
     * Root of the parsed reply. It holds the non-null bookmarks object read through fields[0].
     */
    public static class Data implements Operation.Data {
        /*
        bookmarks {
               __typename
                insertEntry(input: $input) {
                  __typename
                  entry {
                    __typename
                    ...OpBookmarkEntry
                  }
                }
            }
        */
        public static final ResponseField[] fields;
        @NotNull
        public final Bookmarks bookmarks;
        /**
         * Lazy caches for toString and hashCode, marked volatile so that other threads see the
         * stored values. Every value field is final, so if two threads race, both compute the same
         * result.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public Data(@NotNull Bookmarks bookmarks) {
            Utils.checkNotNull(bookmarks, "bookmarks == null");
            this.bookmarks = bookmarks;
        }

        /**
         * Writes bookmarks under the same descriptor the Mapper reads, and hands the nested
         * writing to Bookmarks.marshaller().
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(fields[0], Data.this.bookmarks.marshaller());
                }
            };
        }

        @NotNull
        public Bookmarks getBookmarks() {
            return this.bookmarks;
        }

        @Override
        public String toString() {
            // Builds the string on the first call and returns the cached copy afterwards, so it
            // reflects the nested objects' toString at that first call.
            if(this.cachedToString == null) {
                this.cachedToString = "Data{bookmarks=" + this.bookmarks + "}";
            }
            return this.cachedToString;
        }

        /**
         * Equality depends only on bookmarks. The cache fields are ignored, so two equal objects
         * can differ in whether their caches are filled.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(obj instanceof BookmarkEntryCreatorMutation.Data) {
                BookmarkEntryCreatorMutation.Data that = (BookmarkEntryCreatorMutation.Data)obj;
                return this.bookmarks.equals(that.bookmarks);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if(!this.hashCodeComputed) {
                // Seeds the hash with 1, multiplies it by 1000003, then XORs in the field hash.
                // For example, a bookmarks hash of 5 gives 1000003 ^ 5 = 1000006.
                int h = 1;
                h *= 1000003;
                h ^= this.bookmarks.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        static {
            // The single descriptor, for bookmarks, with no arguments and an empty condition list.
            // Both Mapper and marshaller index it as fields[0].
            fields = new ResponseField[]{ResponseField.g("bookmarks", "bookmarks", (Map)null, false, Collections.emptyList())};
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Mapper and reused for every reply this mapper reads.
             */
            public final Bookmarks.Mapper bookmarksFieldMapper = new Bookmarks.Mapper();

            public Mapper() {
            }

            @Override
            public BookmarkEntryCreatorMutation.Data map(ResponseReader reader) throws IOException {
                // Reads the bookmarks field through a nested reader and passes that reader to
                // Bookmarks.Mapper. The Data constructor then rejects a null result.
                Bookmarks bookmarks = reader.b(BookmarkEntryCreatorMutation.Data.fields[0], new ResponseReader.ObjectReader<Bookmarks>() {
                    @Override
                    public Bookmarks read(ResponseReader reader) throws IOException {
                        return Mapper.this.bookmarksFieldMapper.map(reader);
                    }
                });
                return new BookmarkEntryCreatorMutation.Data(bookmarks);
            }
        }
    }

    /**
     * Middle level of the reply. It pairs the server-reported type name with the insertEntry
     * payload.
     */
    public static class Bookmarks {
        /*
        bookmarks {
               __typename
               insertEntry(input: $input) {
                 __typename
                 entry {
                   __typename
                   ...OpBookmarkEntry
                 }
               }
            }
        */
        public static final ResponseField[] fields;
        @NotNull
        public final String typename;
        @NotNull
        public final InsertEntry insertEntry;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * Checks and assigns typename before insertEntry, so a reply missing both fields fails on
         * __typename first.
         */
        public Bookmarks(@NotNull String typename, @NotNull InsertEntry insertEntry) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(insertEntry, "insertEntry == null");
            this.insertEntry = insertEntry;
        }

        @NotNull
        public InsertEntry getInsertEntry() {
            return this.insertEntry;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes __typename, then insertEntry, in the same order as fields and as
                    // Mapper reads them.
                    writer.writeString(BookmarkEntryCreatorMutation.Bookmarks.fields[0], BookmarkEntryCreatorMutation.Bookmarks.this.typename);
                    writer.writeObject(BookmarkEntryCreatorMutation.Bookmarks.fields[1], BookmarkEntryCreatorMutation.Bookmarks.this.insertEntry.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if(this.cachedToString == null) {
                this.cachedToString = "Bookmarks{__typename=" + this.typename + ", insertEntry=" + this.insertEntry + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(obj instanceof BookmarkEntryCreatorMutation.Bookmarks) {
                BookmarkEntryCreatorMutation.Bookmarks that = (BookmarkEntryCreatorMutation.Bookmarks)obj;
                return this.typename.equals(that.typename) && this.insertEntry.equals(that.insertEntry);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if(!this.hashCodeComputed) {
                // Combines two fields by multiply-then-XOR with int overflow. For example, if the
                // typename hash were 0, h would be 1000003 * 1000003, which wraps to -721379959.
                // The insertEntry hash is then XORed in after a second multiply.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.insertEntry.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        static {
            // The argument map for insertEntry marks its "input" argument as a Variable named
            // "input". That name must match $input in QUERY_DOCUMENT and the key in
            // Variables.valueMap, or the argument no longer links to the supplied input.
            fields = new ResponseField[]{ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.g("insertEntry", "insertEntry", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "input").build()).build(), false, Collections.emptyList())};
        }

        public static final class Mapper implements ResponseFieldMapper<Bookmarks> {
            public final InsertEntry.Mapper insertEntryFieldMapper = new InsertEntry.Mapper();

            public Mapper() {
            }

            @Override
            public BookmarkEntryCreatorMutation.Bookmarks map(ResponseReader reader) throws IOException {
                // Reads the type name first and then the nested insertEntry object, following the
                // order of fields.
                String __typename = reader.h(Bookmarks.fields[0]);
                InsertEntry insertEntry = reader.b(Bookmarks.fields[1], new ResponseReader.ObjectReader<InsertEntry>() {
                    @Override
                    public InsertEntry read(ResponseReader reader) throws IOException {
                        return Mapper.this.insertEntryFieldMapper.map(reader);
                    }
                });
                return new BookmarkEntryCreatorMutation.Bookmarks(__typename, insertEntry);
            }
        }
    }

    /**
     * Payload returned by insertEntry. It holds the type name and the created entry.
     */
    public static class InsertEntry {
        /*
        insertEntry(input: $input) {
                  __typename
                  entry {
                    __typename
                    ...OpBookmarkEntry
                  }
                }
        */
        public static final ResponseField[] fields;
        @NotNull
        public final String typename;
        @NotNull
        public final Entry entry;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public InsertEntry(@NotNull String typename, @NotNull Entry entry) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(entry, "entry == null");
            this.entry = entry;
        }

        @NotNull
        public Entry getEntry() {
            return this.entry;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes in the same order as fields: the type name, then the nested entry via
                    // Entry's marshaller.
                    writer.writeString(BookmarkEntryCreatorMutation.InsertEntry.fields[0], BookmarkEntryCreatorMutation.InsertEntry.this.typename);
                    writer.writeObject(BookmarkEntryCreatorMutation.InsertEntry.fields[1], BookmarkEntryCreatorMutation.InsertEntry.this.entry.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if(this.cachedToString == null) {
                this.cachedToString = "InsertEntry{__typename=" + this.typename + ", entry=" + this.entry + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(obj instanceof InsertEntry) {
                BookmarkEntryCreatorMutation.InsertEntry that = (BookmarkEntryCreatorMutation.InsertEntry)obj;
                return this.typename.equals(that.typename) && this.entry.equals(that.entry);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if(!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // Same multiply-then-XOR scheme as the other levels. The typename hash goes in
                // before the entry hash, so swapping the two values changes the result.
                h ^= this.entry.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        static {
            // Neither field takes arguments. Mapper and marshaller use fields[0] for the type name
            // and fields[1] for entry.
            fields = new ResponseField[]{ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.g("entry", "entry", null, false, Collections.emptyList())};
        }

        public static final class Mapper implements ResponseFieldMapper<InsertEntry> {
            public final Entry.Mapper entryFieldMapper = new Entry.Mapper();

            public Mapper() {
            }

            @Override
            public BookmarkEntryCreatorMutation.InsertEntry map(ResponseReader reader) throws IOException {
                String __typename = reader.h(BookmarkEntryCreatorMutation.InsertEntry.fields[0]);
                // Opens entry as a nested object and hands that reader to Entry.Mapper, whose
                // constructor requires both a type name and fragments.
                Entry entry = reader.b(BookmarkEntryCreatorMutation.InsertEntry.fields[1], new ResponseReader.ObjectReader<Entry>() {
                    @Override
                    public BookmarkEntryCreatorMutation.Entry read(ResponseReader reader) throws IOException {
                        return BookmarkEntryCreatorMutation.InsertEntry.Mapper.this.entryFieldMapper.map(reader);
                    }
                });
                return new BookmarkEntryCreatorMutation.InsertEntry(__typename, entry);
            }
        }
    }

    /**
     * Deepest selection level. It keeps the entry's type name and wraps the OpBookmarkEntry
     * fragment data in Fragments.
     */
    public static class Entry {
        /*
        entry {
                        __typename
                        ...OpBookmarkEntry
                      }
        */
        public static final ResponseField[] fields;
        @NotNull
        public final String typename;
        @NotNull
        public final Fragments fragments;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public Entry(@NotNull String typename, @NotNull Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @NotNull
        public Fragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes the type name, then runs the fragments marshaller directly on this same writer.
         * The fragment's fields therefore end up inside the entry object, not in a child object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BookmarkEntryCreatorMutation.Entry.fields[0], BookmarkEntryCreatorMutation.Entry.this.typename);
                    BookmarkEntryCreatorMutation.Entry.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if(this.cachedToString == null) {
                this.cachedToString = "Entry{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(obj instanceof Entry) {
                BookmarkEntryCreatorMutation.Entry that = (BookmarkEntryCreatorMutation.Entry)obj;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if(!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        static {
            // Only fields[0] is read by Mapper and written by the marshaller.
            fields = new ResponseField[]{ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())};
        }

        public static final class Mapper implements ResponseFieldMapper<Entry> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public Mapper() {
            }

            @Override
            public BookmarkEntryCreatorMutation.Entry map(ResponseReader reader) throws IOException {
                String __typename = reader.h(BookmarkEntryCreatorMutation.Entry.fields[0]);
                // Passes the same reader, not a nested one, because the fragment's fields sit
                // beside __typename inside the entry object.
                Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new BookmarkEntryCreatorMutation.Entry(__typename, fragments);
            }
        }

        /**
         * Holds the one fragment spread in the entry selection. The constructor makes it non-null.
         */
        public static class Fragments {
            @NotNull
            public final OpBookmarkEntry opBookmarkEntry;
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull OpBookmarkEntry opBookmarkEntry) {
                Utils.checkNotNull(opBookmarkEntry, "opBookmarkEntry == null");
                this.opBookmarkEntry = opBookmarkEntry;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Hands the fragment's own marshaller to writeFragment, so the fields it
                        // writes are decided by OpBookmarkEntry.
                        writer.writeFragment(BookmarkEntryCreatorMutation.Entry.Fragments.this.opBookmarkEntry.marshaller());
                    }
                };
            }

            @NotNull
            public OpBookmarkEntry getOpBookmarkEntry() {
                return this.opBookmarkEntry;
            }

            @Override
            public String toString() {
                if(this.cachedToString == null) {
                    this.cachedToString = "Fragments{opBookmarkEntry=" + this.opBookmarkEntry + "}";
                }
                return this.cachedToString;
            }

            @Override
            public boolean equals(Object obj) {
                if(obj == this) {
                    return true;
                } else if(obj instanceof BookmarkEntryCreatorMutation.Entry.Fragments) {
                    BookmarkEntryCreatorMutation.Entry.Fragments that = (BookmarkEntryCreatorMutation.Entry.Fragments)obj;
                    // Equality and the cached hash both depend only on opBookmarkEntry, so they
                    // agree for any two Fragments built from equal fragment values.
                    return this.opBookmarkEntry.equals(that.opBookmarkEntry);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if(!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // With a single field this is 1000003 ^ opBookmarkEntry.hashCode(). For
                    // example, a fragment hash of 5 gives 1000006, the same pattern as Data.
                    h ^= this.opBookmarkEntry.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Unlike the outer levels, this descriptor array belongs to the Mapper and not to
                 * Fragments. It describes only the __typename key used to reach the fragment.
                 */
                public static final ResponseField[] fields = new ResponseField[]{ResponseField.d("__typename", "__typename", Collections.emptyList())};
                /**
                 * One fragment mapper per Fragments.Mapper, reused on each call.
                 */
                public final OpBookmarkEntry.Mapper opBookmarkEntryFieldMapper = new OpBookmarkEntry.Mapper();

                public Mapper() {
                }

                @Override
                @NotNull
                public BookmarkEntryCreatorMutation.Entry.Fragments map(ResponseReader reader) throws IOException {
                    // The fragment is read through fields[0] with a callback that delegates to
                    // OpBookmarkEntry.Mapper. The result goes straight to the Fragments
                    // constructor, whose null check rejects a null fragment.
                    OpBookmarkEntry m = reader.f(Mapper.fields[0], new ResponseReader.ObjectReader<OpBookmarkEntry>() {
                        @Override
                        public OpBookmarkEntry read(ResponseReader reader) throws IOException {
                            return Mapper.this.opBookmarkEntryFieldMapper.map(reader);
                        }
                    });
                    return new BookmarkEntryCreatorMutation.Entry.Fragments(m);
                }
            }
        }
    }
}
