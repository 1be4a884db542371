/*
 * Describes one GraphQL read of a user's bookmark lists, with their entries, and turns the JSON
 * reply into immutable nested objects. The query takes a user id and a UserBookmarkListsInput,
 * keeps them in Variables, and hands the query text, variables and operation name to the Apollo
 * runtime when a request body is composed. On a reply, Data.Mapper walks the nesting users,
 * findById, user, bookmarkLists and lists. At each level a Mapper reads its RESPONSE_FIELDS in
 * array order and hands the next level to its child Mapper, until each list item's fields reach
 * the OpBookmarkListWithEntries fragment mapper. Every level can also write itself back out
 * through marshaller(), and each level computes its toString and hashCode once on first use and
 * then reuses them.
 */
package com.taltator.openplanet.bookmarks.queries;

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
import com.taltator.openplanet.fragment.OpBookmarkListWithEntries;
import com.taltator.openplanet.type.CustomType;
import com.taltator.openplanet.type.UserBookmarkListsInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data is both the raw and the wrapped result type in the Query type parameters, so no conversion
 * step exists between parsing and handing the result to callers; Variables carries the two inputs.
 */
public final class BookmarkListsFetcherQuery implements Query<BookmarkListsFetcherQuery.Data, BookmarkListsFetcherQuery.Data, BookmarkListsFetcherQuery.Variables> {
    /**
     * Minified once at class load. Besides the query, the text carries the three fragments it
     * spreads, so the document is complete on its own. Any edit to the selection set here must be
     * mirrored in the RESPONSE_FIELDS arrays below, because the mappers read only the fields those
     * arrays name.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query BookmarkListsFetcher($userId: UUID!, $input: UserBookmarkListsInput!) {\n  users {\n    __typename\n    findById(id: $userId) {\n      __typename\n      user {\n        __typename\n        bookmarkLists(input: $input) {\n          __typename\n          lists {\n            __typename\n            ...OpBookmarkListWithEntries\n          }\n        }\n      }\n    }\n  }\n}\nfragment OpBookmarkListWithEntries on BookmarkList {\n  __typename\n  ...OpBookmarkList\n  entries {\n    __typename\n    ...OpBookmarkEntry\n  }\n}\nfragment OpBookmarkList on BookmarkList {\n  __typename\n  id\n  name\n  source\n  visibility\n  cityId\n  createdAt\n  updatedAt\n}\nfragment OpBookmarkEntry on BookmarkEntry {\n  __typename\n  id\n  createdAt\n  note\n  orderIndex\n  relatedEntityEdge {\n    __typename\n    ...OpBookmarkRelatedEntity\n  }\n}\nfragment OpBookmarkRelatedEntity on BookmarkRelatedEntityEdge {\n  __typename\n  resourceId\n  resourceType\n}");
    /**
     * One shared anonymous instance serves every query object, since the name never varies.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            // Matches the operation name declared at the start of QUERY_DOCUMENT.
            return "BookmarkListsFetcher";
        }
    };
    /**
     * Set once in the constructor and never replaced, so variables() returns the same object on
     * every call.
     */
    public final BookmarkListsFetcherQuery.Variables variables;

    /**
     * Both arguments are required. userId is later written as the UUID custom scalar, so its text
     * must be in a form the server's UUID! type accepts.
     */
    public BookmarkListsFetcherQuery(@NotNull String userId, @NotNull UserBookmarkListsInput input) {
        // The checks run before Variables is built, so a null never reaches its fields or
        // valueMap.
        Utils.checkNotNull(userId, "userId == null");
        Utils.checkNotNull(input, "input == null");
        this.variables = new BookmarkListsFetcherQuery.Variables(userId, input);
    }

    @Override
    public String operationId() {
        // A constant. It is not derived from QUERY_DOCUMENT at run time, so editing the document
        // leaves this value unchanged.
        return "305db1e92c53e6d871923532c53dc5de99e562908749f33baa7eeebb9599ccaf";
    }

    @Override
    public String queryDocument() {
        // Returns the minified text built in the static initializer, not the multi-line source
        // string.
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates entirely to the library composer. It passes this query, so the composer can
        // reach the document, name, id and variables, along with both flags unchanged.
        // scalarTypeAdapters supplies the conversion for the UUID variable.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public BookmarkListsFetcherQuery.Variables variables() {
        // Returns the same Variables instance that was built in the constructor.
        return this.variables;
    }

