/*
 * Holds one bookmark list from a GraphQL response as an immutable value. OpBookmarkList.Mapper
 * reads eight fields in $responseFields order into the constructor, and marshaller() writes them
 * back in the same order. The two enum fields travel as raw strings, converted with safeValueOf on
 * read and rawValue() on write, while id and both timestamps use CustomType descriptors. toString
 * and hashCode are computed once and cached in transient volatile fields, which relies on every
 * data field being final.
 */
package com.taltator.openplanet.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.taltator.openplanet.type.BookmarkListSource;
import com.taltator.openplanet.type.BookmarkListVisibility;
import com.taltator.openplanet.type.CustomType;

import java.io.IOException;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

public class OpBookmarkList {
  /**
   * The Mapper and the marshaller use these index positions directly, so the order here fixes both
   * the read and the write order. source and visibility are declared as string fields even though
   * the Java fields are enums, and the conversion happens in the Mapper and the marshaller. Only
   * __typename, id and visibility are marked non-nullable.
   */
  public static final ResponseField[] $responseFields = {
    ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.b("id", "id", null, false, CustomType.UUID, Collections.emptyList()),
    ResponseField.h("name", "name", null, true, Collections.emptyList()),
    ResponseField.h("source", "source", null, true, Collections.emptyList()),
    ResponseField.h("visibility", "visibility", null, false, Collections.emptyList()),
    ResponseField.h("cityId", "cityId", null, true, Collections.emptyList()),
    ResponseField.b("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.emptyList()),
    ResponseField.b("updatedAt", "updatedAt", null, true, CustomType.DATETIME, Collections.emptyList())
  };

  public final @NotNull String __typename;

  public final @NotNull String id;

  public final @Nullable String name;

  public final @Nullable BookmarkListSource source;

  public final @NotNull BookmarkListVisibility visibility;

  public final @Nullable String cityId;

  public final @Nullable DateTime createdAt;

  public final @Nullable DateTime updatedAt;

  public transient volatile String $toString;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename, id and visibility pass through Utils.b; the other five arguments may be null
   * and are stored as given.
   */
  public OpBookmarkList(@NotNull String __typename, @NotNull String id, @Nullable String name,
      @Nullable BookmarkListSource source, @NotNull BookmarkListVisibility visibility,
      @Nullable String cityId, @Nullable DateTime createdAt, @Nullable DateTime updatedAt) {
    this.__typename = Utils.b(__typename, "__typename == null");
    this.id = Utils.b(id, "id == null");
    this.name = name;
    this.source = source;
    this.visibility = Utils.b(visibility, "visibility == null");
    this.cityId = cityId;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  public @NotNull String id() {
    return this.id;
  }

  public @Nullable String name() {
    return this.name;
  }

  public @Nullable BookmarkListSource source() {
    return this.source;
  }

  public @NotNull BookmarkListVisibility visibility() {
    return this.visibility;
  }

  public @Nullable String cityId() {
    return this.cityId;
  }

  public @Nullable DateTime createdAt() {
    return this.createdAt;
  }

  public @Nullable DateTime updatedAt() {
    return this.updatedAt;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void a(ResponseWriter writer) {
        writer.b($responseFields[0], __typename);
        writer.a((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.b($responseFields[2], name);
        // Enums are written as their raw value. A null source is written as null, while visibility
        // needs no check because the constructor requires it.
        writer.b($responseFields[3], source != null ? source.rawValue() : null);
        writer.b($responseFields[4], visibility.rawValue());
        writer.b($responseFields[5], cityId);
        // The nullable timestamps are passed as they are, null included, to the CustomType writer.
        writer.a((ResponseField.CustomTypeField) $responseFields[6], createdAt);
        writer.a((ResponseField.CustomTypeField) $responseFields[7], updatedAt);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "OpBookmarkList{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "source=" + source + ", "
        + "visibility=" + visibility + ", "
        + "cityId=" + cityId + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OpBookmarkList) {
      OpBookmarkList that = (OpBookmarkList) o;
      // The five nullable fields use a null-aware comparison, so two lists that both lack a name,
      // for example, still match. source and visibility are compared as enum values, not as raw
      // strings.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && ((this.source == null) ? (that.source == null) : this.source.equals(that.source))
       && this.visibility.equals(that.visibility)
       && ((this.cityId == null) ? (that.cityId == null) : this.cityId.equals(that.cityId))
       && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
       && ((this.updatedAt == null) ? (that.updatedAt == null) : this.updatedAt.equals(that.updatedAt));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-then-XOR scheme over all eight fields, and a null field contributes
    // 0. For example, a list where every field hashed to 0 would get 1000003 to the eighth power,
    // truncated to 32 bits.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (source == null) ? 0 : source.hashCode();
      h *= 1000003;
      h ^= visibility.hashCode();
      h *= 1000003;
      h ^= (cityId == null) ? 0 : cityId.hashCode();
      h *= 1000003;
      h ^= (createdAt == null) ? 0 : createdAt.hashCode();
      h *= 1000003;
      h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
      $hashCode = h;
      // The flag is set after $hashCode is stored, so any thread that sees it as true reads the
      // finished value.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<OpBookmarkList> {
    @Override
    public OpBookmarkList a(ResponseReader reader) throws IOException {
      final String __typename = reader.h($responseFields[0]);
      final String id = reader.e((ResponseField.CustomTypeField) $responseFields[1]);
      final String name = reader.h($responseFields[2]);
      final String sourceRawValue = reader.h($responseFields[3]);
      // A null raw value stays null and never reaches safeValueOf; any non-null string goes
      // through safeValueOf, and that method decides what an unrecognised value becomes.
      final BookmarkListSource source = sourceRawValue != null ? BookmarkListSource.safeValueOf(sourceRawValue) : null;
      final String visibilityRawValue = reader.h($responseFields[4]);
      // If the response has no visibility, null reaches the constructor's Utils.b check for
      // visibility.
      final BookmarkListVisibility visibility = visibilityRawValue != null ? BookmarkListVisibility.safeValueOf(visibilityRawValue) : null;
      final String cityId = reader.h($responseFields[5]);
      final DateTime createdAt = reader.e((ResponseField.CustomTypeField) $responseFields[6]);
      final DateTime updatedAt = reader.e((ResponseField.CustomTypeField) $responseFields[7]);
      return new OpBookmarkList(__typename, id, name, source, visibility, cityId, createdAt, updatedAt);
    }
  }
}
