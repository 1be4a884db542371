/*
 * Carries optional limit and offset values for paging as a GraphQL input object. Both are wrapped
 * in Input, the Builder starts them as absent, and marshaller() writes only the defined ones, so a
 * Page built without calling any setter marshals to an object with no fields.
 */
package com.taltator.openplanet.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Page implements InputType {
  public final @NotNull Input<Integer> limit;

  public final @NotNull Input<Integer> offset;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public Page(@NotNull Input<Integer> limit, @NotNull Input<Integer> offset) {
    this.limit = limit;
    this.offset = offset;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Limit and offset are checked independently; for example, setting only offset to 20
        // writes an offset field and no limit field.
        if (limit.defined) {
          writer.d("limit", limit.value);
        }
        if (offset.defined) {
          writer.d("offset", offset.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Page) {
      Page that = (Page) o;
      return ((this.limit.equals(that.limit)) && (this.offset.equals(that.offset)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= limit.hashCode();
      h *= 1000003;
      h ^= offset.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public @NotNull Input<Integer> limit = Input.absent();

    public @NotNull Input<Integer> offset = Input.absent();

    public Builder limit(@Nullable Integer limit) {
      this.limit = Input.b(limit);
      return this;
    }

    public Builder offset(@Nullable Integer offset) {
      this.offset = Input.b(offset);
      return this;
    }

    /**
     * No field is required, so build() does no checks and passes both wrappers straight through,
     * absent or not.
     */
    public Page build() {
      return new Page(limit, offset);
    }
  }
}
