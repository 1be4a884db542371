/*
 * Describes changes to one existing bookmark entry as a GraphQL input object. The three
 * identifiers userId, listId and entryId are always written as UUID custom scalars. orderIndex and
 * note are wrapped in Input and written only when defined, so fields the caller never set are left
 * out. The Builder starts the optional fields as absent, and build() passes the required ones to
 * Utils.b and then to the constructor.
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

public final class UpdateBookmarkEntryInput implements InputType {
  public final @NotNull String userId;

  public final @NotNull String listId;

  public final @NotNull String entryId;

  /**
   * Wrapped in Input, unlike the plain int in InsertBookmarkEntryInput, so an update can leave the
   * position out.
   */
  public final @NotNull Input<Integer> orderIndex;

  public final @NotNull Input<String> note;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public UpdateBookmarkEntryInput(@NotNull String userId, @NotNull String listId, @NotNull String entryId,
      @NotNull Input<Integer> orderIndex, @NotNull Input<String> note) {
    this.userId = userId;
    this.listId = listId;
    this.entryId = entryId;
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
        writer.writeCustom("userId", CustomType.UUID, userId);
        writer.writeCustom("listId", CustomType.UUID, listId);
        writer.writeCustom("entryId", CustomType.UUID, entryId);
        // Each optional field is tested on its own; for example, an update that sets only note
        // writes the three identifiers and note, with no orderIndex field.
        if (orderIndex.defined) {
          writer.d("orderIndex", orderIndex.value);
        }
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
    if (o instanceof UpdateBookmarkEntryInput) {
      UpdateBookmarkEntryInput that = (UpdateBookmarkEntryInput) o;
      // All five fields must match, and the two optional ones are compared as Input wrappers, not
      // as bare values.
      return ((this.userId.equals(that.userId)) && (this.listId.equals(that.listId)) && (this.entryId.equals(that.entryId)) && (this.orderIndex.equals(that.orderIndex)) && (this.note.equals(that.note)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= listId.hashCode();
      h *= 1000003;
      h ^= entryId.hashCode();
      h *= 1000003;
      h ^= orderIndex.hashCode();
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
    public @NotNull String userId;

    public @NotNull String listId;

    public @NotNull String entryId;

    /**
     * These defaults keep the optional fields absent until their setters are called.
     */
    public @NotNull Input<Integer> orderIndex = Input.absent();

    public @NotNull Input<String> note = Input.absent();

    public Builder userId(@NotNull String userId) {
      this.userId = userId;
      return this;
    }

    public Builder listId(@NotNull String listId) {
      this.listId = listId;
      return this;
    }

    public Builder entryId(@NotNull String entryId) {
      this.entryId = entryId;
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

    public UpdateBookmarkEntryInput build() {
      Utils.b(userId, "userId == null");
      Utils.b(listId, "listId == null");
      // entryId is required here, whereas in InsertBookmarkEntryInput it is optional.
      Utils.b(entryId, "entryId == null");
      return new UpdateBookmarkEntryInput(userId, listId, entryId, orderIndex, note);
    }
  }
}
