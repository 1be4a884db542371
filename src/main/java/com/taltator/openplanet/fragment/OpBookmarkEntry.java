/*
 * Holds one bookmark entry read from a GraphQL response as an immutable value, with a nested edge
 * that wraps the related entity. Each level pairs a Mapper, which builds the object from a
 * ResponseReader, with a marshaller() that writes it back. Both walk a static $responseFields
 * array by index, so the array order, the reads and the writes must stay aligned. Reading goes
 * top-down: OpBookmarkEntry.Mapper hands field 5 to RelatedEntityEdge.Mapper, which passes its
 * reader to Fragments.Mapper, which calls OpBookmarkRelatedEntity.Mapper. Every level caches its
 * toString and hashCode in transient volatile fields, which relies on all data fields being final.
 */
package com.taltator.openplanet.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.taltator.openplanet.type.CustomType;

import java.io.IOException;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

public class OpBookmarkEntry {
  public static final ResponseField[] $responseFields = {
    ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.b("id", "id", null, false, CustomType.UUID, Collections.emptyList()),
    ResponseField.b("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.h("note", "note", null, true, Collections.emptyList()),
    ResponseField.e("orderIndex", "orderIndex", null, false, Collections.emptyList()),
    ResponseField.g("relatedEntityEdge", "relatedEntityEdge", null, false, Collections.emptyList())
  };

  public final @NotNull String __typename;

  public final @NotNull String id;

  public final @NotNull DateTime createdAt;

  public final @Nullable String note;

  public final int orderIndex;

  public final @NotNull RelatedEntityEdge relatedEntityEdge;

  /**
   * Built on the first toString call and reused; being transient, it is not carried along with a
   * serialized copy.
   */
  public transient volatile String $toString;

  public transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written, so a thread that sees true also sees the stored hash. A
   * computed hash can legitimately be 0, so a separate flag is needed rather than testing
   * $hashCode for 0.
   */
  public transient volatile boolean $hashCodeMemoized;

  public OpBookmarkEntry(@NotNull String __typename, @NotNull String id,
      @NotNull DateTime createdAt, @Nullable String note, int orderIndex,
      @NotNull RelatedEntityEdge relatedEntityEdge) {
    this.__typename = Utils.b(__typename, "__typename == null");
    this.id = Utils.b(id, "id == null");
    this.createdAt = Utils.b(createdAt, "createdAt == null");
    this.note = note;
    this.orderIndex = orderIndex;
    this.relatedEntityEdge = Utils.b(relatedEntityEdge, "relatedEntityEdge == null");
  }

  public @NotNull String id() {
    return this.id;
  }

  public @NotNull DateTime createdAt() {
    return this.createdAt;
  }

  public @Nullable String note() {
    return this.note;
  }

  public int orderIndex() {
    return this.orderIndex;
  }

  public @NotNull RelatedEntityEdge relatedEntityEdge() {
    return this.relatedEntityEdge;
  }

  /**
   * Writes the six fields in the same order as $responseFields. id and createdAt go through the
   * CustomType descriptors, and the edge is written by its own marshaller, so a change to the
   * edge's layout needs no change here.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void a(ResponseWriter writer) {
        writer.b($responseFields[0], __typename);
        writer.a((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.a((ResponseField.CustomTypeField) $responseFields[2], createdAt);
        writer.b($responseFields[3], note);
        writer.d($responseFields[4], orderIndex);
        writer.e($responseFields[5], relatedEntityEdge.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    // Every field is final, so the first string built stays correct and is kept; a null note
    // prints as the text null.
    if ($toString == null) {
      $toString = "OpBookmarkEntry{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "createdAt=" + createdAt + ", "
        + "note=" + note + ", "
        + "orderIndex=" + orderIndex + ", "
        + "relatedEntityEdge=" + relatedEntityEdge
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OpBookmarkEntry) {
      OpBookmarkEntry that = (OpBookmarkEntry) o;
      // note is the only field compared with a null check, because the constructor routes all the
      // others through Utils.b. __typename takes part, so two entries with the same id but
      // different type names are unequal.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.createdAt.equals(that.createdAt)
       && ((this.note == null) ? (that.note == null) : this.note.equals(that.note))
       && this.orderIndex == that.orderIndex
       && this.relatedEntityEdge.equals(that.relatedEntityEdge);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is folded in by multiplying by 1000003 and then XOR-ing. For example, if
    // every field hashed to 0 and orderIndex were 0, h would be 1000003 to the sixth power,
    // truncated to 32 bits. A null note contributes 0, which keeps the hash consistent with equals
    // treating two null notes as equal.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= (note == null) ? 0 : note.hashCode();
      h *= 1000003;
      h ^= orderIndex;
      h *= 1000003;
      h ^= relatedEntityEdge.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<OpBookmarkEntry> {
    /**
     * Created once per Mapper and reused for every entry this Mapper reads.
     */
    public final RelatedEntityEdge.Mapper relatedEntityEdgeFieldMapper = new RelatedEntityEdge.Mapper();

    @Override
    public OpBookmarkEntry a(ResponseReader reader) throws IOException {
      // Reads run in descriptor order from index 0 to 5, and the values are not checked here; a
      // null for any field other than note reaches the constructor's Utils.b checks.
      final String __typename = reader.h($responseFields[0]);
      final String id = reader.e((ResponseField.CustomTypeField) $responseFields[1]);
      final DateTime createdAt = reader.e((ResponseField.CustomTypeField) $responseFields[2]);
      final String note = reader.h($responseFields[3]);
      final int orderIndex = reader.a($responseFields[4]);
      // The nested object is read through an ObjectReader callback whose reader is handed straight
      // to the shared edge mapper.
      final RelatedEntityEdge relatedEntityEdge = reader.b($responseFields[5], new ResponseReader.ObjectReader<RelatedEntityEdge>() {
        @Override
        public RelatedEntityEdge a(ResponseReader reader) throws IOException {
          return relatedEntityEdgeFieldMapper.a(reader);
        }
      });
      return new OpBookmarkEntry(__typename, id, createdAt, note, orderIndex, relatedEntityEdge);
    }
  }

