/*
 * Carries the fields for creating one bookmark entry and writes them as an Apollo input object.
 * The optional entryId and note are wrapped in Input and written only when their b flag is true.
 * relatedEntity is always nested through its own marshaller, and orderIndex is always written.
 * Instances are normally made through Builder, and apart from the memoized hash they do not change
 * after construction.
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

public final class CreateBookmarkEntryInput implements InputType {
  public final Input<String> entryId;
  
  public final @NotNull RelatedEntityInput relatedEntity;
  
  /**
   * A primitive int, so a builder that never sets it produces 0, and that 0 is still written.
   */
  public final int orderIndex;
  
  public final Input<String> note;
  
  /**
   * These two fields hold the memoized hashCode. transient keeps them out of Java serialization,
   * and volatile lets other threads see the cached value once the flag is set.
   */
  public transient volatile int cachedHashCode;
  
  public transient volatile boolean hashCodeMemoized;
  
  public CreateBookmarkEntryInput(Input<String> entryId, @NotNull RelatedEntityInput relatedEntity,
      int orderIndex, Input<String> note) {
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
        // entryId is written with the UUID custom scalar, and only when its b flag is true;
        // otherwise this marshaller writes no entryId field at all.
        if (entryId.b) {
          writer.a("entryId", CustomType.UUID, entryId.a != null ? entryId.a : null);
        }
        // Delegates to relatedEntity's own marshaller, so its fields appear nested under this key.
        writer.e("relatedEntity", relatedEntity.a());
        writer.d("orderIndex", orderIndex);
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
    // instanceof is false for null, so equals(null) returns false without a null check.
    if (o instanceof CreateBookmarkEntryInput) {
      CreateBookmarkEntryInput that = (CreateBookmarkEntryInput) o;
      return this.entryId.equals(that.entryId)
       && this.relatedEntity.equals(that.relatedEntity)
       && this.orderIndex == that.orderIndex
       && this.note.equals(that.note);
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // Computed once per instance. cachedHashCode is stored before hashCodeMemoized is set, so a
    // thread that sees the flag also sees the value. Two threads may both compute it, but the
    // fields are final and both get the same number.
    if (!hashCodeMemoized) {
      int h = 1;
      // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, so order
      // matters. Starting from 1, h becomes 1000003 before entryId's hash is folded in, and
      // swapping two fields' values changes the result.
      h *= 1000003;
      h ^= entryId.hashCode();
      h *= 1000003;
      h ^= relatedEntity.hashCode();
      h *= 1000003;
      h ^= orderIndex;
      h *= 1000003;
      h ^= note.hashCode();
      cachedHashCode = h;
      hashCodeMemoized = true;
    }
    return cachedHashCode;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static final class Builder {
    /**
     * Optional fields start as Input.a(). Calling a setter replaces that with Input.b(value), even
     * when value is null.
     */
    public Input<String> entryId = Input.a();
    
    public @NotNull RelatedEntityInput relatedEntity;
    
    /**
     * build() does not check this field, so leaving it unset gives 0.
     */
    public int orderIndex;
    
    public Input<String> note = Input.a();
    
    public Builder entryId(@Nullable String entryId) {
      this.entryId = Input.b(entryId);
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
    
    public CreateBookmarkEntryInput build() {
      // relatedEntity is the only field checked here. The optional fields already hold Input.a()
      // by default, and orderIndex defaults to 0.
      Utils.b(relatedEntity, "relatedEntity == null");
      return new CreateBookmarkEntryInput(entryId, relatedEntity, orderIndex, note);
    }
  }
}
