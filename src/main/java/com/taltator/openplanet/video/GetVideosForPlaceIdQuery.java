/*
 * Fetches up to limit videos for one place through a single Apollo GraphQL query and maps the
 * reply into nested immutable value classes. placeId and limit arrive through the constructor or
 * Builder and live in Variables, which exposes them as a map and writes them into the request. For
 * the reply, a() hands out Data.Mapper, which passes a nested reader down through the Videos,
 * FindVideos and Video mappers to Fragments.Mapper and finally VideoFields.Mapper. Each reply
 * class can write its fields back in FIELDS order, and caches toString and hashCode after first
 * use.
 */
package com.taltator.openplanet.video;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.taltator.openplanet.fragment.VideoFields;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class GetVideosForPlaceIdQuery implements Query<GetVideosForPlaceIdQuery.Data, GetVideosForPlaceIdQuery.Data, GetVideosForPlaceIdQuery.Variables> {
  /**
   * The query sends placeId as a one-element placeIds list and fixes offset at 0, so only the
   * first limit matches are requested. The videoFields fragment is appended after the query
   * because the videos selection spreads it. QueryDocumentMinifier.a runs once, when the class is
   * initialized.
   */
  public static final String OPERATION_DEFINITION = QueryDocumentMinifier.a(
    "query GetVideosForPlaceId($placeId: String!, $limit: Int!) {\n"
        + "  videos {\n"
        + "    __typename\n"
        + "    findVideos(input: {placeIds: [$placeId], page: {limit: $limit, offset: 0}}) {\n"
        + "      __typename\n"
        + "      videos {\n"
        + "        __typename\n"
        + "        ... videoFields\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment videoFields on Video {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  provider {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    referenceId\n"
        + "  }\n"
        + "  descriptions {\n"
        + "    __typename\n"
        + "    short\n"
        + "    long\n"
        + "  }\n"
        + "  duration {\n"
        + "    __typename\n"
        + "    value\n"
        + "    unit\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    thumbnail\n"
        + "    poster\n"
        + "    hero\n"
        + "    graphic\n"
        + "  }\n"
        + "  visibility {\n"
        + "    __typename\n"
        + "    featuredPriority\n"
        + "    featuredOrder\n"
        + "    spotlight\n"
        + "    hub\n"
        + "  }\n"
        + "  sources {\n"
        + "    __typename\n"
        + "    container\n"
        + "    codec\n"
        + "    url\n"
        + "    streamName\n"
        + "    appName\n"
        + "    bitrate\n"
        + "    sourceType\n"
        + "  }\n"
        + "}"
  );

  /**
   * The returned string matches the operation name declared at the top of OPERATION_DEFINITION.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetVideosForPlaceId";
    }
  };

  /**
   * Built once in the constructor and returned as-is by f(), so every caller gets the same
   * Variables instance.
   */
  public final GetVideosForPlaceIdQuery.Variables variables;

  /**
   * placeId is handed to Utils.b with the message "placeId == null" before Variables is built.
   * limit is a primitive int, so any value, including 0 or a negative number, reaches Variables
   * without a check here.
   */
  public GetVideosForPlaceIdQuery(@NotNull String placeId, int limit) {
    com.apollographql.apollo.api.internal.Utils.b(placeId, "placeId == null");
    this.variables = new GetVideosForPlaceIdQuery.Variables(placeId, limit);
  }

  @Override
  public String b() {
    return OPERATION_DEFINITION;
  }

  @Override
  public String d() {
    return "58f0b6514896e224d3ee334a61e2de2b21d17c807283dfd007228a1deebf8fb2";
  }

  @Override
  @NotNull
  public ByteString c(boolean withIncludes, boolean autoPersistQueries,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Request-body composition is delegated to OperationRequestBodyComposer.a, with this query and
    // the other arguments passed through unchanged.
    return OperationRequestBodyComposer.a(this, withIncludes, autoPersistQueries, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public GetVideosForPlaceIdQuery.Data e(Data data) {
    // wrapData returns its argument, so e gives back the same Data instance it was given.
    wrapData(data);
    return data;
  }

  public GetVideosForPlaceIdQuery.Data wrapData(GetVideosForPlaceIdQuery.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> a() {
    // A new Data.Mapper is created per call, and its field initializer builds a fresh chain of
    // nested mappers.
    return new Data.Mapper();
  }

  @Override
  public GetVideosForPlaceIdQuery.Variables f() {
    return variables;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder fields start at null and 0, so a Builder whose limit setter is never called produces a
   * query with limit 0.
   */
  public static final class Builder {
    public @NotNull String placeId;

    public int limit;

    public Builder() {
    }

    public Builder placeId(@NotNull String placeId) {
      this.placeId = placeId;
      return this;
    }

    public Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    public GetVideosForPlaceIdQuery build() {
      // Same check as the constructor, applied here before the constructor runs.
      com.apollographql.apollo.api.internal.Utils.b(placeId, "placeId == null");
      return new GetVideosForPlaceIdQuery(placeId, limit);
    }
  }

  /**
   * Each variable is stored twice: in a field, which the marshaller reads, and in valueMap, which
   * c() returns. The LinkedHashMap keeps insertion order, so c() lists placeId before limit.
   */
  public static final class Variables extends Operation.Variables {
    public final @NotNull String placeId;

    public final int limit;

    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@NotNull String placeId, int limit) {
      this.placeId = placeId;
      this.limit = limit;
      this.valueMap.put("placeId", placeId);
      // limit is autoboxed to Integer to fit the Object-valued map.
      this.valueMap.put("limit", limit);
    }

    @Override
    public Map<String, Object> c() {
      // The unmodifiable view stops callers from changing the map through c(); the entries are put
      // in by the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller b() {
      return new InputFieldMarshaller() {
        @Override
        public void a(InputFieldWriter writer) throws IOException {
          // The keys match $placeId and $limit in OPERATION_DEFINITION; placeId goes through
          // writeString and limit through writer.d.
          writer.writeString("placeId", placeId);
          writer.d("limit", limit);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * FIELDS[0] describes the top-level videos object. Both the marshaller and Mapper address it
     * by index, so reordering the array changes what they read and write.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.g("videos", "videos", null, false, Collections.emptyList())
    };

    public final @NotNull Videos videos;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull Videos videos) {
      // The value returned by Utils.b, called with the message "videos == null", is what gets
      // stored.
      this.videos = com.apollographql.apollo.api.internal.Utils.b(videos, "videos == null");
    }

    public @NotNull Videos videos() {
      return this.videos;
    }

    @Override
    public ResponseFieldMarshaller a() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.e(FIELDS[0], videos.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached in a volatile field. The fields it reads are final, and
      // a race at worst builds the same text twice.
      if ($toString == null) {
        $toString = "Data{"
          + "videos=" + videos
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.videos.equals(that.videos);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one field, the result is 1000003 ^ videos.hashCode(). The flag is set after
      // $hashCode, so a thread that reads it as true also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= videos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Videos.Mapper per Data.Mapper, reused for every response this mapper reads.
       */
      public final Videos.Mapper videosFieldMapper = new Videos.Mapper();

      @Override
      public Data a(ResponseReader reader) throws IOException {
        // The ObjectReader forwards whatever ResponseReader it is given to Videos.Mapper, so
        // parsing descends one object level per mapper.
        final Videos videos = reader.b(FIELDS[0], new ResponseReader.ObjectReader<Videos>() {
          @Override
          public Videos a(ResponseReader reader) throws IOException {
            return videosFieldMapper.a(reader);
          }
        });
        return new Data(videos);
      }
    }
  }

  public static class Videos {
    /**
     * The findVideos arguments mirror the document. placeIds is a string naming the placeId
     * variable, page.limit is a map marking limit as a variable reference, and offset is the
     * string "0".
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.g("findVideos", "findVideos", new UnmodifiableMapBuilder<String, Object>(1)
        .b("input", new UnmodifiableMapBuilder<String, Object>(2)
        .b("placeIds", "[{kind=Variable, variableName=placeId}]")
        .b("page", new UnmodifiableMapBuilder<String, Object>(2)
          .b("limit", new UnmodifiableMapBuilder<String, Object>(2)
            .b("kind", "Variable")
            .b("variableName", "limit")
          .a())
          .b("offset", "0")
        .a())
      .a())
      .a(), false, Collections.emptyList())
    };

    public final @NotNull String $typename;

    public final @NotNull FindVideos findVideos;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Videos(@NotNull String $typename, @NotNull FindVideos findVideos) {
      // The message uses the JSON key __typename rather than the Java field name.
      this.$typename = com.apollographql.apollo.api.internal.Utils.b($typename, "__typename == null");
      this.findVideos = com.apollographql.apollo.api.internal.Utils.b(findVideos, "findVideos == null");
    }

    public @NotNull FindVideos findVideos() {
      return this.findVideos;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          // __typename is written before findVideos, in FIELDS order, and Mapper reads them in the
          // same order.
          writer.b(FIELDS[0], $typename);
          writer.e(FIELDS[1], findVideos.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Videos{"
          + "__typename=" + $typename + ", "
          + "findVideos=" + findVideos
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Videos) {
        Videos that = (Videos) o;
        // Compares the same two fields that hashCode mixes, so equal instances produce equal
        // hashes.
        return this.$typename.equals(that.$typename)
         && this.findVideos.equals(that.findVideos);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field fold: ((1000003 ^ $typename.hashCode()) * 1000003) ^ findVideos.hashCode(), with
      // int overflow wrapping.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= $typename.hashCode();
        h *= 1000003;
        h ^= findVideos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Videos> {
      public final FindVideos.Mapper findVideosFieldMapper = new FindVideos.Mapper();

      @Override
      public Videos a(ResponseReader reader) throws IOException {
        // Index 0 yields __typename as a string, and index 1 the nested findVideos object through
        // FindVideos.Mapper.
        final String $typename = reader.h(FIELDS[0]);
        final FindVideos findVideos = reader.b(FIELDS[1], new ResponseReader.ObjectReader<FindVideos>() {
          @Override
          public FindVideos a(ResponseReader reader) throws IOException {
            return findVideosFieldMapper.a(reader);
          }
        });
        return new Videos($typename, findVideos);
      }
    }
  }

  public static class FindVideos {
    /**
     * Index 1 is the videos list, read through reader.d and written through writer.h below.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.f("videos", "videos", null, false, Collections.emptyList())
    };

    public final @NotNull String $typename;

    public final @NotNull List<Video> videos;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public FindVideos(@NotNull String $typename, @NotNull List<Video> videos) {
      this.$typename = com.apollographql.apollo.api.internal.Utils.b($typename, "__typename == null");
      this.videos = com.apollographql.apollo.api.internal.Utils.b(videos, "videos == null");
    }

    public @NotNull List<Video> videos() {
      return this.videos;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(FIELDS[0], $typename);
          // Items are written in list order, each through its own Video marshaller. The raw List
          // is cast back to List<Video> because ListWriter receives an untyped list, and the loop
          // body does not run for an empty list.
          writer.h(FIELDS[1], videos, new ResponseWriter.ListWriter() {
            @Override
            public void a(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Video $item : (List<Video>) items) {
                listItemWriter.b($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FindVideos{"
          + "__typename=" + $typename + ", "
          + "videos=" + videos
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindVideos) {
        FindVideos that = (FindVideos) o;
        return this.$typename.equals(that.$typename)
         && this.videos.equals(that.videos);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-field fold as Videos, over $typename and the videos list, so the list's hash
      // depends on every Video and on their order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= $typename.hashCode();
        h *= 1000003;
        h ^= videos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FindVideos> {
      public final Video.Mapper videoFieldMapper = new Video.Mapper();

      @Override
      public FindVideos a(ResponseReader reader) throws IOException {
        final String $typename = reader.h(FIELDS[0]);
        // Each list item is read as an object and handed to videoFieldMapper, the single
        // Video.Mapper shared by all items of the list.
        final List<Video> videos = reader.d(FIELDS[1], new ResponseReader.ListReader<Video>() {
          @Override
          public Video a(ResponseReader.ListItemReader reader) throws IOException {
            return reader.a(new ResponseReader.ObjectReader<Video>() {
              @Override
              public Video a(ResponseReader reader) throws IOException {
                return videoFieldMapper.a(reader);
              }
            });
          }
        });
        return new FindVideos($typename, videos);
      }
    }
  }

  public static class Video {
    public static final ResponseField[] FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final @NotNull String $typename;

    public final @NotNull Fragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Video(@NotNull String $typename, @NotNull Fragments fragments) {
      this.$typename = com.apollographql.apollo.api.internal.Utils.b($typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.b(fragments, "fragments == null");
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void a(ResponseWriter writer) {
          writer.b(FIELDS[0], $typename);
          // The Fragments marshaller is applied to this same writer rather than under a new field,
          // so the videoFields data sits beside __typename on the video object.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + $typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        Video that = (Video) o;
        return this.$typename.equals(that.$typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= $typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Video> {
      public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Video a(ResponseReader reader) throws IOException {
        final String $typename = reader.h(FIELDS[0]);
        // Fragments.Mapper gets the same reader that yielded __typename, not a nested one, because
        // the spread fragment's fields belong to the video object itself.
        final Fragments fragments = fragmentsFieldMapper.a(reader);
        return new Video($typename, fragments);
      }
    }

    /**
     * Holds the videoFields fragment data read from the same JSON object as its Video.
     */
    public static class Fragments {
      public final @NotNull VideoFields videoFields;

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull VideoFields videoFields) {
        this.videoFields = com.apollographql.apollo.api.internal.Utils.b(videoFields, "videoFields == null");
      }

      public @NotNull VideoFields videoFields() {
        return this.videoFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void a(ResponseWriter writer) {
            // Fragments.this reaches the enclosing instance from inside the anonymous marshaller,
            // and the fragment's own marshaller is passed to writer.c.
            writer.c(Fragments.this.videoFields.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "videoFields=" + videoFields
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.videoFields.equals(that.videoFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Same single-field fold as Data: 1000003 ^ videoFields.hashCode().
          h ^= videoFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single __typename descriptor built by ResponseField.d; Mapper passes it to reader.f
         * along with an ObjectReader that forwards to VideoFields.Mapper.
         */
        public static final ResponseField[] FIELDS = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        public final VideoFields.Mapper videoFieldsFieldMapper = new VideoFields.Mapper();

        @Override
        @NotNull
        public Fragments a(ResponseReader reader) throws IOException {
          VideoFields videoFields = reader.f(FIELDS[0], new ResponseReader.ObjectReader<VideoFields>() {
            @Override
            public VideoFields a(ResponseReader reader) throws IOException {
              return videoFieldsFieldMapper.a(reader);
            }
          });
          // The result of reader.f goes to the constructor, which passes it through Utils.b with
          // the message "videoFields == null" before storing it.
          return new Fragments(videoFields);
        }
      }
    }
  }
}
