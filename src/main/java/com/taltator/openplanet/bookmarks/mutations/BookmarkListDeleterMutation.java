/*
 * Builds and decodes the GraphQL mutation that deletes a bookmark list, using the Apollo runtime
 * interfaces it implements. A caller supplies a DeleteBookmarkListInput, directly or through
 * Builder, and it is kept in Variables, whose marshaller writes it under the name input that the
 * query text and the deleteList argument map also use. When a response arrives, Data.Mapper reads
 * bookmarks, whose mapper reads deleteList, whose mapper reads identifier, each level passing the
 * reader down. The nested classes mirror the query's selection levels and can be written back out
 * through their marshallers in the same field order.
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
import com.taltator.openplanet.type.DeleteBookmarkListInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class BookmarkListDeleterMutation implements Mutation {
    /**
     * Minified once when the class loads. Each selection level asks for __typename, which is why
     * every response class reads that field first. The variable name $input must stay the same as
     * the key used in Variables and in the deleteList argument map.
     */
    public static final String queryDocument = QueryDocumentMinifier.minify("mutation BookmarkListDeleter($input: DeleteBookmarkListInput!) {\n  bookmarks {\n    __typename\n    deleteList(input: $input) {\n      __typename\n      identifier {\n        __typename\n        userId\n        listId\n      }\n    }\n  }\n}");

    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "BookmarkListDeleter";
        }
    };

    /**
     * Built once in the constructor and never replaced, so every call to variables() returns this
     * same instance.
     */
    public final Variables variables;

    /**
     * The null check runs here as well as in Builder.build, because Variables itself does not
     * check its argument.
     */
    public BookmarkListDeleterMutation(@NotNull DeleteBookmarkListInput input) {
        Utils.checkNotNull(input, "input == null");
        variables = new Variables(input);
    }

    @Override
    public String operationId() {
        // A fixed identifier string for this operation, returned unchanged on every call.
        return "c90ecf8b8fd7ca4db25f19cb2194b56f3be303a6f6f6408ab0c90873a8efba75";
    }

    @Override
    public String queryDocument() {
        return queryDocument;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        Data result = (Data) data;
        processData(result);
        return result;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public @NotNull ByteString composeRequestBody(boolean connectionNodes, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, connectionNodes, withQueryDocument, scalarTypeAdapters);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Lets the input be set in steps; build refuses to create a mutation while input is still
     * null.
     */
    public static final class Builder {
        public @NotNull DeleteBookmarkListInput input;

        public Builder setInput(@NotNull DeleteBookmarkListInput input) {
            this.input = input;
            return this;
        }

        public BookmarkListDeleterMutation build() {
            Utils.checkNotNull(input, "input == null");
            return new BookmarkListDeleterMutation(input);
        }
    }

    /**
     * Returns its argument unchanged and is the single step wrapData runs before returning the
     * data.
     */
    public Data processData(Data data) {
        return data;
    }

    public static class Data implements Operation.Data {
        /**
         * Positions matter: marshaller() and Mapper both reach the bookmarks field as fields[0].
         */
        public static final ResponseField[] fields = new ResponseField[] {
                ResponseField.forObject("bookmarks", "bookmarks", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final @NotNull Bookmarks bookmarks;

        /**
         * These caches are safe to fill lazily because every field they are built from is final.
         * Two threads may each compute the value once, but they store equal results, and volatile
         * makes the stored value visible to other threads.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        /**
         * A separate flag is needed because a computed hash can really be 0, and a check on
         * cachedHashCode alone would then recompute it on every call.
         */
        public transient volatile boolean hashCodeComputed;

        public Data(@NotNull Bookmarks bookmarks) {
            this.bookmarks = Utils.checkNotNull(bookmarks, "bookmarks == null");
        }

        public @NotNull Bookmarks getBookmarks() {
            return bookmarks;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(fields[0], bookmarks.createMarshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "bookmarks=" + bookmarks
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.bookmarks.equals(that.bookmarks);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash starts at 1, is multiplied by 1000003, then XORed with the field hash; for
            // example, a bookmarks hash of 0 gives 1000003.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= bookmarks.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            public final Bookmarks.Mapper bookmarksFieldMapper = new Bookmarks.Mapper();

            @Override
            public Data map(ResponseReader reader) throws IOException {
                // The anonymous ObjectReader just forwards the nested reader to the shared
                // Bookmarks.Mapper, so a single mapper instance serves every read.
                final Bookmarks bookmarks = (Bookmarks) reader.readObject(fields[0], new ResponseReader.ObjectReader<Bookmarks>() {
                    @Override
                    public Bookmarks read(ResponseReader reader) throws IOException {
                        return bookmarksFieldMapper.map(reader);
                    }
                });
                return new Data(bookmarks);
            }
        }
    }

    public static class Bookmarks {
        /**
         * The second entry carries deleteList's argument map, {input: {kind: Variable,
         * variableName: input}}, which binds the argument to the operation variable rather than to
         * a literal value. Mapper and createMarshaller index this array, so its order must match
         * theirs.
         */
        public static final ResponseField[] fields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("deleteList", "deleteList", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "input")
                                .build())
                        .build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        public final @NotNull String typename;

        public final @NotNull DeleteList deleteList;

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public Bookmarks(@NotNull String typename, @NotNull DeleteList deleteList) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.deleteList = Utils.checkNotNull(deleteList, "deleteList == null");
        }

        public @NotNull DeleteList getDeleteList() {
            return deleteList;
        }

        /**
         * Writes __typename before deleteList, the same order the fields array and Mapper use.
         */
        public ResponseFieldMarshaller createMarshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeObject(fields[1], deleteList.createMarshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Bookmarks{"
                        + "__typename=" + typename + ", "
                        + "deleteList=" + deleteList
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Bookmarks) {
                Bookmarks that = (Bookmarks) o;
                return this.typename.equals(that.typename)
                        && this.deleteList.equals(that.deleteList);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Fields are folded in declaration order with int overflow wrapping. For example, with
            // both field hashes 0: (1 * 1000003) ^ 0 = 1000003, then 1000003 * 1000003 =
            // 1000006000009, which wraps to -721379959, and XOR with 0 leaves -721379959.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= deleteList.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Bookmarks> {
            public final DeleteList.Mapper deleteListFieldMapper = new DeleteList.Mapper();

            @Override
            public Bookmarks map(ResponseReader reader) throws IOException {
                // Fields are read in array order; a null from the reader would be rejected by the
                // constructor's null checks.
                final String typename = reader.readString(fields[0]);
                final DeleteList deleteList = reader.readObject(fields[1], new ResponseReader.ObjectReader<DeleteList>() {
                    @Override
                    public DeleteList read(ResponseReader reader) throws IOException {
                        return deleteListFieldMapper.map(reader);
                    }
                });
                return new Bookmarks(typename, deleteList);
            }
        }
    }

    public static class DeleteList {
        /**
         * Order matters: createMarshaller and Mapper reach __typename at index 0 and identifier at
         * index 1.
         */
        public static final ResponseField[] fields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("identifier", "identifier", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        public final @NotNull String typename;

        public final @NotNull Identifier identifier;

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        /**
         * Both values are required; a null one is rejected before the object exists, so equals and
         * hashCode can call methods on them without checks.
         */
        public DeleteList(@NotNull String typename, @NotNull Identifier identifier) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.identifier = Utils.checkNotNull(identifier, "identifier == null");
        }

        public @NotNull Identifier getIdentifier() {
            return identifier;
        }

        public ResponseFieldMarshaller createMarshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    writer.writeObject(fields[1], identifier.createMarshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "DeleteList{"
                        + "__typename=" + typename + ", "
                        + "identifier=" + identifier
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DeleteList) {
                DeleteList that = (DeleteList) o;
                return this.typename.equals(that.typename)
                        && this.identifier.equals(that.identifier);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same fold as the other response classes: typename first, then identifier, each step
            // multiplying by 1000003 and XORing in the next hash.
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

        public static final class Mapper implements ResponseFieldMapper<DeleteList> {
            public final Identifier.Mapper identifierFieldMapper = new Identifier.Mapper();

            @Override
            public DeleteList map(ResponseReader reader) throws IOException {
                final String typename = reader.readString(fields[0]);
                // Delegates to the shared Identifier.Mapper for the nested identifier object.
                final Identifier identifier = reader.readObject(fields[1], new ResponseReader.ObjectReader<Identifier>() {
                    @Override
                    public Identifier read(ResponseReader reader) throws IOException {
                        return identifierFieldMapper.map(reader);
                    }
                });
                return new DeleteList(typename, identifier);
            }
        }
    }

    public static class Identifier {
        /**
         * userId and listId are declared as the custom scalar CustomType.UUID, so they are read
         * and written through whatever adapter is registered for that type rather than as plain
         * strings.
         */
        public static final ResponseField[] fields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("userId", "userId", null, false, CustomType.UUID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("listId", "listId", null, false, CustomType.UUID, Collections.<ResponseField.Condition>emptyList())
        };

        public final @NotNull String typename;

        /**
         * Held as a String although the schema type is a UUID scalar, so the adapter for
         * CustomType.UUID has to produce a String.
         */
        public final @NotNull String userId;

        public final @NotNull String listId;

        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;

        public Identifier(@NotNull String typename, @NotNull String userId, @NotNull String listId) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.userId = Utils.checkNotNull(userId, "userId == null");
            this.listId = Utils.checkNotNull(listId, "listId == null");
        }

        public @NotNull String getListId() {
            return listId;
        }

        public ResponseFieldMarshaller createMarshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    // The casts hold because both entries were built with forCustomType, which
                    // returns a CustomTypeField.
                    writer.writeCustom((ResponseField.CustomTypeField) fields[1], userId);
                    writer.writeCustom((ResponseField.CustomTypeField) fields[2], listId);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Identifier{"
                        + "__typename=" + typename + ", "
                        + "userId=" + userId + ", "
                        + "listId=" + listId
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Identifier) {
                Identifier that = (Identifier) o;
                // All three values take part, so two identifiers with the same user and list ids
                // but a different __typename are not equal.
                return this.typename.equals(that.typename)
                        && this.userId.equals(that.userId)
                        && this.listId.equals(that.listId);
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
                h ^= userId.hashCode();
                h *= 1000003;
                h ^= listId.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Identifier> {
            @Override
            public Identifier map(ResponseReader reader) throws IOException {
                final String typename = reader.readString(fields[0]);
                // readCustomType is generic and its result is assigned to String, so an adapter
                // that returned any other type would fail here with a ClassCastException.
                final String userId = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                final String listId = reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
                return new Identifier(typename, userId, listId);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        public final @NotNull DeleteBookmarkListInput input;

        /**
         * A LinkedHashMap keeps keys in insertion order; transient keeps it out of Java
         * serialization, while input itself stays serializable.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(@NotNull DeleteBookmarkListInput input) {
            this.input = input;
            // The key must equal the query's $input variable name and the name written by
            // marshaller().
            this.valueMap.put("input", input);
        }

        /**
         * Static accessor that the anonymous marshaller calls with Variables.this to reach the
         * enclosing instance's input.
         */
        public static DeleteBookmarkListInput getInput(Variables variables) {
            return variables.input;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so the map can be changed only through this class.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Delegates to the input object's own marshaller to write its fields; only the
                    // single input variable is written.
                    writer.writeObject("input", getInput(Variables.this).marshaller());
                }
            };
        }
    }
}
