/*
 * Wraps the arguments for listing a user's bookmark lists as Apollo GraphQL input: a required Page
 * and an optional BookmarkListSource. Builder collects both values, and build() hands page to
 * Utils.b with the message "page == null" before constructing; the constructor itself checks
 * nothing. The marshaller writes page as nested input on every call. It writes source, as its raw
 * string value or null, only when the wrapper's b flag is set.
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

public final class UserBookmarkListsInput implements InputType {
  @NotNull
  public final Page page;

  public final Input<BookmarkListSource> source;

  public transient volatile int hashCode;

  public transient volatile boolean hashCodeComputed;

  public UserBookmarkListsInput(@NotNull Page page, Input<BookmarkListSource> source) {
    this.page = page;
    this.source = source;
  }

  @Override
  public InputFieldMarshaller a() {
    return new InputFieldMarshaller() {
      @Override
      public void a(InputFieldWriter writer) throws IOException {
        // page has no Input wrapper and page.a() is called directly, so page has to be non-null by
        // the time the request is written.
        writer.e("page", page.a());
        if (source.b) {
          // The enum is sent as getRawValue(); a source that is set but null is written as null.
          writer.writeString("source", source.a != null ? source.a.getRawValue() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserBookmarkListsInput) {
      UserBookmarkListsInput that = (UserBookmarkListsInput) o;
      return this.page.equals(that.page)
       && this.source.equals(that.source);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      // Two-field fold: h = ((1000003 ^ page.hashCode()) * 1000003) ^ source.hashCode(), with int
      // overflow wrapping.
      h *= 1000003;
      h ^= page.hashCode();
      h *= 1000003;
      h ^= source.hashCode();
      hashCode = h;
      hashCodeComputed = true;
    }
    return hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    @NotNull
    public Page page;

    public Input<BookmarkListSource> source = Input.a();

    public Builder() {
    }

    public Builder page(@NotNull Page page) {
      this.page = page;
      return this;
    }

    public Builder source(@Nullable BookmarkListSource source) {
      this.source = Input.b(source);
      return this;
    }

    public UserBookmarkListsInput build() {
      Utils.b(page, "page == null");
      return new UserBookmarkListsInput(page, source);
    }
  }
}
