/*
 * Carries the two identifiers for deleting a bookmark list as a GraphQL input object. The Builder
 * collects userId and listId, build() hands them to the constructor, and marshaller() writes both
 * as UUID custom-scalar fields. Instances are immutable apart from the cached hash, and equals and
 * hashCode cover both identifiers.
 */
package com.taltator.openplanet.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class DeleteBookmarkListInput implements InputType {
  public final @NotNull String userId;

  public final @NotNull String listId;

  /**
   * Holds the hash computed on the first hashCode call; transient so it is never serialized, and
   * volatile so other threads see the cached value.
   */
  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public DeleteBookmarkListInput(@NotNull String userId, @NotNull String listId) {
    this.userId = userId;
    this.listId = listId;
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
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteBookmarkListInput) {
      DeleteBookmarkListInput that = (DeleteBookmarkListInput) o;
      return ((this.userId.equals(that.userId)) && (this.listId.equals(that.listId)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes only once. The value is stored before the flag is set, so a thread that reads the
    // flag as true also sees the stored hash. Concurrent first calls may both compute it, but they
    // get the same number.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, and int overflow
      // simply wraps. From the start value 1, the first step gives 1000003 before userId is folded
      // in.
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= listId.hashCode();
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

    public Builder userId(@NotNull String userId) {
      this.userId = userId;
      return this;
    }

    public Builder listId(@NotNull String listId) {
      this.listId = listId;
      return this;
    }

    public DeleteBookmarkListInput build() {
      // Both identifiers are passed to Utils.b, each with a message naming the field, before the
      // constructor runs.
      Utils.b(userId, "userId == null");
      Utils.b(listId, "listId == null");
      return new DeleteBookmarkListInput(userId, listId);
    }
  }
}
