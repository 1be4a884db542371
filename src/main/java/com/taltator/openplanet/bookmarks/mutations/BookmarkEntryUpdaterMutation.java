/*
 * Describes a GraphQL mutation that updates one bookmark entry and maps the server's reply into
 * immutable Java objects. A caller builds it from an UpdateBookmarkEntryInput, through either the
 * constructor or Builder. The input is kept in Variables, which exposes it under the key "input"
 * both as a read-only map and through a marshaller. The response side is a nested chain of Data,
 * Bookmarks, UpdateEntry, Entry and Fragments that mirrors the selection in QUERY_DOCUMENT: each
 * level's Mapper reads its own fields and hands the nested object to the next level's Mapper,
 * while each marshaller() walks the same chain back out. Every response class caches its toString
 * and hashCode after the first call.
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
import com.taltator.openplanet.type.UpdateBookmarkEntryInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * The operation object keeps no instance state other than the Variables built in the constructor,
 * and the framework reaches it through the overridden methods below.
 */
public final class BookmarkEntryUpdaterMutation implements Mutation {
  /**
   * The fragment definitions follow the mutation because the mutation spreads ...OpBookmarkEntry
   * and that fragment in turn spreads ...OpBookmarkRelatedEntity, and a GraphQL document must
   * define every fragment it uses. Field names here must match the ResponseField names used by the
   * nested classes, such as "bookmarks", "updateEntry" and "entry".
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.a(
    "mutation BookmarkEntryUpdater($input: UpdateBookmarkEntryInput!) {\n"
        + "  bookmarks {\n"
        + "    __typename\n"
        + "    updateEntry(input: $input) {\n"
        + "      __typename\n"
        + "      entry {\n"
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
        + "}"
  );

  /**
   * The string returned by name() matches the operation name written after "mutation" in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BookmarkEntryUpdater";
    }
  };

  /**
   * Built once in the constructor and returned as-is by f(), so every request made with this
   * object sends the same input.
   */
  public final BookmarkEntryUpdaterMutation.Variables variables;

  /**
   * Both construction paths end here, because Builder.build() calls this constructor after running
   * the same Utils.b call on input.
   */
  public BookmarkEntryUpdaterMutation(@NotNull UpdateBookmarkEntryInput input) {
    Utils.b(input, "input == null");
    variables = new BookmarkEntryUpdaterMutation.Variables(input);
  }

  // Operation id
  @Override
  public String d() {
    // A fixed string returned as-is; nothing here derives it from QUERY_DOCUMENT, so editing the
    // document does not change it.
    return "e07abaae8447508aa9f92df56341ee3ec9956b5e8d4b48e9d1084a251ccf0cae";
  }

  // Query document
  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity mapping: the parsed Data is the value handed back to callers, with no wrapping.
   */
  public BookmarkEntryUpdaterMutation.Data wrapData(BookmarkEntryUpdaterMutation.Data data) {
    return data;
  }

  /**
   * Because of the cast, passing any Operation.Data other than this class's Data makes the call
   * throw ClassCastException.
   */
  @Override
  public Object e(Operation.Data data) {
    return wrapData((BookmarkEntryUpdaterMutation.Data) data);
  }

  @Override
  public BookmarkEntryUpdaterMutation.Variables f() {
    return variables;
  }

  /**
   * Each call creates a new Data.Mapper, so each parse gets its own chain of nested mappers.
   */
  @Override
  public ResponseFieldMapper<BookmarkEntryUpdaterMutation.Data> a() {
    return new Data.Mapper();
  }