  /**
   * Sits between the entry and the related entity: it carries its own __typename plus a Fragments
   * holder with the entity data.
   */
  public static class RelatedEntityEdge {
    /**
     * Both entries are identical; the marshaller and the Mapper only ever use index 0.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final @NotNull String __typename;

    public final @NotNull Fragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public RelatedEntityEdge(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.fragments = Utils.b(fragments, "fragments == null");
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          // The fragment data is written into the same writer right after __typename, not under a
          // separate field descriptor.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RelatedEntityEdge{"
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
      if (o instanceof RelatedEntityEdge) {
        RelatedEntityEdge that = (RelatedEntityEdge) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the outer hash, over two fields: h is 1000003 XOR the typename hash, then
      // times 1000003, then XOR the fragments hash.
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

    public static final class Mapper implements ResponseFieldMapper<RelatedEntityEdge> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public RelatedEntityEdge a(ResponseReader reader) throws IOException {
        final String __typename = reader.h($responseFields[0]);
        // The Fragments mapper receives the same reader as the edge, so the fragment is read at
        // the edge's level rather than from a nested field of its own.
        final Fragments fragments = fragmentsFieldMapper.a(reader);
        return new RelatedEntityEdge(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment this edge carries; it is required, so a constructed edge always has
     * an entity.
     */
    public static class Fragments {
      public final @NotNull OpBookmarkRelatedEntity opBookmarkRelatedEntity;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull OpBookmarkRelatedEntity opBookmarkRelatedEntity) {
        this.opBookmarkRelatedEntity = Utils.b(opBookmarkRelatedEntity, "opBookmarkRelatedEntity == null");
      }

      public @NotNull OpBookmarkRelatedEntity opBookmarkRelatedEntity() {
        return this.opBookmarkRelatedEntity;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void a(ResponseWriter writer) {
            final OpBookmarkRelatedEntity $opBookmarkRelatedEntity = opBookmarkRelatedEntity;
            // Writing is delegated entirely to the entity's own marshaller.
            writer.c($opBookmarkRelatedEntity.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "opBookmarkRelatedEntity=" + opBookmarkRelatedEntity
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
          return this.opBookmarkRelatedEntity.equals(that.opBookmarkRelatedEntity);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field, the result is 1000003 XOR the entity's hash; for an entity hash of
        // 0, it is 1000003.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= opBookmarkRelatedEntity.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * This Mapper's own single descriptor, separate from the edge's array, is the one passed
         * to reader.f when the fragment is read.
         */
        public static final ResponseField[] $responseFields = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        public final OpBookmarkRelatedEntity.Mapper opBookmarkRelatedEntityFieldMapper = new OpBookmarkRelatedEntity.Mapper();

        @Override
        public @NotNull Fragments a(ResponseReader reader) throws IOException {
          final OpBookmarkRelatedEntity opBookmarkRelatedEntity = reader.f($responseFields[0], new ResponseReader.ObjectReader<OpBookmarkRelatedEntity>() {
            @Override
            public OpBookmarkRelatedEntity a(ResponseReader reader) throws IOException {
              return opBookmarkRelatedEntityFieldMapper.a(reader);
            }
          });
          return new Fragments(opBookmarkRelatedEntity);
        }
      }
    }
  }
}
