/*
 * Holds everything needed to create a bookmark list and writes it as an Apollo input object.
 * userId, name, source and visibility are required and always written. listId, entries and cityId
 * are wrapped in Input and written only when their b flag is true. The entries list is written
 * item by item, and each item is nested through CreateBookmarkEntryInput's own marshaller. Builder
 * collects the values and checks the four required ones in build(); equals and a memoized hashCode
 * compare every field.
 */
package com.taltator.openplanet.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateBookmarkListInput implements InputType {
  public final Input<String> listId;
  
  public final @NotNull String userId;
  
  public final @NotNull String name;
  
  public final @NotNull BookmarkListSource source;
  
  public final @NotNull BookmarkListVisibility visibility;
  
  /**
   * An optional list of entry inputs. When sent, each element is marshalled in list order as a
   * nested object.
   */
  public final Input<List<CreateBookmarkEntryInput>> entries;
  
  public final Input<String> cityId;
  
  public transient volatile int cachedHashCode;
  
  public transient volatile boolean hashCodeMemoized;
  
  public CreateBookmarkListInput(Input<String> listId, @NotNull String userId, @NotNull String name,
      @NotNull BookmarkListSource source, @NotNull BookmarkListVisibility visibility,
      Input<List<CreateBookmarkEntryInput>> entries, Input<String> cityId) {
    this.listId = listId;
    this.userId = userId;
    this.name = name;
    this.source = source;
    this.visibility = visibility;
    this.entries = entries;
    this.cityId = cityId;
  }
  
  public @NotNull String userId() {
    return userId;
  }
  
  @Override
  public InputFieldMarshaller a() {
    return new InputFieldMarshaller() {
      @Override
      public void a(InputFieldWriter writer) throws IOException {
        // listId is sent with the UUID scalar, and only when its b flag is true.
        if (listId.b) {
          writer.a("listId", CustomType.UUID, listId.a != null ? listId.a : null);
        }
        // userId is always written with the UUID scalar, whereas name, source, visibility and
        // cityId go out as plain strings.
        writer.a("userId", CustomType.UUID, userId);
        writer.writeString("name", name);
        // Enums are sent through their rawValue, so $UNKNOWN would be written as the string
        // "$UNKNOWN".
        writer.writeString("source", source.getRawValue());
        writer.writeString("visibility", visibility.getRawValue());
        if (entries.b) {
          // When entries.b is true but the list held in entries.a is null, a null list writer is
          // passed instead of a ListWriter.
          writer.b("entries", entries.a != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void a(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (CreateBookmarkEntryInput $item : entries.a) {
                // A null element in the list is written as a null item rather than being skipped,
                // so list positions are preserved.
                listItemWriter.b($item != null ? $item.a() : null);
              }
            }
          } : null);
        }
        // Unlike listId and userId, cityId is written as a plain string, not as the UUID scalar.
        if (cityId.b) {
          writer.writeString("cityId", cityId.a);
        }
      }
    };
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateBookmarkListInput) {
      CreateBookmarkListInput that = (CreateBookmarkListInput) o;
      // All seven fields must match. source and visibility are enum constants, so equals on them
      // compares identity.
      return this.listId.equals(that.listId)
       && this.userId.equals(that.userId)
       && this.name.equals(that.name)
       && this.source.equals(that.source)
       && this.visibility.equals(that.visibility)
       && this.entries.equals(that.entries)
       && this.cityId.equals(that.cityId);
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // Computed once and cached, with the value stored before the flag is set so a reader that sees
    // the flag sees the value. The mixing steps run through the fields in declaration order,
    // listId first and cityId last.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= listId.hashCode();
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= source.hashCode();
      h *= 1000003;
      h ^= visibility.hashCode();
      h *= 1000003;
      h ^= entries.hashCode();
      h *= 1000003;
      h ^= cityId.hashCode();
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
     * Optional fields start as Input.a(), and each setter replaces the default with
     * Input.b(value), even for null.
     */
    public Input<String> listId = Input.a();
    
    public @NotNull String userId;
    
    public @NotNull String name;
    
    public @NotNull BookmarkListSource source;
    
    public @NotNull BookmarkListVisibility visibility;
    
    public Input<List<CreateBookmarkEntryInput>> entries = Input.a();
    
    public Input<String> cityId = Input.a();
    
    public Builder listId(@Nullable String listId) {
      this.listId = Input.b(listId);
      return this;
    }
    
    public Builder userId(@NotNull String userId) {
      this.userId = userId;
      return this;
    }
    
    public Builder name(@NotNull String name) {
      this.name = name;
      return this;
    }
    
    public Builder source(@NotNull BookmarkListSource source) {
      this.source = source;
      return this;
    }
    
    public Builder visibility(@NotNull BookmarkListVisibility visibility) {
      this.visibility = visibility;
      return this;
    }
    
    public Builder entries(@Nullable List<CreateBookmarkEntryInput> entries) {
      this.entries = Input.b(entries);
      return this;
    }
    
    public Builder cityId(@Nullable String cityId) {
      this.cityId = Input.b(cityId);
      return this;
    }
    
    /**
     * Only the four required fields are checked, in this order; the optional ones always hold an
     * Input from their defaults or their setters.
     */
    public CreateBookmarkListInput build() {
      Utils.b(userId, "userId == null");
      Utils.b(name, "name == null");
      Utils.b(source, "source == null");
      Utils.b(visibility, "visibility == null");
      return new CreateBookmarkListInput(listId, userId, name, source, visibility, entries, cityId);
    }
  }
}
