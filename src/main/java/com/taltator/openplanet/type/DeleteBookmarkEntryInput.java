/*
 * Carries the three ids that identify one bookmark entry to delete, and writes all of them with
 * the UUID custom scalar. All three fields are required: Builder has no defaults, and build()
 * checks each one before construction. Equality covers all three ids, and the hash is computed
 * once and then cached.
 */
package com.taltator.openplanet.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class DeleteBookmarkEntryInput implements InputType {
  public final @NotNull String userId;
  
  public final @NotNull String listId;
  
  public final @NotNull String entryId;
  
  public transient volatile int cachedHashCode;
  
  public transient volatile boolean hashCodeMemoized;
  
  public DeleteBookmarkEntryInput(@NotNull String userId, @NotNull String listId, @NotNull String entryId) {
    this.userId = userId;
    this.listId = listId;
    this.entryId = entryId;
  }
  
  /**
   * Exposes only entryId through a method; userId and listId are reached through the public
   * fields.
   */
  public @NotNull String entryId() {
    return entryId;
  }
  
  @Override
  public InputFieldMarshaller a() {
    return new InputFieldMarshaller() {
      @Override
      public void a(InputFieldWriter writer) throws IOException {
        // There are no optional fields here, so all three ids are always written, in the order
        // userId, listId, entryId.
        writer.a("userId", CustomType.UUID, userId);
        writer.a("listId", CustomType.UUID, listId);
        writer.a("entryId", CustomType.UUID, entryId);
      }
    };
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false. Two inputs are equal only when
    // all three ids match.
    if (o instanceof DeleteBookmarkEntryInput) {
      DeleteBookmarkEntryInput that = (DeleteBookmarkEntryInput) o;
      return this.userId.equals(that.userId)
       && this.listId.equals(that.listId)
       && this.entryId.equals(that.entryId);
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // The value is cached after the first call and written before the flag, so any thread that
    // sees hashCodeMemoized set also reads the stored hash. The three ids are folded in order,
    // each through a multiply by 1000003 and an XOR.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= listId.hashCode();
      h *= 1000003;
      h ^= entryId.hashCode();
      cachedHashCode = h;
      hashCodeMemoized = true;
    }
    return cachedHashCode;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * No field has a default, so every id left unset stays null until build() checks it.
   */
  public static final class Builder {
    public @NotNull String userId;
    
    public @NotNull String listId;
    
    public @NotNull String entryId;
    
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
    
    /**
     * The checks run in order userId, listId, entryId, so when several ids are missing the message
     * names userId first.
     */
    public DeleteBookmarkEntryInput build() {
      Utils.b(userId, "userId == null");
      Utils.b(listId, "listId == null");
      Utils.b(entryId, "entryId == null");
      return new DeleteBookmarkEntryInput(userId, listId, entryId);
    }
  }
}
