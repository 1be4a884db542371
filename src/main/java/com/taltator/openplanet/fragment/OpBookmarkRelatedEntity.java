/*
 * Maps a related-entity fragment, made of a typename, a resource id and a resource type, between
 * an Apollo GraphQL response and an immutable object. Mapper.map reads the three values as strings
 * in FIELDS order and converts the type string into the OpenPlanetResourceType enum. marshaller()
 * writes them back in the same order, turning the enum back into its raw string. equals and
 * hashCode cover all three fields, and hashCode and toString are computed once and then cached.
 */
package com.taltator.openplanet.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.taltator.openplanet.type.OpenPlanetResourceType;

import java.io.IOException;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class OpBookmarkRelatedEntity {
  /**
   * All three descriptors are strings: resourceType travels as its raw string form and is
   * converted only when it is read or written.
   */
  public static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
    ResponseField.forString("resourceId", "resourceId", null, false, Collections.<ResponseField.Condition>emptyList()), 
    ResponseField.forString("resourceType", "resourceType", null, false, Collections.<ResponseField.Condition>emptyList())
  };
  
  @NotNull
  public final String typename;
  
  @NotNull
  public final String resourceId;
  
  @NotNull
  public final OpenPlanetResourceType resourceType;
  
  public transient volatile String toStringCache;
  
  public transient volatile int hashCodeCache;
  
  public transient volatile boolean hashCodeComputed;
  
  /**
   * All three arguments must be non-null; each is checked before it is assigned, so the other
   * methods dereference the fields freely.
   */
  public OpBookmarkRelatedEntity(@NotNull String typename, @NotNull String resourceId, @NotNull OpenPlanetResourceType resourceType) {
    Utils.checkNotNull(typename, "__typename == null");
    this.typename = typename;
    Utils.checkNotNull(resourceId, "resourceId == null");
    this.resourceId = resourceId;
    Utils.checkNotNull(resourceType, "resourceType == null");
    this.resourceType = resourceType;
  }
  
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(OpBookmarkRelatedEntity.FIELDS[0], OpBookmarkRelatedEntity.this.typename);
          writer.writeString(OpBookmarkRelatedEntity.FIELDS[1], OpBookmarkRelatedEntity.this.resourceId);
          // The enum is written as its raw string, the same form that Mapper passes to
          // fromRawValue when reading.
          writer.writeString(OpBookmarkRelatedEntity.FIELDS[2], OpBookmarkRelatedEntity.this.resourceType.getRawValue());
        }
      };
  }
  
  @NotNull
  public String getResourceId() {
    return this.resourceId;
  }
  
  @NotNull
  public OpenPlanetResourceType getResourceType() {
    return this.resourceType;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof OpBookmarkRelatedEntity) {
      OpBookmarkRelatedEntity that = (OpBookmarkRelatedEntity)o;
      return (this.typename.equals(that.typename) && this.resourceId.equals(that.resourceId) && this.resourceType.equals(that.resourceType));
    } 
    return false;
  }
  
  @Override
  public int hashCode() {
    // h = ((1000003 ^ typenameHash) * 1000003 ^ resourceIdHash) * 1000003 ^ resourceTypeHash, with
    // int overflow wrapping; the flag is set after the cache so that readers who see it also see
    // the value.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.resourceId.hashCode();
      h *= 1000003;
      h ^= this.resourceType.hashCode();
      this.hashCodeCache = h;
      this.hashCodeComputed = true;
    } 
    return this.hashCodeCache;
  }
  
  @Override
  public String toString() {
    if (this.toStringCache == null)
      this.toStringCache = "OpBookmarkRelatedEntity{__typename=" + this.typename + ", " + "resourceId=" + this.resourceId + ", " + "resourceType=" + this.resourceType + "}"; 
    return this.toStringCache;
  }
  
  public static final class Mapper implements ResponseFieldMapper<OpBookmarkRelatedEntity> {
    @Override
    public OpBookmarkRelatedEntity map(ResponseReader reader) throws IOException {
      String typename = reader.readString(OpBookmarkRelatedEntity.FIELDS[0]);
      String resourceId = reader.readString(OpBookmarkRelatedEntity.FIELDS[1]);
      String resourceTypeRawValue = reader.readString(OpBookmarkRelatedEntity.FIELDS[2]);
      // A null raw value stays null and reaches the constructor, whose null check rejects it; a
      // non-null value is converted by OpenPlanetResourceType.fromRawValue.
      OpenPlanetResourceType resourceType = (resourceTypeRawValue != null) ? OpenPlanetResourceType.fromRawValue(resourceTypeRawValue) : null;
      return new OpBookmarkRelatedEntity(typename, resourceId, resourceType);
    }
  }
}
