/*
 * Holds the four optional arguments of a bookmark-entry upsert and turns them into input fields
 * for an Apollo GraphQL request. Builder starts each field from Input.a() and replaces it with
 * Input.b(value) when that field's setter is called. build() then copies the four wrappers into a
 * new instance whose fields are final. The marshaller returned by a() checks each wrapper's b flag
 * and emits only those fields. A wrapper whose flag is set but whose value is null is still
 * written, with null as the value. equals and the memoized hashCode both cover all four wrappers.
 */
package com.taltator.openplanet.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;

public final class UpsertBookmarkEntryInput implements InputType {
  public final Input<String> entryId;

  public final Input<RelatedEntityInput> relatedEntity;

  public final Input<Integer> orderIndex;

  public final Input<String> note;

  /**
   * Cache for hashCode(); volatile so a value stored by one thread is visible to others, transient
   * so it is not serialized with the fields.
   */
  public transient volatile int hashCode;

  public transient volatile boolean hashCodeComputed;

  public UpsertBookmarkEntryInput(Input<String> entryId, Input<RelatedEntityInput> relatedEntity,
      Input<Integer> orderIndex, Input<String> note) {
    this.entryId = entryId;
    this.relatedEntity = relatedEntity;
    this.orderIndex = orderIndex;
    this.note = note;
  }

  @Override
  public InputFieldMarshaller a() {
    return new InputFieldMarshaller() {
      @Override
      public void a(InputFieldWriter writer) throws IOException {
        // Only fields that were explicitly set are written
        if (entryId.b) {
          // entryId is tagged with the UUID custom type; the conditional yields entryId.a in both
          // branches, so a null id is passed on as null.
          writer.a("entryId", CustomType.UUID, entryId.a != null ? entryId.a : null);
        }
        if (relatedEntity.b) {
          // relatedEntity is nested input, so its own a() result is passed; the null check turns a
          // set-but-null value into null instead of a NullPointerException.
          writer.e("relatedEntity", relatedEntity.a != null ? relatedEntity.a.a() : null);
        }
        if (orderIndex.b) {
          writer.d("orderIndex", orderIndex.a);
        }
        if (note.b) {
          writer.writeString("note", note.a);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpsertBookmarkEntryInput) {
      UpsertBookmarkEntryInput that = (UpsertBookmarkEntryInput) o;
      return this.entryId.equals(that.entryId)
       && this.relatedEntity.equals(that.relatedEntity)
       && this.orderIndex.equals(that.orderIndex)
       && this.note.equals(that.note);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      // Multiply-then-xor fold seeded with 1, with int overflow wrapping. Example: if entryId
      // hashed to 0, h stays 1000003 after the first xor, and the next multiply gives
      // 1000006000009, which wraps to -721379959 before relatedEntity's hash is mixed in.
      h *= 1000003;
      h ^= entryId.hashCode();
      h *= 1000003;
      h ^= relatedEntity.hashCode();
      h *= 1000003;
      h ^= orderIndex.hashCode();
      h *= 1000003;
      h ^= note.hashCode();
      hashCode = h;
      // The flag is written after hashCode, so a thread that reads it as true also sees the stored
      // value; a race may compute the hash twice, giving the same result while the field hashes
      // stay unchanged.
      hashCodeComputed = true;
    }
    return hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public Input<String> entryId = Input.a();

    public Input<RelatedEntityInput> relatedEntity = Input.a();

    public Input<Integer> orderIndex = Input.a();

    public Input<String> note = Input.a();

    public Builder() {
    }

    public Builder entryId(@Nullable String entryId) {
      this.entryId = Input.b(entryId);
      return this;
    }

    public Builder relatedEntity(@Nullable RelatedEntityInput relatedEntity) {
      this.relatedEntity = Input.b(relatedEntity);
      return this;
    }

    public Builder orderIndex(@Nullable Integer orderIndex) {
      this.orderIndex = Input.b(orderIndex);
      return this;
    }

    public Builder note(@Nullable String note) {
      this.note = Input.b(note);
      return this;
    }

    public UpsertBookmarkEntryInput build() {
      return new UpsertBookmarkEntryInput(entryId, relatedEntity, orderIndex, note);
    }
  }
}