  /**
   * Passes this operation and all three arguments on unchanged, leaving the composition of the
   * request body to OperationRequestBodyComposer.
   */
  @Override
  public @NotNull ByteString c(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * input stays null until setInput is called or the public field is assigned directly, and
   * build() is the only place where it is passed through a check.
   */
  public static final class Builder {
    public @NotNull UpdateBookmarkEntryInput input;

    /**
     * Returns this so that calls can be chained, as in builder().setInput(input).build().
     */
    public Builder setInput(@NotNull UpdateBookmarkEntryInput input) {
      this.input = input;
      return this;
    }

    public BookmarkEntryUpdaterMutation build() {
      Utils.b(input, "input == null");
      return new BookmarkEntryUpdaterMutation(input);
    }
  }

  /**
   * Holds the single operation variable in two forms: the typed field used by the marshaller and
   * valueMap for map-based access.
   */
  public static final class Variables extends Operation.Variables {
    public final @NotNull UpdateBookmarkEntryInput input;

    /**
     * A LinkedHashMap keeps insertion order, and with one key "input" is the only entry. transient
     * keeps the map out of the Java serialized form.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NotNull UpdateBookmarkEntryInput input) {
      this.input = input;
      // The key "input" must equal the $input variable declared in QUERY_DOCUMENT and named in the
      // updateEntry argument built in Bookmarks.
      this.valueMap.put("input", input);
    }

    // Value map
    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view: put or remove on it throws UnsupportedOperationException,
      // while this object keeps sole write access to the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    // Marshaller
    @Override
    public InputFieldMarshaller b() {
      return new InputFieldMarshaller() {
        @Override
        public void a(InputFieldWriter writer) throws IOException {
          // Writes the variable under the same "input" name and delegates its contents to the
          // input type's own marshaller.
          writer.e("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the response tree, whose one field, bookmarks, corresponds to the top-level bookmarks
   * selection in QUERY_DOCUMENT.
   */
  public static class Data implements Operation.Data {
    /**
     * The marshaller and the Mapper both read position 0 of this array, so adding or reordering
     * entries requires updating both.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.g("bookmarks", "bookmarks", null, false, Collections.emptyList())
    };

    public final @NotNull Bookmarks bookmarks;

    /**
     * Caches the text built by toString. volatile makes a value written by one thread visible to
     * others, and transient keeps it out of the Java serialized form.
     */
    public transient volatile String $toString;

    public transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been written, so under volatile ordering a thread that reads
     * true also sees the stored hash.
     */
    public transient volatile boolean $hashCodeMemoized;

    /**
     * The Utils.b call runs before the assignment, the same pattern that every response
     * constructor below follows for each of its fields.
     */
    public Data(@NotNull Bookmarks bookmarks) {
      Utils.b(bookmarks, "bookmarks == null");
      this.bookmarks = bookmarks;
    }

    public @NotNull Bookmarks bookmarks() {
      return this.bookmarks;
    }

    // Marshaller
    @Override
    public ResponseFieldMarshaller a() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter $writer) {
          // The nested Bookmarks object supplies its own marshaller, so writing recurses down the
          // same chain that the Mapper reads.
          $writer.e($responseFields[0], Data.this.bookmarks.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nested objects contribute through their own toString, so the text spells out the whole
        // tree, as in Data{bookmarks=Bookmarks{__typename=..., updateEntry=UpdateEntry{...}}}.
        // Because the cached string is built once, it reflects what the nested objects returned at
        // that first call.
        $toString = "Data{"
          + "bookmarks=" + bookmarks
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses, since Data is not final, and equality rests on
      // bookmarks alone.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.bookmarks.equals(that.bookmarks);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts from 1, multiplies by 1000003 and XORs in the field's hash, so the result is
      // 1000003 ^ bookmarks.hashCode(). For example, a field hash of 5 gives 1000003 ^ 5 =
      // 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= bookmarks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One Bookmarks.Mapper is created for each Data.Mapper and reused on every read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      public final Bookmarks.Mapper bookmarksFieldMapper = new Bookmarks.Mapper();

      @Override
      public Data a(ResponseReader reader) throws IOException {
        // The callback receives a ResponseReader and forwards it to bookmarksFieldMapper, which
        // reads the fields of Bookmarks from it.
        final Bookmarks bookmarks = reader.b($responseFields[0], new ResponseReader.ObjectReader<Bookmarks>() {
          @Override
          public Bookmarks a(ResponseReader reader) throws IOException {
            return bookmarksFieldMapper.a(reader);
          }
        });
        return new Data(bookmarks);
      }
    }
  }

  /**
   * Middle level holding __typename and the result of updateEntry. Its field array is built in a
   * static block because updateEntry carries an argument.
   */
  public static class Bookmarks {
    public static final ResponseField[] $responseFields;

    static {
      // Index 0 is __typename and index 1 is updateEntry, the positions that the marshaller and
      // the Mapper read.
      ResponseField[] fields = new ResponseField[2];
      fields[0] = ResponseField.h("__typename", "__typename", null, false, Collections.emptyList());
      // Ties updateEntry's argument to the operation variable: under the key "input" sits a map
      // with "kind" set to "Variable" and "variableName" set to "input", matching
      // updateEntry(input: $input) in QUERY_DOCUMENT. These strings must stay in step with that
      // document.
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
      UnmodifiableMapBuilder inputArgument = new UnmodifiableMapBuilder<>(2);
      inputArgument.b("kind", "Variable");
      inputArgument.b("variableName", "input");
      arguments.b("input", inputArgument.a());
      fields[1] = ResponseField.g("updateEntry", "updateEntry", arguments.a(), false, Collections.emptyList());
      $responseFields = fields;
    }

    /**
     * Holds the __typename read from the response, and it takes part in equals, hashCode and
     * toString alongside updateEntry.
     */
    public final @NotNull String $__typename;

    public final @NotNull UpdateEntry updateEntry;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Bookmarks(@NotNull String $__typename, @NotNull UpdateEntry updateEntry) {
      Utils.b($__typename, "__typename == null");
      this.$__typename = $__typename;
      Utils.b(updateEntry, "updateEntry == null");
      this.updateEntry = updateEntry;
    }

    public @NotNull UpdateEntry updateEntry() {
      return this.updateEntry;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter $writer) {
          // Fields are written in the same order as in $responseFields: __typename first, then the
          // nested updateEntry through its own marshaller.
          $writer.b($responseFields[0], $__typename);
          $writer.e($responseFields[1], updateEntry.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Bookmarks{"
          + "__typename=" + $__typename + ", "
          + "updateEntry=" + updateEntry
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Bookmarks) {
        Bookmarks that = (Bookmarks) o;
        return this.$__typename.equals(that.$__typename)
         && this.updateEntry.equals(that.updateEntry);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as in Data but with two fields: h = ((1000003 ^ typenameHash) * 1000003) ^
      // updateEntryHash, where the int multiplication wraps on overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= $__typename.hashCode();
        h *= 1000003;
        h ^= updateEntry.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Bookmarks> {
      public final UpdateEntry.Mapper updateEntryFieldMapper = new UpdateEntry.Mapper();

      @Override
      public Bookmarks a(ResponseReader reader) throws IOException {
        // __typename is read before updateEntry, matching the order of $responseFields, and both
        // values go to the constructor.
        final String $__typename = reader.h($responseFields[0]);
        final UpdateEntry updateEntry = reader.b($responseFields[1], new ResponseReader.ObjectReader<UpdateEntry>() {
          @Override
          public UpdateEntry a(ResponseReader reader) throws IOException {
            return updateEntryFieldMapper.a(reader);
          }
        });
        return new Bookmarks($__typename, updateEntry);
      }
    }
  }

  /**
   * Result of the updateEntry field: its __typename plus the updated entry.
   */
  public static class UpdateEntry {
    /**
     * Index 0 is __typename and index 1 is entry. This field takes no arguments, so unlike
     * Bookmarks it needs no static block.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.g("entry", "entry", null, false, Collections.emptyList())
    };

    public final @NotNull String $__typename;

    public final @NotNull Entry entry;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public UpdateEntry(@NotNull String $__typename, @NotNull Entry entry) {
      Utils.b($__typename, "__typename == null");
      this.$__typename = $__typename;
      Utils.b(entry, "entry == null");
      this.entry = entry;
    }

    public @NotNull Entry entry() {
      return this.entry;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter $writer) {
          $writer.b($responseFields[0], $__typename);
          $writer.e($responseFields[1], entry.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateEntry{"
          + "__typename=" + $__typename + ", "
          + "entry=" + entry
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateEntry) {
        UpdateEntry that = (UpdateEntry) o;
        return this.$__typename.equals(that.$__typename)
         && this.entry.equals(that.entry);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= $__typename.hashCode();
        h *= 1000003;
        h ^= entry.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Mirrors Bookmarks.Mapper one level down, handing the entry object to entryFieldMapper.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateEntry> {
      public final Entry.Mapper entryFieldMapper = new Entry.Mapper();

      @Override
      public UpdateEntry a(ResponseReader reader) throws IOException {
        final String $__typename = reader.h($responseFields[0]);
        final Entry entry = reader.b($responseFields[1], new ResponseReader.ObjectReader<Entry>() {
          @Override
          public Entry a(ResponseReader reader) throws IOException {
            return entryFieldMapper.a(reader);
          }
        });
        return new UpdateEntry($__typename, entry);
      }
    }
  }

  /**
   * The updated bookmark entry. Apart from __typename its data lives in Fragments, because the
   * only other selection on entry in QUERY_DOCUMENT is the ...OpBookmarkEntry spread.
   */
  public static class Entry {
    public static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final @NotNull String $__typename;

    public final @NotNull Fragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Entry(@NotNull String $__typename, @NotNull Fragments fragments) {
      Utils.b($__typename, "__typename == null");
      this.$__typename = $__typename;
      Utils.b(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter $writer) {
          $writer.b($responseFields[0], $__typename);
          // The fragment marshaller is given the same $writer that just wrote __typename, so the
          // fragment's fields go to the entry's own level, matching the spread in QUERY_DOCUMENT.
          fragments.marshaller().a($writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Entry{"
          + "__typename=" + $__typename + ", "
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
      if (o instanceof Entry) {
        Entry that = (Entry) o;
        // Both __typename and fragments must be equal, and subclasses of Entry pass the instanceof
        // test.
        return this.$__typename.equals(that.$__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= $__typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Entry> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Entry a(ResponseReader reader) throws IOException {
        final String $__typename = reader.h($responseFields[0]);
        // The same reader goes straight to fragmentsFieldMapper, with no ObjectReader callback, so
        // the fragment is read from the entry object itself rather than from a child field.
        final Fragments fragments = fragmentsFieldMapper.a(reader);
        return new Entry($__typename, fragments);
      }
    }

    /**
     * Groups the fragments spread on entry, here only OpBookmarkEntry. In QUERY_DOCUMENT that
     * fragment selects id, createdAt, note, orderIndex and relatedEntityEdge.
     */
    public static class Fragments {
      public final @NotNull OpBookmarkEntry opBookmarkEntry;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull OpBookmarkEntry opBookmarkEntry) {
        Utils.b(opBookmarkEntry, "opBookmarkEntry == null");
        this.opBookmarkEntry = opBookmarkEntry;
      }

      public @NotNull OpBookmarkEntry opBookmarkEntry() {
        return this.opBookmarkEntry;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void a(ResponseWriter $writer) {
            // The fragment's marshaller is passed without a ResponseField, since a spread fragment
            // has no field name of its own.
            $writer.c(opBookmarkEntry.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "opBookmarkEntry=" + opBookmarkEntry
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.opBookmarkEntry.equals(that.opBookmarkEntry);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field the result is 1000003 ^ opBookmarkEntry.hashCode(), the same shape
        // as Data.hashCode.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= opBookmarkEntry.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Uses its own one-entry field array keyed on __typename, rather than Entry's array, and
       * forwards the reader to the OpBookmarkEntry mapper held in opBookmarkEntryFieldMapper.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        public static final ResponseField[] $responseFields = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        public final OpBookmarkEntry.Mapper opBookmarkEntryFieldMapper = new OpBookmarkEntry.Mapper();

        @Override
        public @NotNull Fragments a(ResponseReader reader) throws IOException {
          final OpBookmarkEntry opBookmarkEntry = reader.f($responseFields[0], new ResponseReader.ObjectReader<OpBookmarkEntry>() {
            @Override
            public OpBookmarkEntry a(ResponseReader reader) throws IOException {
              return opBookmarkEntryFieldMapper.a(reader);
            }
          });
          // The constructor runs the parsed fragment through Utils.b, as every other level does
          // with its fields.
          return new Fragments(opBookmarkEntry);
        }
      }
    }
  }
}