    @Override
    public OperationName name() {
        // Returns the shared OPERATION_NAME rather than a new object per call.
        return OPERATION_NAME;
    }

    /**
     * Alternative to the two-argument constructor; its build() applies the same null checks before
     * calling it.
     */
    public static BookmarkListsFetcherQuery.Builder builder() {
        return new BookmarkListsFetcherQuery.Builder();
    }

    @Override
    public ResponseFieldMapper<BookmarkListsFetcherQuery.Data> responseFieldMapper() {
        // A fresh mapper per call. Each mapper creates its chain of child mappers once, in field
        // initializers, and reuses them for every nested object it reads.
        return new BookmarkListsFetcherQuery.Data.Mapper();
    }

    @Override
    public BookmarkListsFetcherQuery.Data wrapData(BookmarkListsFetcherQuery.Data data) {
        // Identity, because the parsed Data is already the type callers receive.
        return data;
    }


    /**
     * Holds the two query variables twice: as typed fields, used by the marshaller, and as a
     * name-keyed map.
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        public final String userId;
        @NotNull
        public final UserBookmarkListsInput input;
        /**
         * LinkedHashMap keeps userId before input, the order of the puts in the constructor.
         * transient keeps the map out of Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * No null checks run here; the outer constructor checks both values before calling this
         * one.
         */
        public Variables(@NotNull String userId, @NotNull UserBookmarkListsInput input) {
            this.userId = userId;
            this.input = input;
            this.valueMap.put("userId", userId);
            this.valueMap.put("input", input);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Wraps the internal map in a read-only view, so callers can read the variables but
            // cannot add or replace entries.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // userId goes out as the UUID custom scalar, converted by the writer's adapter
                    // for CustomType.UUID. input delegates to its own marshaller, so its nested
                    // fields are written as a JSON object.
                    writer.writeCustom("userId", CustomType.UUID, Variables.this.userId);
                    writer.writeObject("input", BookmarkListsFetcherQuery.Variables.this.input.marshaller());
                }
            };
        }
    }

    /**
     * Root of the response tree. It holds only the non-null users field.
     */
    public static class Data implements Operation.Data {
        public static final ResponseField[] RESPONSE_FIELDS;
        @NotNull
        public final BookmarkListsFetcherQuery.Users users;
        /**
         * Lazily filled caches shared by the methods below. Every data field is final, so a cached
         * value can never go stale.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        static {
            // The single entry is the non-optional users object, with no arguments and no
            // conditions. Both Mapper and marshaller address it by index 0, so the position must
            // not change.
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forObject("users", "users", null, false, Collections.emptyList())};
        }

        public Data(@NotNull BookmarkListsFetcherQuery.Users users) {
            Utils.checkNotNull(users, "users == null");
            this.users = users;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes users under the index 0 field and hands its contents to the Users
                    // marshaller, which recurses down the same chain the mappers read.
                    writer.writeObject(BookmarkListsFetcherQuery.Data.RESPONSE_FIELDS[0], BookmarkListsFetcherQuery.Data.this.users.marshaller());
                }
            };
        }

        @NotNull
        public BookmarkListsFetcherQuery.Users getUsers() {
            // Never null, because the constructor rejects a null users.
            return this.users;
        }

        @Override
        public String toString() {
            // Built on the first call and reused. If two threads race, they can only build the
            // same string twice, because its inputs are final.
            if (this.cachedToString == null) {
                this.cachedToString = "Data{users=" + this.users + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            // Equality is structural down the whole tree, because each level compares its children
            // with their own equals.
            if (o == this) {
                return true;
            } else {
                if (o instanceof BookmarkListsFetcherQuery.Data) {
                    BookmarkListsFetcherQuery.Data that = (BookmarkListsFetcherQuery.Data) o;
                    return this.users.equals(that.users);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // A separate flag, rather than testing cachedHashCode for 0, means a hash that really
            // is 0 is still cached. The flag is written after the value, so a thread that sees it
            // true also sees the stored hash. Example: a users hash of 0 gives 1000003 ^ 0 =
            // 1000003.
            if (!this.hashCodeMemoized) {
                this.cachedHashCode = 1000003 ^ this.users.hashCode();
                this.hashCodeMemoized = true;
            }

            return this.cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<BookmarkListsFetcherQuery.Data> {
            /**
             * Created once per Data.Mapper and reused for each users object it reads.
             */
            public final BookmarkListsFetcherQuery.Users.Mapper usersMapper = new BookmarkListsFetcherQuery.Users.Mapper();

            public Mapper() {
            }

            @Override
            public BookmarkListsFetcherQuery.Data map(ResponseReader reader) throws IOException {
                // readObject locates the users field in the current JSON object and gives the
                // callback a reader scoped to that nested object. The result goes to the Data
                // constructor, which rejects null.
                BookmarkListsFetcherQuery.Users users = reader.readObject(BookmarkListsFetcherQuery.Data.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<BookmarkListsFetcherQuery.Users>() {
                    @Override
                    public BookmarkListsFetcherQuery.Users read(ResponseReader reader) throws IOException {
                        return Mapper.this.usersMapper.map(reader);
                    }
                });
                return new BookmarkListsFetcherQuery.Data(users);
            }
        }
    }

    /**
     * Level under users. It carries the typename and the findById lookup result.
     */
    public static class Users {
        public static final ResponseField[] RESPONSE_FIELDS;
        @NotNull
        public final String typename;
        @NotNull
        public final BookmarkListsFetcherQuery.FindById findById;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        static {
            // Argument map for findById, shaped as {id: {kind: Variable, variableName: userId}}.
            // The id argument is a reference to the query variable userId, so its value is
            // resolved from Variables per request instead of being fixed here.
            UnmodifiableMapBuilder arguments = (new UnmodifiableMapBuilder(1)).put("id", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "userId").build());
            // Index 0 is the typename string and index 1 the findById object; both are
            // non-optional. The Mapper and the marshaller depend on these positions.
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("findById", "findById", arguments.build(), false, Collections.emptyList())};
        }

        public Users(@NotNull String typename, @NotNull BookmarkListsFetcherQuery.FindById findById) {
            // A null typename or findById stops construction before an instance exists.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(findById, "findById == null");
            this.findById = findById;
        }

        /**
         * Returns a new marshaller each call. It reads this object's final fields, so repeated
         * marshalling writes identical output.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes in the same order as the Mapper reads: typename first, then findById.
                    writer.writeString(BookmarkListsFetcherQuery.Users.RESPONSE_FIELDS[0], BookmarkListsFetcherQuery.Users.this.typename);
                    writer.writeObject(BookmarkListsFetcherQuery.Users.RESPONSE_FIELDS[1], BookmarkListsFetcherQuery.Users.this.findById.marshaller());
                }
            };
        }

        @NotNull
        public BookmarkListsFetcherQuery.FindById getFindById() {
            return this.findById;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Users{__typename=" + this.typename + ", findById=" + this.findById + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof BookmarkListsFetcherQuery.Users) {
                    BookmarkListsFetcherQuery.Users that = (BookmarkListsFetcherQuery.Users) o;
                    // Both the typename and the child must match. Two Users with the same findById
                    // but different typenames are not equal.
                    return this.typename.equals(that.typename) && this.findById.equals(that.findById);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Multiplication binds tighter than XOR, so this is ((typename hash ^ 1000003) *
                // 1000003) ^ findById hash, with int multiplication wrapping on overflow. Example:
                // a typename hash of 1 gives 1 ^ 1000003 = 1000002 before the multiply.
                this.cachedHashCode = (this.typename.hashCode() ^ 1000003) * 1000003 ^ this.findById.hashCode();
                this.hashCodeMemoized = true;
            }

            return this.cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<BookmarkListsFetcherQuery.Users> {
            public final BookmarkListsFetcherQuery.FindById.Mapper findByIdMapper = new BookmarkListsFetcherQuery.FindById.Mapper();

            public Mapper() {
            }

            @Override
            public BookmarkListsFetcherQuery.Users map(ResponseReader reader) throws IOException {
                // Reads in RESPONSE_FIELDS order, typename at index 0 and then findById at index
                // 1.
                String typename = reader.readString(BookmarkListsFetcherQuery.Users.RESPONSE_FIELDS[0]);
                BookmarkListsFetcherQuery.FindById findById = reader.readObject(BookmarkListsFetcherQuery.Users.RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<BookmarkListsFetcherQuery.FindById>() {
                    @Override
                    public BookmarkListsFetcherQuery.FindById read(ResponseReader reader) throws IOException {
                        return Mapper.this.findByIdMapper.map(reader);
                    }
                });
                // The constructor enforces non-null on both values, so a reply missing either
                // field fails here.
                return new BookmarkListsFetcherQuery.Users(typename, findById);
            }
        }
    }

    /**
     * Result of the lookup by id. Its user is the only nullable link in the chain down to the
     * lists.
     */
    public static class FindById {
        public static final ResponseField[] RESPONSE_FIELDS;
        @NotNull
        public final String typename;
        @Nullable
        public final BookmarkListsFetcherQuery.User user;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        static {
            // The true flag marks user as optional, the only optional field among the response
            // levels in this class, so a null value in the reply maps to a null User instead of
            // failing.
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("user", "user", null, true, Collections.emptyList())};
        }

        public FindById(@NotNull String typename, @Nullable BookmarkListsFetcherQuery.User user) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            // Stored without a check, unlike typename, because user may be absent.
            this.user = user;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BookmarkListsFetcherQuery.FindById.RESPONSE_FIELDS[0], BookmarkListsFetcherQuery.FindById.this.typename);
                    // A null user passes a null marshaller to writeObject, so the field is written
                    // as null rather than dereferencing user.
                    writer.writeObject(BookmarkListsFetcherQuery.FindById.RESPONSE_FIELDS[1], BookmarkListsFetcherQuery.FindById.this.user != null ? BookmarkListsFetcherQuery.FindById.this.user.marshaller() : null);
                }
            };
        }

        @Nullable
        public BookmarkListsFetcherQuery.User getUser() {
            return this.user;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // A null user is rendered as the text null by string concatenation.
                this.cachedToString = "FindById{__typename=" + this.typename + ", user=" + this.user + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof BookmarkListsFetcherQuery.FindById) {
                    BookmarkListsFetcherQuery.FindById that = (BookmarkListsFetcherQuery.FindById) o;
                    // Null-safe comparison: two FindById objects with equal typenames and both
                    // users null are equal.
                    return this.typename.equals(that.typename) && (this.user == null ? that.user == null : this.user.equals(that.user));
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // The same mixing as the other levels, written in two steps. A null user
                // contributes 0, so with no user the result is (1000003 ^ typename hash) *
                // 1000003.
                int h = 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ (this.user == null ? 0 : this.user.hashCode());
                this.cachedHashCode = h;
                this.hashCodeMemoized = true;
            }

            return this.cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<BookmarkListsFetcherQuery.FindById> {
            public final BookmarkListsFetcherQuery.User.Mapper userMapper = new BookmarkListsFetcherQuery.User.Mapper();

            public Mapper() {
            }

            @Override
            public BookmarkListsFetcherQuery.FindById map(ResponseReader reader) throws IOException {
                String typename = reader.readString(BookmarkListsFetcherQuery.FindById.RESPONSE_FIELDS[0]);
                BookmarkListsFetcherQuery.User user = reader.readObject(BookmarkListsFetcherQuery.FindById.RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<BookmarkListsFetcherQuery.User>() {
                    @Override
                    public BookmarkListsFetcherQuery.User read(ResponseReader reader) throws IOException {
                        return Mapper.this.userMapper.map(reader);
                    }
                });
                // user may be null here, which this constructor accepts.
                return new BookmarkListsFetcherQuery.FindById(typename, user);
            }
        }
    }

    /**
     * User level: the typename plus the bookmarkLists selection, whose argument comes from the
     * input variable.
     */
    public static class User {
        public static final ResponseField[] RESPONSE_FIELDS;
        @NotNull
        public final String typename;
        @NotNull
        public final BookmarkListsFetcherQuery.BookmarkLists bookmarkLists;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        static {
            // The bookmarkLists input argument refers to the query variable named input, the same
            // way findById takes userId above.
            UnmodifiableMapBuilder arguments = (new UnmodifiableMapBuilder(1)).put("input", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "input").build());
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("bookmarkLists", "bookmarkLists", arguments.build(), false, Collections.emptyList())};
        }

        public User(@NotNull String typename, @NotNull BookmarkListsFetcherQuery.BookmarkLists bookmarkLists) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            // bookmarkLists is required even though the enclosing user is optional.
            Utils.checkNotNull(bookmarkLists, "bookmarkLists == null");
            this.bookmarkLists = bookmarkLists;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BookmarkListsFetcherQuery.User.RESPONSE_FIELDS[0], BookmarkListsFetcherQuery.User.this.typename);
                    writer.writeObject(BookmarkListsFetcherQuery.User.RESPONSE_FIELDS[1], BookmarkListsFetcherQuery.User.this.bookmarkLists.marshaller());
                }
            };
        }

        @NotNull
        public BookmarkListsFetcherQuery.BookmarkLists getBookmarkLists() {
            return this.bookmarkLists;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Nested toString calls make this string include every list and fragment below, so
                // it can be long for users with many entries.
                this.cachedToString = "User{__typename=" + this.typename + ", bookmarkLists=" + this.bookmarkLists + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof BookmarkListsFetcherQuery.User) {
                    BookmarkListsFetcherQuery.User that = (BookmarkListsFetcherQuery.User) o;
                    // Compares the typename and then the whole bookmarkLists subtree.
                    return this.typename.equals(that.typename) && this.bookmarkLists.equals(that.bookmarkLists);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Same formula as Users.hashCode: (typename hash ^ 1000003) * 1000003, then XOR
                // with the bookmarkLists hash.
                this.cachedHashCode = (this.typename.hashCode() ^ 1000003) * 1000003 ^ this.bookmarkLists.hashCode();
                this.hashCodeMemoized = true;
            }

            return this.cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<BookmarkListsFetcherQuery.User> {
            public final BookmarkListsFetcherQuery.BookmarkLists.Mapper bookmarkListsMapper = new BookmarkListsFetcherQuery.BookmarkLists.Mapper();

            public Mapper() {
            }

            @Override
            public BookmarkListsFetcherQuery.User map(ResponseReader reader) throws IOException {
                String typename = reader.readString(BookmarkListsFetcherQuery.User.RESPONSE_FIELDS[0]);
                BookmarkListsFetcherQuery.BookmarkLists bookmarkLists = reader.readObject(BookmarkListsFetcherQuery.User.RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<BookmarkListsFetcherQuery.BookmarkLists>() {
                    @Override
                    public BookmarkListsFetcherQuery.BookmarkLists read(ResponseReader reader) throws IOException {
                        return Mapper.this.bookmarkListsMapper.map(reader);
                    }
                });
                // Both values go through the constructor's null checks, so a null bookmarkLists in
                // the reply fails here.
                return new BookmarkListsFetcherQuery.User(typename, bookmarkLists);
            }
        }
    }

    /**
     * Wrapper for the typename and the lists array. lists is non-optional: a null value fails
     * construction, while an empty array yields an empty list.
     */
    public static class BookmarkLists {
        public static final ResponseField[] RESPONSE_FIELDS;
        @NotNull
        public final String typename;
        @NotNull
        public final java.util.List<BookmarkListsFetcherQuery.List> lists;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        static {
            // lists is declared with forList, so the reader iterates the array items. How each
            // item is converted is left to the ListReader in Mapper.
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("lists", "lists", null, false, Collections.emptyList())};
        }

        public BookmarkLists(@NotNull String typename, @NotNull java.util.List<BookmarkListsFetcherQuery.List> lists) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(lists, "lists == null");
            // Stores the given list as is; the lists are exposed as this reference.
            this.lists = lists;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BookmarkListsFetcherQuery.BookmarkLists.RESPONSE_FIELDS[0], BookmarkListsFetcherQuery.BookmarkLists.this.typename);
                    // The ListWriter receives the items as a raw list and casts them back. Each
                    // element writes itself as an object through its own marshaller, in list
                    // order.
                    writer.writeList(BookmarkListsFetcherQuery.BookmarkLists.RESPONSE_FIELDS[1], BookmarkListsFetcherQuery.BookmarkLists.this.lists, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(java.util.List items, ResponseWriter.ListItemWriter itemWriter) {
                            for (BookmarkListsFetcherQuery.List list : (java.util.List<BookmarkListsFetcherQuery.List>) items) {
                                itemWriter.writeObject(list.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @NotNull
        public java.util.List<BookmarkListsFetcherQuery.List> getLists() {
            // Returns the stored list itself, in reply order.
            return this.lists;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Includes every element's toString, because the list's own toString joins them.
                this.cachedToString = "BookmarkLists{__typename=" + this.typename + ", lists=" + this.lists + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof BookmarkListsFetcherQuery.BookmarkLists) {
                    BookmarkListsFetcherQuery.BookmarkLists that = (BookmarkListsFetcherQuery.BookmarkLists) o;
                    // List equality compares elements pairwise in order, so the same lists in a
                    // different order are not equal.
                    return this.typename.equals(that.typename) && this.lists.equals(that.lists);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // The lists hash is java.util.List.hashCode over the elements, so it depends on
                // their order as well.
                this.cachedHashCode = (this.typename.hashCode() ^ 1000003) * 1000003 ^ this.lists.hashCode();
                this.hashCodeMemoized = true;
            }

            return this.cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<BookmarkListsFetcherQuery.BookmarkLists> {
            public final BookmarkListsFetcherQuery.List.Mapper listMapper = new BookmarkListsFetcherQuery.List.Mapper();

            public Mapper() {
            }

            @Override
            public BookmarkListsFetcherQuery.BookmarkLists map(ResponseReader reader) throws IOException {
                String typename = reader.readString(BookmarkListsFetcherQuery.BookmarkLists.RESPONSE_FIELDS[0]);
                // Each array element is read as a nested object and mapped by the shared
                // listMapper. The resulting list keeps reply order.
                java.util.List<BookmarkListsFetcherQuery.List> lists = reader.readList(BookmarkListsFetcherQuery.BookmarkLists.RESPONSE_FIELDS[1], new ResponseReader.ListReader<BookmarkListsFetcherQuery.List>() {
                    @Override
                    public BookmarkListsFetcherQuery.List read(ResponseReader.ListItemReader reader) throws IOException {
                        return reader.readObject(new ResponseReader.ObjectReader<BookmarkListsFetcherQuery.List>() {
                            @Override
                            public BookmarkListsFetcherQuery.List read(ResponseReader reader) throws IOException {
                                return Mapper.this.listMapper.map(reader);
                            }
                        });
                    }
                });
                // The lists from readList go in as built.
                return new BookmarkListsFetcherQuery.BookmarkLists(typename, lists);
            }
        }
    }

    /**
     * One bookmark list item: its typename plus a Fragments holder for the fragment fields, which
     * sit in the same JSON object rather than a nested one. Inside the outer class this name
     * shadows java.util.List, which is why the JDK type is always spelled out in full.
     */
    public static class List {
        public static final ResponseField[] RESPONSE_FIELDS;
        @NotNull
        public final String typename;
        @NotNull
        public final BookmarkListsFetcherQuery.List.Fragments fragments;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        static {
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        public List(@NotNull String typename, @NotNull BookmarkListsFetcherQuery.List.Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            // Fragments must be present, even though the fragment data comes from the same object
            // as typename.
            this.fragments = fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BookmarkListsFetcherQuery.List.RESPONSE_FIELDS[0], BookmarkListsFetcherQuery.List.this.typename);
                    // The fragment fields are written into this same writer, beside typename
                    // rather than under a nested key, matching how the spread appears flattened in
                    // the reply.
                    BookmarkListsFetcherQuery.List.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @NotNull
        public BookmarkListsFetcherQuery.List.Fragments getFragments() {
            // Callers reach the list's actual data through this holder, not through fields on
            // List.
            return this.fragments;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "List{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof BookmarkListsFetcherQuery.List) {
                    BookmarkListsFetcherQuery.List that = (BookmarkListsFetcherQuery.List) o;
                    // Compares the typename and the fragment holder, which in turn compares the
                    // fragment objects.
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Same formula as the other two-field levels, with the fragments hash in the
                // second slot.
                this.cachedHashCode = (this.typename.hashCode() ^ 1000003) * 1000003 ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }

            return this.cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<BookmarkListsFetcherQuery.List> {
            public final BookmarkListsFetcherQuery.List.Fragments.Mapper fragmentsMapper = new BookmarkListsFetcherQuery.List.Fragments.Mapper();

            public Mapper() {
            }

            @Override
            public BookmarkListsFetcherQuery.List map(ResponseReader reader) throws IOException {
                String typename = reader.readString(BookmarkListsFetcherQuery.List.RESPONSE_FIELDS[0]);
                // The same reader, still positioned on this list object, goes to the fragments
                // mapper, because the fragment fields sit beside typename in one object.
                BookmarkListsFetcherQuery.List.Fragments fragments = this.fragmentsMapper.map(reader);
                return new BookmarkListsFetcherQuery.List(typename, fragments);
            }
        }

        /**
         * Holds the single fragment spread on a list item. getOpBookmarkListWithEntries is the
         * only accessor to the fragment's fields.
         */
        public static class Fragments {
            @NotNull
            public final OpBookmarkListWithEntries opBookmarkListWithEntries;
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeMemoized;

            /**
             * The fragment is required; a null result from the fragment mapper stops construction
             * here.
             */
            public Fragments(@NotNull OpBookmarkListWithEntries opBookmarkListWithEntries) {
                Utils.checkNotNull(opBookmarkListWithEntries, "opBookmarkListWithEntries == null");
                this.opBookmarkListWithEntries = opBookmarkListWithEntries;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment lets the fragment's marshaller write its fields directly
                        // into the current object.
                        writer.writeFragment(BookmarkListsFetcherQuery.List.Fragments.this.opBookmarkListWithEntries.marshaller());
                    }
                };
            }

            @NotNull
            public OpBookmarkListWithEntries getOpBookmarkListWithEntries() {
                return this.opBookmarkListWithEntries;
            }

            @Override
            public String toString() {
                // Delegates to the fragment's toString for all list and entry detail.
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{opBookmarkListWithEntries=" + this.opBookmarkListWithEntries + "}";
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof BookmarkListsFetcherQuery.List.Fragments) {
                        BookmarkListsFetcherQuery.List.Fragments that = (BookmarkListsFetcherQuery.List.Fragments) o;
                        // Equality rests entirely on the fragment object's equals.
                        return this.opBookmarkListWithEntries.equals(that.opBookmarkListWithEntries);
                    } else {
                        return false;
                    }
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    // A single-field hash: 1000003 XORed with the fragment's hash, as in
                    // Data.hashCode.
                    this.cachedHashCode = 1000003 ^ this.opBookmarkListWithEntries.hashCode();
                    this.hashCodeMemoized = true;
                }

                return this.cachedHashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<BookmarkListsFetcherQuery.List.Fragments> {
                /**
                 * Static descriptor for the fragment read, keyed on __typename with no conditions.
                 * readFragment uses it to read the fragment from the current object.
                 */
                public static final ResponseField[] RESPONSE_FIELDS;
                public final OpBookmarkListWithEntries.Mapper opBookmarkListWithEntriesMapper = new OpBookmarkListWithEntries.Mapper();

                public Mapper() {
                }

                static {
                    // Built in a static block, so every Fragments.Mapper shares one descriptor
                    // array.
                    RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                }

                @Override
                @NotNull
                public BookmarkListsFetcherQuery.List.Fragments map(ResponseReader reader) throws IOException {
                    // The fragment mapper receives a reader over the current list object, not a
                    // nested one.
                    OpBookmarkListWithEntries opBookmarkListWithEntries = reader.readFragment(BookmarkListsFetcherQuery.List.Fragments.Mapper.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<OpBookmarkListWithEntries>() {
                        @Override
                        public OpBookmarkListWithEntries read(ResponseReader reader) throws IOException {
                            return Mapper.this.opBookmarkListWithEntriesMapper.map(reader);
                        }
                    });
                    // Wraps the fragment; the constructor rejects a null fragment.
                    return new BookmarkListsFetcherQuery.List.Fragments(opBookmarkListWithEntries);
                }
            }
        }
    }

    /**
     * Mutable alternative to the constructor. Both fields stay null until set, and the setters may
     * be called in any order before build.
     */
    public static final class Builder {
        @NotNull
        public String userId;
        @NotNull
        public UserBookmarkListsInput input;

        /**
         * Returns this so that calls can chain. A null argument is stored here and is only caught
         * when build runs.
         */
        public BookmarkListsFetcherQuery.Builder setUserId(@NotNull String userId) {
            this.userId = userId;
            return this;
        }

        public BookmarkListsFetcherQuery.Builder setInput(@NotNull UserBookmarkListsInput input) {
            this.input = input;
            return this;
        }

        public BookmarkListsFetcherQuery build() {
            // Both values must have been set before build. The query constructor then checks them
            // again, so an unset value fails either here or there.
            Utils.checkNotNull(this.userId, "userId == null");
            Utils.checkNotNull(this.input, "input == null");
            return new BookmarkListsFetcherQuery(this.userId, this.input);
        }
    }
}
