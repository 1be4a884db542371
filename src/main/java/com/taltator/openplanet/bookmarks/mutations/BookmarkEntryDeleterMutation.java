/*
 * Sends a GraphQL mutation that deletes one bookmark entry, then reads back the identifier of the
 * entry that was deleted. The constructor or the Builder wraps the required input in Variables.
 * The Apollo runtime then calls queryDocument, operationId and composeRequestBody to build the
 * request, and uses responseFieldMapper to parse the reply. Data, Bookmarks, DeleteEntry and
 * Identifier follow the nesting of the selection set. Each one pairs a FIELDS array with a Mapper
 * that reads those fields in order and a marshaller that writes them back. The value classes build
 * their hashCode and toString results on first use and then reuse them.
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
import com.taltator.openplanet.type.CustomType;
import com.taltator.openplanet.type.DeleteBookmarkEntryInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class BookmarkEntryDeleterMutation implements Mutation<BookmarkEntryDeleterMutation.Data, BookmarkEntryDeleterMutation.Data, BookmarkEntryDeleterMutation.Variables> {
    /**
     * The text is minified once, when the class loads. Each selection level asks for __typename,
     * and each level has a matching FIELDS array below. If a field is added to or removed from
     * this text, the FIELDS array, the Mapper and the marshaller at that level must all change
     * with it, because they address fields by index.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation BookmarkEntryDeleter($input: DeleteBookmarkEntryInput!) {\n"
            + "  bookmarks {\n"
            + "    __typename\n"
            + "    deleteEntry(input: $input) {\n"
            + "      __typename\n"
            + "      identifier {\n"
            + "        __typename\n"
            + "        userId\n"
            + "        listId\n"
            + "        entryId\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}"
        );

    /**
     * name() returns this shared instance, and its value matches the operation name in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "BookmarkEntryDeleter";
        }
    };

    /**
     * A fixed string returned by operationId(). The request composer reads it through that method.
     */
    public static final String OPERATION_ID =
            "357c909acba39c2bcf539f2048cf661f55b545ab934d9f9ca71a70cf11b435cc";

    /**
     * Set once in the constructor and returned as is by variables(), so it is the only place the
     * mutation keeps its input.
     */
    public final BookmarkEntryDeleterMutation.Variables variables;

    /**
     * A null input fails here with an exception, before any Variables object is built.
     */
    public BookmarkEntryDeleterMutation(@NotNull DeleteBookmarkEntryInput input) {
        Utils.checkNotNull(input, "input == null");
        this.variables = new BookmarkEntryDeleterMutation.Variables(input);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * The response type and the wrapped data type are both Data, so the parsed value is handed
     * back unchanged.
     */
    @Override
    public BookmarkEntryDeleterMutation.Data wrapData(BookmarkEntryDeleterMutation.Data data) {
        return data;
    }

    @Override
    public ResponseFieldMapper<BookmarkEntryDeleterMutation.Data> responseFieldMapper() {
        // A new mapper tree is built on each call. Each Mapper creates its child mappers as final
        // fields, so one call gives a full chain down to Identifier.
        return new BookmarkEntryDeleterMutation.Data.Mapper();
    }

    @Override
    public BookmarkEntryDeleterMutation.Variables variables() {
        return this.variables;
    }

    @NotNull
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // The two flags and the scalar adapters are passed through unchanged. The composer reads
        // the query text, operation id and variables from this object through the methods above.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The input field is public and can be set to null. Nothing is checked until build(), so a
     * missing setInput call only fails when build() runs.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class Builder {
        public @NotNull DeleteBookmarkEntryInput input;

        public Builder setInput(@NotNull DeleteBookmarkEntryInput input) {
            this.input = input;
            return this;
        }

        /**
         * This check gives the same failure as the constructor's check, but it happens before the
         * constructor is called.
         */
        public BookmarkEntryDeleterMutation build() {
            Utils.checkNotNull(input, "input == null");
            return new BookmarkEntryDeleterMutation(input);
        }
    }

    /**
     * Holds the single operation variable. Both the map and the marshaller use the key "input",
     * which matches $input in QUERY_DOCUMENT.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap keeps the order in which entries were added. The field is transient, so
         * Java serialization skips it.
         */
        public final transient Map<String, Object> valueMap;

        public final @NotNull DeleteBookmarkEntryInput input;

        public Variables(@NotNull DeleteBookmarkEntryInput input) {
            this.valueMap = new LinkedHashMap<>();
            this.input = input;
            this.valueMap.put("input", input);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view of the map. Trying to change the view throws, and the
            // view still reflects the inner map.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                @SuppressWarnings({"is_input_value", "unchecked"})
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The input object writes its own fields through its marshaller, nested under
                    // the key "input".
                    writer.writeObject("input", input.marshaller());
                }
            };
        }
    }

    /**
     * The root of the response. It holds the one non-null bookmarks object.
     */
    public static class Data implements Operation.Data {
        /**
         * Both the Mapper and the marshaller address the field as FIELDS[0], so this single entry
         * must keep its position.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forObject("bookmarks", "bookmarks", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull public final Bookmarks bookmarks;

        /**
         * Built on first call to toString. Because every field it depends on is final, two threads
         * that race here build equal strings, and either one may be kept.
         */
        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        /**
         * A separate flag is used because a computed hash of 0 is a valid result and so cannot
         * mean "not computed". hashCode sets this flag after it stores cachedHashCode, so a thread
         * that sees true also sees the stored hash.
         */
        public transient volatile boolean hashCodeComputed;

        public Data(@NotNull Bookmarks bookmarks) {
            // A reply without bookmarks is rejected here. The parsed tree therefore never holds a
            // null at this level.
            this.bookmarks = Utils.checkNotNull(bookmarks, "bookmarks == null");
        }

        @NotNull
        public Bookmarks getBookmarks() {
            return this.bookmarks;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // The check uses instanceof and the class is not final, so an instance of a subclass
            // with equal bookmarks also compares equal.
            if (o instanceof BookmarkEntryDeleterMutation.Data) {
                BookmarkEntryDeleterMutation.Data that = (BookmarkEntryDeleterMutation.Data) o;
                return this.bookmarks.equals(that.bookmarks);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: h starts at 1 and becomes 1000003 after the multiply. It is then XORed with
            // bookmarks.hashCode(). The nested classes repeat the multiply-and-XOR step once per
            // field, and int overflow wraps around silently.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= bookmarks.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // The nested toString calls down the tree run once per object, and later calls reuse
            // the cached string.
            if (cachedToString == null) {
                cachedToString = "Data{"
                    + "bookmarks=" + bookmarks
                    + "}";
            }
            return cachedToString;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The nested object is written with its own marshaller, which mirrors the way
                    // the Mapper reads it.
                    writer.writeObject(FIELDS[0], bookmarks.createMarshaller());
                }
            };
        }

        /**
         * Turns a response reader into a Data object by reading each field in the order of FIELDS.
         */
        public static final class Mapper implements ResponseFieldMapper<BookmarkEntryDeleterMutation.Data> {
            public final Bookmarks.Mapper bookmarksFieldMapper = new Bookmarks.Mapper();

            @Override
            public BookmarkEntryDeleterMutation.Data map(ResponseReader reader) throws IOException {
                // readObject gives a nested reader positioned at the bookmarks object, and the
                // child mapper reads from it. That child mapper is created once per Mapper and
                // reused.
                final Bookmarks bookmarks = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Bookmarks>() {
                    @Override
                    public Bookmarks read(ResponseReader reader) throws IOException {
                        return bookmarksFieldMapper.map(reader);
                    }
                });
                return new BookmarkEntryDeleterMutation.Data(bookmarks);
            }
        }
    }

    /**
     * The bookmarks level of the reply. It holds __typename and the result of the deleteEntry
     * call.
     */
    public static class Bookmarks {
        /**
         * The argument map for deleteEntry marks its input as a reference to the operation
         * variable named input. The value is not given inline. This matches deleteEntry(input:
         * $input) in QUERY_DOCUMENT.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("deleteEntry", "deleteEntry", new UnmodifiableMapBuilder<String, Object>(1)
              .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "input")
              .build())
            .build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull public final String typename;

        @NotNull public final DeleteEntry deleteEntry;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public Bookmarks(@NotNull String typename, @NotNull DeleteEntry deleteEntry) {
            // Both fields are non-null. A reply that lacks either one fails while it is being
            // parsed, not later when it is used.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.deleteEntry = Utils.checkNotNull(deleteEntry, "deleteEntry == null");
        }

        @NotNull
        public DeleteEntry getDeleteEntry() {
            return this.deleteEntry;
        }

        public ResponseFieldMarshaller createMarshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Fields are written in FIELDS order, and the same order is used when they are
                    // read.
                    writer.writeString(FIELDS[0], typename);
                    writer.writeObject(FIELDS[1], deleteEntry.createMarshaller());
                }
            };
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Bookmarks) {
                Bookmarks that = (Bookmarks) o;
                // Two objects are equal only when both the type name and the nested result are
                // equal. The nested comparison walks down to Identifier.
                return this.typename.equals(that.typename)
                        && this.deleteEntry.equals(that.deleteEntry);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example with two fields: h = ((1000003 ^ typename.hashCode()) * 1000003) ^
            // deleteEntry.hashCode(). The result is cached after the first call.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= deleteEntry.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Bookmarks{"
                    + "__typename=" + typename + ", "
                    + "deleteEntry=" + deleteEntry
                    + "}";
            }
            return cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<Bookmarks> {
            public final DeleteEntry.Mapper deleteEntryFieldMapper = new DeleteEntry.Mapper();

            @Override
            public Bookmarks map(ResponseReader reader) throws IOException {
                final String typename = reader.readString(FIELDS[0]);
                // The reader for the __typename string runs before this one, so the reads follow
                // FIELDS order.
                final DeleteEntry deleteEntry = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<DeleteEntry>() {
                    @Override
                    public DeleteEntry read(ResponseReader reader) throws IOException {
                        return deleteEntryFieldMapper.map(reader);
                    }
                });
                return new Bookmarks(typename, deleteEntry);
            }
        }
    }

    /**
     * The result of the deleteEntry call. It holds the type name and the identifier of the entry
     * that was deleted.
     */
    public static class DeleteEntry {
        /**
         * FIELDS[1] is an object field with no arguments. Its contents are read by
         * Identifier.Mapper.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("identifier", "identifier", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull public final String typename;

        @NotNull public final Identifier identifier;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public DeleteEntry(@NotNull String typename, @NotNull Identifier identifier) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.identifier = Utils.checkNotNull(identifier, "identifier == null");
        }

        @NotNull
        public Identifier getIdentifier() {
            return this.identifier;
        }

        public ResponseFieldMarshaller createMarshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The identifier's own marshaller writes its four scalar fields under this
                    // field.
                    writer.writeObject(FIELDS[1], identifier.createMarshaller());
                }
            };
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DeleteEntry) {
                DeleteEntry that = (DeleteEntry) o;
                return this.typename.equals(that.typename)
                        && this.identifier.equals(that.identifier);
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
                h ^= identifier.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "DeleteEntry{"
                    + "__typename=" + typename + ", "
                    + "identifier=" + identifier
                    + "}";
            }
            return cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<DeleteEntry> {
            /**
             * Created once with this Mapper and reused for every identifier it reads.
             */
            public final Identifier.Mapper identifierFieldMapper = new Identifier.Mapper();

            @Override
            public DeleteEntry map(ResponseReader reader) throws IOException {
                final String typename = reader.readString(FIELDS[0]);
                final Identifier identifier = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Identifier>() {
                    @Override
                    public Identifier read(ResponseReader reader) throws IOException {
                        return identifierFieldMapper.map(reader);
                    }
                });
                return new DeleteEntry(typename, identifier);
            }
        }
    }

    /**
     * The three ids that together name the deleted entry: user, list and entry.
     */
    public static class Identifier {
        /**
         * The three ids are declared with the UUID custom type. Reading and writing them goes
         * through the scalar adapter registered for CustomType.UUID.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("userId", "userId", null, false, CustomType.UUID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("listId", "listId", null, false, CustomType.UUID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("entryId", "entryId", null, false, CustomType.UUID, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull public final String typename;

        /**
         * The id is held as a String even though its schema type is UUID. The adapter registered
         * for UUID must therefore produce a String value.
         */
        @NotNull public final String userId;

        @NotNull public final String listId;

        @NotNull public final String entryId;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public Identifier(@NotNull String typename, @NotNull String userId, @NotNull String listId, @NotNull String entryId) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.userId = Utils.checkNotNull(userId, "userId == null");
            this.listId = Utils.checkNotNull(listId, "listId == null");
            this.entryId = Utils.checkNotNull(entryId, "entryId == null");
        }

        @NotNull
        public String getEntryId() {
            return this.entryId;
        }

        public ResponseFieldMarshaller createMarshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The cast holds because forCustomType builds CustomTypeField entries. Indexes
                    // 1 to 3 must stay in the same order as userId, listId and entryId.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], userId);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], listId);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], entryId);
                }
            };
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Identifier) {
                Identifier that = (Identifier) o;
                // All four values must match. For example, two identifiers with the same entryId
                // but different listId values are not equal.
                return this.typename.equals(that.typename)
                        && this.userId.equals(that.userId)
                        && this.listId.equals(that.listId)
                        && this.entryId.equals(that.entryId);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // This applies the multiply-and-XOR step four times, in field order. Reordering the
            // lines changes the hash but does not change which objects are equal.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= userId.hashCode();
                h *= 1000003;
                h ^= listId.hashCode();
                h *= 1000003;
                h ^= entryId.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // The string shows all four ids. Any log line that prints this object will include
            // them.
            if (cachedToString == null) {
                cachedToString = "Identifier{"
                    + "__typename=" + typename + ", "
                    + "userId=" + userId + ", "
                    + "listId=" + listId + ", "
                    + "entryId=" + entryId
                    + "}";
            }
            return cachedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<Identifier> {
            @Override
            public Identifier map(ResponseReader reader) throws IOException {
                final String typename = reader.readString(FIELDS[0]);
                // readCustomType returns a generic value that is assigned here to String. The
                // value comes from the UUID scalar adapter, so that adapter decides its runtime
                // type.
                final String userId = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String listId = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                final String entryId = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                return new Identifier(typename, userId, listId, entryId);
            }
        }
    }
}
