/*
 * Bundles many bookmark entries for one user and list into a single GraphQL input object. The
 * Builder collects the two identifiers and a list of UpsertBookmarkEntryInput items, and build()
 * passes all three to Utils.b and then to the constructor. marshaller() writes the identifiers as
 * UUID scalars, followed by the entries as a list whose items are each written by their own
 * marshaller.
 */
package com.taltator.openplanet.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UpsertBookmarkEntriesInput implements InputType {
  public final @NotNull String userId;

  public final @NotNull String listId;

  /**
   * The list reference is stored as given, not copied, so later changes by the caller show through
   * in marshalling and equality.
   */
  public final @NotNull List<UpsertBookmarkEntryInput> entries;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public UpsertBookmarkEntriesInput(@NotNull String userId, @NotNull String listId,
      @NotNull List<UpsertBookmarkEntryInput> entries) {
    this.userId = userId;
    this.listId = listId;
    this.entries = entries;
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
        writer.writeList("entries", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            // Items are written in list order. An empty list produces a list with no items, and a
            // null element is passed to the writer as a null object instead of being skipped.
            for (UpsertBookmarkEntryInput $item : entries) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpsertBookmarkEntriesInput) {
      UpsertBookmarkEntriesInput that = (UpsertBookmarkEntriesInput) o;
      // List equality is element-wise and order-sensitive, so the same entries in a different
      // order make two inputs unequal.
      return ((this.userId.equals(that.userId)) && (this.listId.equals(that.listId)) && (this.entries.equals(that.entries)));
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
      // The hash is cached on the first call, so it reflects the list contents at that moment.
      h ^= entries.hashCode();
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

    public @NotNull List<UpsertBookmarkEntryInput> entries;

    public Builder userId(@NotNull String userId) {
      this.userId = userId;
      return this;
    }

    public Builder listId(@NotNull String listId) {
      this.listId = listId;
      return this;
    }

    public Builder entries(@NotNull List<UpsertBookmarkEntryInput> entries) {
      this.entries = entries;
      return this;
    }

    public UpsertBookmarkEntriesInput build() {
      Utils.b(userId, "userId == null");
      Utils.b(listId, "listId == null");
      Utils.b(entries, "entries == null");
      return new UpsertBookmarkEntriesInput(userId, listId, entries);
    }
  }
}
