/*
 * Identifies the resource a bookmark entry points at, as a GraphQL input object nested inside
 * InsertBookmarkEntryInput. The Builder collects an id and an OpenPlanetResourceType, and build()
 * hands them to the constructor. marshaller() writes both as plain strings, converting the enum to
 * its raw value.
 */
package com.taltator.openplanet.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class RelatedEntityInput implements InputType {
  public final @NotNull String resourceId;

  public final @NotNull OpenPlanetResourceType resourceType;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public RelatedEntityInput(@NotNull String resourceId, @NotNull OpenPlanetResourceType resourceType) {
    this.resourceId = resourceId;
    this.resourceType = resourceType;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Unlike the bookmark identifiers, resourceId is written as a plain string and not as a
        // UUID custom scalar.
        writer.writeString("resourceId", resourceId);
        // The enum is sent as its raw value, so PARTNER_ACTIVITY goes out as "partner_activity"
        // and $UNKNOWN goes out as "$UNKNOWN".
        writer.writeString("resourceType", resourceType.getRawValue());
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RelatedEntityInput) {
      RelatedEntityInput that = (RelatedEntityInput) o;
      return ((this.resourceId.equals(that.resourceId)) && (this.resourceType.equals(that.resourceType)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= resourceId.hashCode();
      h *= 1000003;
      // Enum hashCode is identity-based, so this result can differ between JVM runs even for equal
      // inputs; it is only meaningful in memory.
      h ^= resourceType.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public @NotNull String resourceId;

    public @NotNull OpenPlanetResourceType resourceType;

    public Builder resourceId(@NotNull String resourceId) {
      this.resourceId = resourceId;
      return this;
    }

    public Builder resourceType(@NotNull OpenPlanetResourceType resourceType) {
      this.resourceType = resourceType;
      return this;
    }

    public RelatedEntityInput build() {
      Utils.b(resourceId, "resourceId == null");
      Utils.b(resourceType, "resourceType == null");
      return new RelatedEntityInput(resourceId, resourceType);
    }
  }
}
