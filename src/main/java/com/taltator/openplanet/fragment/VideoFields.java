/*
 * Models one video record with its nested provider, descriptions, duration, images, visibility and
 * list of sources, and converts it to and from a response tree. Each class keeps a static
 * ResponseField array. Its marshaller writes the values in that array's order, and its Mapper
 * reads them back in the same order and builds a new instance through the constructor. The
 * top-level Mapper hands each nested object to the matching nested Mapper, and each Source list
 * entry to the Source Mapper. Every class computes its string and hash once and caches them in
 * volatile fields, relying on all its data fields being final.
 */
package com.taltator.openplanet.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.taltator.openplanet.type.DurationUnit;
import com.taltator.openplanet.type.VideoProviderName;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value holder whose equality, hash and string form cover all nine fields. The nested
 * classes follow the same pattern on a smaller scale.
 */
public class VideoFields {
  public static final ResponseField[] fields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("provider", "provider", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("descriptions", "descriptions", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("images", "images", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("visibility", "visibility", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.f("sources", "sources", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  public final String typename;

  @NotNull
  public final String id;

  @NotNull
  public final String name;

  @NotNull
  public final Provider provider;

  @NotNull
  public final Descriptions descriptions;

  @NotNull
  public final Duration duration;

  @NotNull
  public final Images images;

  @NotNull
  public final Visibility visibility;

  @NotNull
  public final List<Source> sources;

  /**
   * Filled on the first toString call and reused afterwards. This is valid only because every
   * field it describes is final.
   */
  public transient volatile String toStringCache;

  /**
   * Holds the hash once hashCodeComputed is true. The separate flag is needed because a hash of 0
   * is a legitimate result and cannot serve as the "not yet computed" marker.
   */
  public transient volatile int hashCodeCache;

  /**
   * Written after hashCodeCache. Because both are volatile, a thread that reads true here also
   * sees the stored hash.
   */
  public transient volatile boolean hashCodeComputed;

  public VideoFields(@NotNull String typename, @NotNull String id, @NotNull String name,
      @NotNull Provider provider, @NotNull Descriptions descriptions, @NotNull Duration duration,
      @NotNull Images images, @NotNull Visibility visibility, @NotNull List<Source> sources) {
    // Each argument goes through Utils.b with a message naming its field, and the field stores
    // whatever that call returns. Equality and hashing later dereference these fields without null
    // checks.
    this.typename = Utils.b(typename, "__typename == null");
    this.id = Utils.b(id, "id == null");
    this.name = Utils.b(name, "name == null");
    this.provider = Utils.b(provider, "provider == null");
    this.descriptions = Utils.b(descriptions, "descriptions == null");
    this.duration = Utils.b(duration, "duration == null");
    this.images = Utils.b(images, "images == null");
    this.visibility = Utils.b(visibility, "visibility == null");
    // The list reference is kept as returned, and equals and hashCode delegate to the list's own
    // methods. Changing the list's contents after the first hashCode or toString call would leave
    // the cached results describing the old contents.
    this.sources = Utils.b(sources, "sources == null");
  }

  @NotNull
  public String getId() {
    return this.id;
  }

  @NotNull
  public String getName() {
    return this.name;
  }

  @NotNull
  public Provider getProvider() {
    return this.provider;
  }

  @NotNull
  public Descriptions getDescriptions() {
    return this.descriptions;
  }

  @NotNull
  public Duration getDuration() {
    return this.duration;
  }

  @NotNull
  public Images getImages() {
    return this.images;
  }

  @NotNull
  public Visibility getVisibility() {
    return this.visibility;
  }

  @NotNull
  public List<Source> getSources() {
    return this.sources;
  }

  /**
   * Returns a new writer object on every call, capturing this instance. Because the fields are
   * final, every writer it returns emits the same values.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void a(ResponseWriter writer) {
        // Scalars come first, in array order. Each write pairs a value with the array entry at the
        // same index the Mapper later reads from.
        writer.b(fields[0], typename);
        writer.b(fields[1], id);
        writer.b(fields[2], name);
        // Nested objects are not flattened: each write is given the child's own marshaller, so the
        // child decides how its fields are written.
        writer.e(fields[3], provider.marshaller());
        writer.e(fields[4], descriptions.marshaller());
        writer.e(fields[5], duration.marshaller());
        writer.e(fields[6], images.marshaller());
        writer.e(fields[7], visibility.marshaller());
        // The list write gets a callback rather than the values. The callback emits one entry per
        // Source in list order, each through that Source's marshaller, so an empty list produces
        // no entries.
        writer.h(fields[8], sources, new ResponseWriter.ListWriter() {
          @Override
          public void a(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The callback receives a raw List, so it is cast back to List<Source>. This holds
            // because the list handed to the write is always this.sources.
            for (Source source : (List<Source>)items) {
              listItemWriter.b(source.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Only the first call builds the string. Two threads racing here both build identical text, so
    // whichever write lands last is equivalent.
    if (this.toStringCache == null) {
      // Nested objects and the list are rendered through their own toString. For example, the list
      // part reads "sources=[Source{...}, Source{...}]" via the standard List formatting.
      this.toStringCache = "VideoFields{"
        + "__typename=" + this.typename + ", "
        + "id=" + this.id + ", "
        + "name=" + this.name + ", "
        + "provider=" + this.provider + ", "
        + "descriptions=" + this.descriptions + ", "
        + "duration=" + this.duration + ", "
        + "images=" + this.images + ", "
        + "visibility=" + this.visibility + ", "
        + "sources=" + this.sources
        + "}";
    }
    return this.toStringCache;
  }

  @Override
  public boolean equals(Object o) {
    // Returning early on identity skips the nine field comparisons.
    if (o == this) {
      return true;
    }
    // Any other type, and null, fails this test and falls through to false.
    if (o instanceof VideoFields) {
      VideoFields that = (VideoFields) o;
      // Fields are compared without null checks, which relies on the constructor having filled
      // every one. Nested objects and the list are compared with their own equals.
      return (this.typename.equals(that.typename))
       && (this.id.equals(that.id))
       && (this.name.equals(that.name))
       && (this.provider.equals(that.provider))
       && (this.descriptions.equals(that.descriptions))
       && (this.duration.equals(that.duration))
       && (this.images.equals(that.images))
       && (this.visibility.equals(that.visibility))
       && (this.sources.equals(that.sources));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed once. Every input is a final field, so later calls can return the
    // stored value.
    if (!hashCodeComputed) {
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, with
      // int overflow wrapping silently. For example, the first step turns 1 into 1000003 before
      // typename's hash is mixed in. Changing the field order here changes every resulting hash.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.provider.hashCode();
      h *= 1000003;
      h ^= this.descriptions.hashCode();
      h *= 1000003;
      h ^= this.duration.hashCode();
      h *= 1000003;
      h ^= this.images.hashCode();
      h *= 1000003;
      h ^= this.visibility.hashCode();
      h *= 1000003;
      h ^= this.sources.hashCode();
      // Store the value before raising the flag, so that a reader seeing the flag set never picks
      // up the default 0.
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  /**
   * Identifies where the video comes from. Three fields are required; referenceId may be absent.
   */
  public static class Provider {
    public static final ResponseField[] fields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("referenceId", "referenceId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    public final String typename;

    @NotNull
    public final String id;

    @NotNull
    public final VideoProviderName name;

    @Nullable
    public final String referenceId;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    /**
     * referenceId is stored as passed with no check, so null is a valid state. Equality and
     * hashing treat it specially.
     */
    public Provider(@NotNull String typename, @NotNull String id, @NotNull VideoProviderName name,
        @Nullable String referenceId) {
      this.typename = Utils.b(typename, "__typename == null");
      this.id = Utils.b(id, "id == null");
      this.name = Utils.b(name, "name == null");
      this.referenceId = referenceId;
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    @NotNull
    public VideoProviderName getName() {
      return this.name;
    }

    @Nullable
    public String getReferenceId() {
      return this.referenceId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(fields[0], typename);
          writer.b(fields[1], id);
          // The enum is written as its raw value string. The Mapper converts that string back with
          // VideoProviderName.fromRawValue, so both directions must agree on the raw form.
          writer.b(fields[2], name.getRawValue());
          // A null referenceId is handed to the writer as null rather than being skipped.
          writer.b(fields[3], referenceId);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Provider{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "name=" + this.name + ", "
          + "referenceId=" + this.referenceId
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Provider) {
        Provider that = (Provider) o;
        // Two Providers are equal when both referenceIds are null, or when both are non-null and
        // equal strings. Null against a string is unequal.
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
         && (this.name.equals(that.name))
         && ((this.referenceId == null) ? (that.referenceId == null) : this.referenceId.equals(that.referenceId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        // A null referenceId contributes 0, so that step reduces to the multiplication alone.
        h ^= (referenceId == null) ? 0 : this.referenceId.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Has no fields of its own, so one instance can be shared and reused across reads, as the
     * top-level Mapper does.
     */
    public static final class Mapper implements ResponseFieldMapper<Provider> {
      @Override
      public Provider a(ResponseReader reader) throws IOException {
        // Reads each entry from the same array index the marshaller wrote it to.
        final String typename = reader.h(fields[0]);
        final String id = reader.h(fields[1]);
        final VideoProviderName name;
        String nameStr = reader.h(fields[2]);
        // A missing name string yields a null enum here instead of calling fromRawValue. That null
        // is then passed into the constructor, which routes name through Utils.b.
        name = nameStr != null ? VideoProviderName.fromRawValue(nameStr) : null;
        final String referenceId = reader.h(fields[3]);
        return new Provider(typename, id, name, referenceId);
      }
    }
  }

  /**
   * Holds an optional short and an optional long text. Only __typename is required.
   */
  public static class Descriptions {
    /**
     * The response keys are "short" and "long". They map to the Java fields shortText and longText
     * because short and long are reserved words in Java.
     */
    public static final ResponseField[] fields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("short", "short", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("long", "long", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    public final String typename;

    @Nullable
    public final String shortText;

    @Nullable
    public final String longText;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    /**
     * Both texts are stored as passed, so either or both may be null.
     */
    public Descriptions(@NotNull String typename, @Nullable String shortText,
        @Nullable String longText) {
      this.typename = Utils.b(typename, "__typename == null");
      this.shortText = shortText;
      this.longText = longText;
    }

    @Nullable
    public String getShortText() {
      return this.shortText;
    }

    @Nullable
    public String getLongText() {
      return this.longText;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(fields[0], typename);
          writer.b(fields[1], shortText);
          writer.b(fields[2], longText);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        // The labels "short_" and "long_" here differ from both the response keys and the Java
        // field names. Anything parsing this string should not expect "shortText".
        this.toStringCache = "Descriptions{"
          + "__typename=" + this.typename + ", "
          + "short_=" + this.shortText + ", "
          + "long_=" + this.longText
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Descriptions) {
        Descriptions that = (Descriptions) o;
        // Each nullable text counts as matching when both sides are null or both hold equal
        // strings.
        return (this.typename.equals(that.typename))
         && ((this.shortText == null) ? (that.shortText == null) : this.shortText.equals(that.shortText))
         && ((this.longText == null) ? (that.longText == null) : this.longText.equals(that.longText));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // A null text contributes 0. For example, with both texts null, the last two steps only
        // multiply the running hash by 1000003 twice.
        h ^= (shortText == null) ? 0 : this.shortText.hashCode();
        h *= 1000003;
        h ^= (longText == null) ? 0 : this.longText.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Reads the three entries in array order and passes nulls for absent texts straight to the
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Descriptions> {
      @Override
      public Descriptions a(ResponseReader reader) throws IOException {
        final String typename = reader.h(fields[0]);
        final String shortText = reader.h(fields[1]);
        final String longText = reader.h(fields[2]);
        return new Descriptions(typename, shortText, longText);
      }
    }
  }

  /**
   * A length given as a whole number plus the unit it is counted in. Both parts are required.
   */
  public static class Duration {
    public static final ResponseField[] fields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.e("value", "value", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("unit", "unit", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    public final String typename;

    /**
     * Primitive int, so it has no null state. A video of unknown length cannot be represented here
     * without choosing some number.
     */
    public final int value;

    @NotNull
    public final DurationUnit unit;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    /**
     * value is taken as is with no range check, so zero and negative numbers are accepted.
     */
    public Duration(@NotNull String typename, int value, @NotNull DurationUnit unit) {
      this.typename = Utils.b(typename, "__typename == null");
      this.value = value;
      this.unit = Utils.b(unit, "unit == null");
    }

    public int getValue() {
      return this.value;
    }

    @NotNull
    public DurationUnit getUnit() {
      return this.unit;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(fields[0], typename);
          // value is passed to writer.d, the same write call Visibility and Source use for their
          // Integer fields. The int is boxed on the way.
          writer.d(fields[1], value);
          // The unit is written as its raw string. The Mapper turns it back via
          // DurationUnit.fromRawValue.
          writer.b(fields[2], unit.getRawValue());
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Duration{"
          + "__typename=" + this.typename + ", "
          + "value=" + this.value + ", "
          + "unit=" + this.unit
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Duration) {
        Duration that = (Duration) o;
        // value is compared with == because it is a primitive. The unit enum is compared with
        // equals.
        return (this.typename.equals(that.typename))
         && (this.value == that.value)
         && (this.unit.equals(that.unit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // The raw int is XORed in directly instead of a hash of it. For example, value 90 flips
        // exactly the bits of 90 (binary 1011010) in the running hash.
        h ^= this.value;
        h *= 1000003;
        h ^= this.unit.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Duration> {
      @Override
      public Duration a(ResponseReader reader) throws IOException {
        final String typename = reader.h(fields[0]);
        // Stored into a primitive int, so whatever reader.a returns is unboxed at this point.
        final int value = reader.a(fields[1]);
        final DurationUnit unit;
        String unitStr = reader.h(fields[2]);
        // A missing unit string becomes null here rather than going through fromRawValue. That
        // null then reaches the constructor's Utils.b call for unit.
        unit = unitStr != null ? DurationUnit.fromRawValue(unitStr) : null;
        return new Duration(typename, value, unit);
      }
    }
  }

  /**
   * Up to four optional image strings, one per kind. Any subset may be present.
   */
  public static class Images {
    public static final ResponseField[] fields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("poster", "poster", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("hero", "hero", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("graphic", "graphic", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    public final String typename;

    @Nullable
    public final String thumbnail;

    @Nullable
    public final String poster;

    @Nullable
    public final String hero;

    @Nullable
    public final String graphic;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    /**
     * No argument after typename is checked, so an Images with all four kinds null is valid.
     */
    public Images(@NotNull String typename, @Nullable String thumbnail, @Nullable String poster,
        @Nullable String hero, @Nullable String graphic) {
      this.typename = Utils.b(typename, "__typename == null");
      this.thumbnail = thumbnail;
      this.poster = poster;
      this.hero = hero;
      this.graphic = graphic;
    }

    @Nullable
    public String getThumbnail() {
      return this.thumbnail;
    }

    @Nullable
    public String getPoster() {
      return this.poster;
    }

    @Nullable
    public String getHero() {
      return this.hero;
    }

    @Nullable
    public String getGraphic() {
      return this.graphic;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(fields[0], typename);
          writer.b(fields[1], thumbnail);
          writer.b(fields[2], poster);
          writer.b(fields[3], hero);
          writer.b(fields[4], graphic);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Images{"
          + "__typename=" + this.typename + ", "
          + "thumbnail=" + this.thumbnail + ", "
          + "poster=" + this.poster + ", "
          + "hero=" + this.hero + ", "
          + "graphic=" + this.graphic
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Images) {
        Images that = (Images) o;
        // Each optional string counts as matching when both sides are null or both are equal. A
        // single null against a string makes the objects unequal.
        return (this.typename.equals(that.typename))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail))
         && ((this.poster == null) ? (that.poster == null) : this.poster.equals(that.poster))
         && ((this.hero == null) ? (that.hero == null) : this.hero.equals(that.hero))
         && ((this.graphic == null) ? (that.graphic == null) : this.graphic.equals(that.graphic));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : this.thumbnail.hashCode();
        h *= 1000003;
        h ^= (poster == null) ? 0 : this.poster.hashCode();
        h *= 1000003;
        h ^= (hero == null) ? 0 : this.hero.hashCode();
        h *= 1000003;
        h ^= (graphic == null) ? 0 : this.graphic.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Reads the five entries by array position, so the order of the arguments to the constructor
     * must stay aligned with the array.
     */
    public static final class Mapper implements ResponseFieldMapper<Images> {
      @Override
      public Images a(ResponseReader reader) throws IOException {
        final String typename = reader.h(fields[0]);
        final String thumbnail = reader.h(fields[1]);
        final String poster = reader.h(fields[2]);
        final String hero = reader.h(fields[3]);
        final String graphic = reader.h(fields[4]);
        return new Images(typename, thumbnail, poster, hero, graphic);
      }
    }
  }

  /**
   * Optional placement flags and an optional ordering number. Every field except __typename may be
   * null.
   */
  public static class Visibility {
    /**
     * The three Boolean fields share one factory and the Integer field uses the same factory as
     * Duration's value. All four have true as the fourth argument, unlike Duration's value.
     */
    public static final ResponseField[] fields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.a("featuredPriority", "featuredPriority", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.e("featuredOrder", "featuredOrder", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.a("spotlight", "spotlight", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.a("hub", "hub", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    public final String typename;

    /**
     * Boxed Boolean, so there are three states: true, false and null for absent. Callers testing
     * it should not unbox it directly.
     */
    @Nullable
    public final Boolean featuredPriority;

    /**
     * Boxed Integer. Null means absent and is distinct from 0.
     */
    @Nullable
    public final Integer featuredOrder;

    @Nullable
    public final Boolean spotlight;

    @Nullable
    public final Boolean hub;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    public Visibility(@NotNull String typename, @Nullable Boolean featuredPriority,
        @Nullable Integer featuredOrder, @Nullable Boolean spotlight, @Nullable Boolean hub) {
      this.typename = Utils.b(typename, "__typename == null");
      this.featuredPriority = featuredPriority;
      this.featuredOrder = featuredOrder;
      this.spotlight = spotlight;
      this.hub = hub;
    }

    @Nullable
    public Boolean getFeaturedPriority() {
      return this.featuredPriority;
    }

    @Nullable
    public Integer getFeaturedOrder() {
      return this.featuredOrder;
    }

    @Nullable
    public Boolean getSpotlight() {
      return this.spotlight;
    }

    @Nullable
    public Boolean getHub() {
      return this.hub;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(fields[0], typename);
          // Boolean fields go through writer.f and the Integer through writer.d. Nulls are passed
          // to the writer unchanged.
          writer.f(fields[1], featuredPriority);
          writer.d(fields[2], featuredOrder);
          writer.f(fields[3], spotlight);
          writer.f(fields[4], hub);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Visibility{"
          + "__typename=" + this.typename + ", "
          + "featuredPriority=" + this.featuredPriority + ", "
          + "featuredOrder=" + this.featuredOrder + ", "
          + "spotlight=" + this.spotlight + ", "
          + "hub=" + this.hub
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Visibility) {
        Visibility that = (Visibility) o;
        // Boxed values are compared with equals, so two distinct Integer objects holding the same
        // number are equal. Null matches only null.
        return (this.typename.equals(that.typename))
         && ((this.featuredPriority == null) ? (that.featuredPriority == null) : this.featuredPriority.equals(that.featuredPriority))
         && ((this.featuredOrder == null) ? (that.featuredOrder == null) : this.featuredOrder.equals(that.featuredOrder))
         && ((this.spotlight == null) ? (that.spotlight == null) : this.spotlight.equals(that.spotlight))
         && ((this.hub == null) ? (that.hub == null) : this.hub.equals(that.hub));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // Boolean.hashCode is 1231 for true and 1237 for false, and null contributes 0. This keeps
        // the three states distinct in this step.
        h ^= (featuredPriority == null) ? 0 : this.featuredPriority.hashCode();
        h *= 1000003;
        // Integer.hashCode equals the number itself, so featuredOrder 5 XORs in 5.
        h ^= (featuredOrder == null) ? 0 : this.featuredOrder.hashCode();
        h *= 1000003;
        h ^= (spotlight == null) ? 0 : this.spotlight.hashCode();
        h *= 1000003;
        h ^= (hub == null) ? 0 : this.hub.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Visibility> {
      @Override
      public Visibility a(ResponseReader reader) throws IOException {
        final String typename = reader.h(fields[0]);
        // Boolean entries are read with reader.c, and the Integer entry with reader.a, the same
        // call Duration uses for its value.
        final Boolean featuredPriority = reader.c(fields[1]);
        final Integer featuredOrder = reader.a(fields[2]);
        final Boolean spotlight = reader.c(fields[3]);
        final Boolean hub = reader.c(fields[4]);
        return new Visibility(typename, featuredPriority, featuredOrder, spotlight, hub);
      }
    }
  }

  /**
   * One playable rendition of the video. Every field except __typename may be null, and the video
   * holds a list of these.
   */
  public static class Source {
    public static final ResponseField[] fields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("container", "container", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("codec", "codec", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("streamName", "streamName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("appName", "appName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.e("bitrate", "bitrate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("sourceType", "sourceType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    public final String typename;

    @Nullable
    public final String container;

    @Nullable
    public final String codec;

    @Nullable
    public final String url;

    @Nullable
    public final String streamName;

    @Nullable
    public final String appName;

    /**
     * Boxed Integer, so an unknown bitrate is null rather than 0.
     */
    @Nullable
    public final Integer bitrate;

    @Nullable
    public final String sourceType;

    public transient volatile String toStringCache;

    public transient volatile int hashCodeCache;

    public transient volatile boolean hashCodeComputed;

    /**
     * Only typename is routed through Utils.b. The other seven values are stored as passed, so a
     * Source with nothing but a typename is valid.
     */
    public Source(@NotNull String typename, @Nullable String container, @Nullable String codec,
        @Nullable String url, @Nullable String streamName, @Nullable String appName,
        @Nullable Integer bitrate, @Nullable String sourceType) {
      this.typename = Utils.b(typename, "__typename == null");
      this.container = container;
      this.codec = codec;
      this.url = url;
      this.streamName = streamName;
      this.appName = appName;
      this.bitrate = bitrate;
      this.sourceType = sourceType;
    }

    @Nullable
    public String getContainer() {
      return this.container;
    }

    @Nullable
    public String getCodec() {
      return this.codec;
    }

    @Nullable
    public String getUrl() {
      return this.url;
    }

    @Nullable
    public String getStreamName() {
      return this.streamName;
    }

    @Nullable
    public String getAppName() {
      return this.appName;
    }

    @Nullable
    public Integer getBitrate() {
      return this.bitrate;
    }

    @Nullable
    public String getSourceType() {
      return this.sourceType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(fields[0], typename);
          writer.b(fields[1], container);
          writer.b(fields[2], codec);
          writer.b(fields[3], url);
          writer.b(fields[4], streamName);
          writer.b(fields[5], appName);
          // bitrate is the only non-string value here. It uses writer.d like the other Integer
          // fields in this document, and the remaining entries use writer.b.
          writer.d(fields[6], bitrate);
          writer.b(fields[7], sourceType);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Source{"
          + "__typename=" + this.typename + ", "
          + "container=" + this.container + ", "
          + "codec=" + this.codec + ", "
          + "url=" + this.url + ", "
          + "streamName=" + this.streamName + ", "
          + "appName=" + this.appName + ", "
          + "bitrate=" + this.bitrate + ", "
          + "sourceType=" + this.sourceType
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Source) {
        Source that = (Source) o;
        // Compares eight fields in array order. Each nullable one counts as matching when both
        // sides are null or both hold equal values.
        return (this.typename.equals(that.typename))
         && ((this.container == null) ? (that.container == null) : this.container.equals(that.container))
         && ((this.codec == null) ? (that.codec == null) : this.codec.equals(that.codec))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.streamName == null) ? (that.streamName == null) : this.streamName.equals(that.streamName))
         && ((this.appName == null) ? (that.appName == null) : this.appName.equals(that.appName))
         && ((this.bitrate == null) ? (that.bitrate == null) : this.bitrate.equals(that.bitrate))
         && ((this.sourceType == null) ? (that.sourceType == null) : this.sourceType.equals(that.sourceType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (container == null) ? 0 : this.container.hashCode();
        h *= 1000003;
        h ^= (codec == null) ? 0 : this.codec.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : this.url.hashCode();
        h *= 1000003;
        h ^= (streamName == null) ? 0 : this.streamName.hashCode();
        h *= 1000003;
        h ^= (appName == null) ? 0 : this.appName.hashCode();
        h *= 1000003;
        // A non-null bitrate contributes its own numeric value, since Integer.hashCode returns the
        // number. For example, 2500 is XORed in as 2500.
        h ^= (bitrate == null) ? 0 : this.bitrate.hashCode();
        h *= 1000003;
        h ^= (sourceType == null) ? 0 : this.sourceType.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Stateless like the other nested Mappers. The top-level Mapper holds one instance and calls
     * it once per list entry.
     */
    public static final class Mapper implements ResponseFieldMapper<Source> {
      @Override
      public Source a(ResponseReader reader) throws IOException {
        final String typename = reader.h(fields[0]);
        final String container = reader.h(fields[1]);
        final String codec = reader.h(fields[2]);
        final String url = reader.h(fields[3]);
        final String streamName = reader.h(fields[4]);
        final String appName = reader.h(fields[5]);
        // Read with reader.a into a boxed Integer, so an absent bitrate stays null.
        final Integer bitrate = reader.a(fields[6]);
        final String sourceType = reader.h(fields[7]);
        // Constructor arguments follow the array order except for the name mapping. Swapping two
        // adjacent strings here would compile but silently exchange their values.
        return new Source(typename, container, codec, url, streamName, appName, bitrate, sourceType);
      }
    }
  }

  /**
   * Builds a whole VideoFields by reading the scalars directly and handing each nested object to
   * its own Mapper. It reads indices 0 through 8 in the same order the marshaller writes them.
   */
  public static final class Mapper implements ResponseFieldMapper<VideoFields> {
    /**
     * The nested Mappers are created once per top-level Mapper and reused on every read. This
     * works because none of them keeps state between calls.
     */
    public final Provider.Mapper providerFieldMapper = new Provider.Mapper();

    public final Descriptions.Mapper descriptionsFieldMapper = new Descriptions.Mapper();

    public final Duration.Mapper durationFieldMapper = new Duration.Mapper();

    public final Images.Mapper imagesFieldMapper = new Images.Mapper();

    public final Visibility.Mapper visibilityFieldMapper = new Visibility.Mapper();

    public final Source.Mapper sourceFieldMapper = new Source.Mapper();

    @Override
    public VideoFields a(ResponseReader reader) throws IOException {
      // The three scalar strings are read first. Like the nested fields below, they are passed
      // straight to the constructor, which routes each one through Utils.b.
      final String typename = reader.h(fields[0]);
      final String id = reader.h(fields[1]);
      final String name = reader.h(fields[2]);
      // reader.b gets a callback and returns whatever the callback builds, which lets the nested
      // object be read with its own field array.
      final Provider provider = reader.b(fields[3], new ResponseReader.ObjectReader<Provider>() {
        @Override
        public Provider a(ResponseReader reader) throws IOException {
          return providerFieldMapper.a(reader);
        }
      });
      // Same delegation pattern as for provider, with the result typed as Descriptions.
      final Descriptions descriptions = reader.b(fields[4], new ResponseReader.ObjectReader<Descriptions>() {
        @Override
        public Descriptions a(ResponseReader reader) throws IOException {
          return descriptionsFieldMapper.a(reader);
        }
      });
      // Duration is read through its Mapper, which in turn converts the unit string to the enum.
      final Duration duration = reader.b(fields[5], new ResponseReader.ObjectReader<Duration>() {
        @Override
        public Duration a(ResponseReader reader) throws IOException {
          return durationFieldMapper.a(reader);
        }
      });
      // Images is read through its Mapper. Absent image kinds come back as nulls inside the
      // object, not as a null Images.
      final Images images = reader.b(fields[6], new ResponseReader.ObjectReader<Images>() {
        @Override
        public Images a(ResponseReader reader) throws IOException {
          return imagesFieldMapper.a(reader);
        }
      });
      // Visibility is read through its Mapper, keeping its boxed nullable values as they are.
      final Visibility visibility = reader.b(fields[7], new ResponseReader.ObjectReader<Visibility>() {
        @Override
        public Visibility a(ResponseReader reader) throws IOException {
          return visibilityFieldMapper.a(reader);
        }
      });
      // The list read takes a per-entry callback. Each entry is converted into a Source, and the
      // results form the list passed to the constructor.
      final List<Source> sources = reader.d(fields[8], new ResponseReader.ListReader<Source>() {
        @Override
        public Source a(ResponseReader.ListItemReader reader) throws IOException {
          // Each list entry is itself an object, so it is opened with an ObjectReader and handed
          // to the shared Source Mapper.
          return reader.a(new ResponseReader.ObjectReader<Source>() {
            @Override
            public Source a(ResponseReader reader) throws IOException {
              return sourceFieldMapper.a(reader);
            }
          });
        }
      });
      // Every part read above goes to the constructor in the same order as the field array. Any
      // null among the required parts reaches Utils.b there.
      return new VideoFields(typename, id, name, provider, descriptions, duration, images, visibility, sources);
    }
  }
}
