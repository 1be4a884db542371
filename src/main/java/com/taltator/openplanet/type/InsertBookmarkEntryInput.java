/*
 * Describes one bookmark entry to insert into a list as a GraphQL input object. The Builder
 * gathers the fields and build() hands them to the constructor. marshaller() writes userId, listId
 * and an optional entryId as UUID scalars, then the related entity as a nested object, then the
 * order index and an optional note. The two Input-wrapped fields separate a value that was never
 * set from one that was set, and only defined ones are written.
 */
package com.taltator.openplanet.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InsertBookmarkEntryInput implements InputType {
  public final @NotNull Input<String> entryId;

  public final @NotNull String userId;

  public final @NotNull String listId;

  public final @NotNull RelatedEntityInput relatedEntity;

  /**
   * This is a plain int, so it is always written; a Builder whose orderIndex setter is never
   * called sends 0.
   */
  public final int orderIndex;

  public final @NotNull Input<String> note;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public InsertBookmarkEntryInput(@NotNull Input<String> entryId, @NotNull String userId,
      @NotNull String listId, @NotNull RelatedEntityInput relatedEntity, int orderIndex,
      @NotNull Input<String> note) {
    this.entryId = entryId;
    this.userId = userId;
    this.listId = listId;
    this.relatedEntity = relatedEntity;
    this.orderIndex = orderIndex;
    this.note = note;
  }

  public @NotNull String getListId() {
    return this.listId;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An absent entryId is skipped entirely, while a defined one is passed to the writer even
        // when its value is null.
        if (entryId.defined) {
          writer.writeCustom("entryId", CustomType.UUID, entryId.value != null ? entryId.value : null);
        }
        writer.writeCustom("userId", CustomType.UUID, userId);
        writer.writeCustom("listId", CustomType.UUID, listId);
        // The nested object is written through the related entity's own marshaller, so its field
        // names and layout come from RelatedEntityInput.
        writer.writeObject("relatedEntity", relatedEntity.marshaller());
        writer.d("orderIndex", orderIndex);
        // The same rule applies as for entryId: a note left at Input.absent() never appears in the
        // output.
        if (note.defined) {
          writer.writeString("note", note.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InsertBookmarkEntryInput) {
      InsertBookmarkEntryInput that = (InsertBookmarkEntryInput) o;
      // Fields are compared in declaration order: the Input wrappers and references with their own
      // equals, and orderIndex by value.
      return ((this.entryId.equals(that.entryId)) && (this.userId.equals(that.userId)) && (this.listId.equals(that.listId)) && (this.relatedEntity.equals(that.relatedEntity)) && (this.orderIndex == that.orderIndex) && (this.note.equals(that.note)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= entryId.hashCode();
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= listId.hashCode();
      h *= 1000003;
      h ^= relatedEntity.hashCode();
      h *= 1000003;
      // The int is XOR-ed in directly instead of through a hash call; for example, orderIndex 3
      // flips the low two bits of the running hash.
      h ^= orderIndex;
      h *= 1000003;
      h ^= note.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts as Input.absent(), so if the entryId setter is never called, defined stays false and
     * the field is omitted when marshalling.
     */
    public @NotNull Input<String> entryId = Input.absent();

    public @NotNull String userId;

    public @NotNull String listId;

    public @NotNull RelatedEntityInput relatedEntity;

    public int orderIndex;

    public @NotNull Input<String> note = Input.absent();

    public Builder entryId(@Nullable String entryId) {
      this.entryId = Input.b(entryId);
      return this;
    }

    public Builder userId(@NotNull String userId) {
      this.userId = userId;
      return this;
    }

    public Builder listId(@NotNull String listId) {
      this.listId = listId;
      return this;
    }

    public Builder relatedEntity(@NotNull RelatedEntityInput relatedEntity) {
      this.relatedEntity = relatedEntity;
      return this;
    }

    public Builder orderIndex(int orderIndex) {
      this.orderIndex = orderIndex;
      return this;
    }

    public Builder note(@Nullable String note) {
      this.note = Input.b(note);
      return this;
    }

    public InsertBookmarkEntryInput build() {
      Utils.b(userId, "userId == null");
      Utils.b(listId, "listId == null");
      // The three required references are passed to Utils.b with messages naming them. entryId,
      // note and orderIndex are not passed, because they start with defaults.
      Utils.b(relatedEntity, "relatedEntity == null");
      return new InsertBookmarkEntryInput(entryId, userId, listId, relatedEntity, orderIndex, note);
    }
  }
}
