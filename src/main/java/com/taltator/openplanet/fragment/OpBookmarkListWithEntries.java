/*
 * Holds a bookmark list read from an Apollo GraphQL response: the object's __typename, a list of
 * entries, and the fields of an OpBookmarkList fragment. Each entry in turn holds its own typename
 * and an OpBookmarkEntry fragment. The nested Mapper classes build the tree from the top down,
 * each one handing the same ResponseReader to the mapper of the next level. marshaller() walks
 * that tree back out to a ResponseWriter in the same order. The fields are final, so equals,
 * hashCode and toString are derived from them, and hashCode and toString are computed lazily and
 * cached in volatile fields.
 */
package com.taltator.openplanet.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OpBookmarkListWithEntries {
  /**
   * Response field descriptors by position: marshaller() and Mapper.map() refer to the typename at
   * index 0 and to the non-nullable entries list at index 1.
   */
  public static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    
    ResponseField.forList("entries", "entries", null, false, Collections.<ResponseField.Condition>emptyList()),
    
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };
  
  @NotNull
  public final String typename;
  
  @NotNull
  public final List<Entry> entries;
  
  /**
   * Fragment fields of the list itself, which are read from the same response object rather than
   * from a nested field.
   */
  @NotNull
  public final Fragments fragments;
  
  /**
   * Null until toString() first runs, then returned on later calls.
   */
  public transient volatile String toStringCache;
  
  public transient volatile int hashCodeCache;
  
  /**
   * Set only after hashCodeCache is written, so a thread that reads true through this volatile
   * flag also sees the stored hash; two threads that both read false each compute the hash
   * themselves.
   */
  public transient volatile boolean hashCodeComputed;
  
  /**
   * Each argument passes Utils.checkNotNull before it is assigned, so equals, hashCode and
   * toString can dereference every field without null checks.
   */
  public OpBookmarkListWithEntries(@NotNull String typename, @NotNull List<Entry> entries, @NotNull Fragments fragments) {
    Utils.checkNotNull(typename, "__typename == null");
    this.typename = typename;
    Utils.checkNotNull(entries, "entries == null");
    this.entries = entries;
    Utils.checkNotNull(fragments, "fragments == null");
    this.fragments = fragments;
  }
  
  @NotNull
  public List<Entry> getEntries() {
    return this.entries;
  }
  
  @NotNull
  public Fragments getFragments() {
    return this.fragments;
  }
  
  /**
   * Writes the typename, then each entry as a nested object through that entry's own marshaller,
   * then the list's fragment fields into the same writer, matching the order in which Mapper.map()
   * reads them.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(OpBookmarkListWithEntries.FIELDS[0], OpBookmarkListWithEntries.this.typename);
          writer.writeList(OpBookmarkListWithEntries.FIELDS[1], OpBookmarkListWithEntries.this.entries, new ResponseWriter.ListWriter() {
                @Override
                public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                  // The ListWriter receives a raw List, which is cast back to Entry; it is the
                  // entries list passed to writeList just above.
                  for (OpBookmarkListWithEntries.Entry $item : (List<OpBookmarkListWithEntries.Entry>) items)
                    listItemWriter.writeObject($item.marshaller()); 
                }
              });
          // The fragment marshaller writes straight into this writer rather than under a field, so
          // its fields sit alongside typename and entries.
          OpBookmarkListWithEntries.this.fragments.marshaller().marshal(writer);
        }
      };
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    // instanceof also accepts subclasses, because this class is not final.
    if (o instanceof OpBookmarkListWithEntries) {
      OpBookmarkListWithEntries that = (OpBookmarkListWithEntries)o;
      return (this.typename.equals(that.typename) && this.entries.equals(that.entries) && this.fragments.equals(that.fragments));
    } 
    return false;
  }
  
  @Override
  public int hashCode() {
    // For each field the hash is multiplied by 1000003 and then XORed with that field's hash,
    // wrapping on int overflow: h = ((1000003 ^ t) * 1000003 ^ e) * 1000003 ^ f. For example, if
    // all three field hashes were 0, h would be 1000003 cubed modulo 2^32.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.entries.hashCode();
      h *= 1000003;
      h ^= this.fragments.hashCode();
      this.hashCodeCache = h;
      this.hashCodeComputed = true;
    } 
    return this.hashCodeCache;
  }
  
  @Override
  public String toString() {
    if (this.toStringCache == null)
      this.toStringCache = "OpBookmarkListWithEntries{__typename=" + this.typename + ", " + "entries=" + this.entries + ", " + "fragments=" + this.fragments + "}"; 
    return this.toStringCache;
  }
  
  public static final class Mapper implements ResponseFieldMapper<OpBookmarkListWithEntries> {
    /**
     * The child mappers are created once per Mapper and reused for every entry and every call to
     * map.
     */
    public final OpBookmarkListWithEntries.Entry.Mapper entryMapper = new OpBookmarkListWithEntries.Entry.Mapper();
    
    public final OpBookmarkListWithEntries.Fragments.Mapper fragmentsMapper = new OpBookmarkListWithEntries.Fragments.Mapper();
    
    @Override
    public OpBookmarkListWithEntries map(ResponseReader reader) throws IOException {
      // Reads follow the same order that marshaller() writes: typename, then entries, then
      // fragment fields.
      String typename = reader.readString(OpBookmarkListWithEntries.FIELDS[0]);
      // Each list item is read as a nested object and handed to entryMapper; the list that
      // readList returns goes straight to the constructor, which rejects null.
      List<OpBookmarkListWithEntries.Entry> entries = reader.readList(OpBookmarkListWithEntries.FIELDS[1], new ResponseReader.ListReader<OpBookmarkListWithEntries.Entry>() {
            @Override
            public OpBookmarkListWithEntries.Entry read(ResponseReader.ListItemReader reader) throws IOException {
              return reader.readObject(new ResponseReader.ObjectReader<OpBookmarkListWithEntries.Entry>() {
                    @Override
                    public OpBookmarkListWithEntries.Entry read(ResponseReader reader) throws IOException {
                      return OpBookmarkListWithEntries.Mapper.this.entryMapper.map(reader);
                    }
                  });
            }
          });
      // The fragment mapper reads from the outer reader itself, so the list's fragment fields come
      // from this same response object.
      OpBookmarkListWithEntries.Fragments fragments = this.fragmentsMapper.map(reader);
      return new OpBookmarkListWithEntries(typename, entries, fragments);
    }
  }
  
  /**
   * One bookmark entry in the list: its typename plus its OpBookmarkEntry fragment, marshalled and
   * mapped in the same way as the outer class.
   */
  public static class Entry {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    @NotNull
    public final String typename;
    
    @NotNull
    public final Fragments fragments;
    
    public transient volatile String toStringCache;
    
    public transient volatile int hashCodeCache;
    
    public transient volatile boolean hashCodeComputed;
    
    public Entry(@NotNull String typename, @NotNull Fragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }
    
    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(OpBookmarkListWithEntries.Entry.FIELDS[0], OpBookmarkListWithEntries.Entry.this.typename);
            // The fragment's fields go into the entry's own writer after the typename, not under a
            // separate field.
            OpBookmarkListWithEntries.Entry.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Entry) {
        Entry that = (Entry)o;
        return (this.typename.equals(that.typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      // This uses the outer class's multiply-and-XOR scheme over two fields: h = (1000003 ^
      // typenameHash) * 1000003 ^ fragmentsHash.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      } 
      return this.hashCodeCache;
    }
    
    @Override
    public String toString() {
      if (this.toStringCache == null)
        this.toStringCache = "Entry{__typename=" + this.typename + ", " + "fragments=" + this.fragments + "}"; 
      return this.toStringCache;
    }
    
    public static final class Mapper implements ResponseFieldMapper<OpBookmarkListWithEntries.Entry> {
      public final OpBookmarkListWithEntries.Entry.Fragments.Mapper fragmentsMapper = new OpBookmarkListWithEntries.Entry.Fragments.Mapper();
      
      @Override
      public OpBookmarkListWithEntries.Entry map(ResponseReader reader) throws IOException {
        String typename = reader.readString(OpBookmarkListWithEntries.Entry.FIELDS[0]);
        // The OpBookmarkEntry fragment is read from the same item reader that supplied the
        // typename.
        OpBookmarkListWithEntries.Entry.Fragments fragments = this.fragmentsMapper.map(reader);
        return new OpBookmarkListWithEntries.Entry(typename, fragments);
      }
    }
    
    /**
     * Wraps the single OpBookmarkEntry fragment; equality and the hash depend on that fragment
     * alone.
     */
    public static class Fragments {
      @NotNull
      public final OpBookmarkEntry opBookmarkEntry;
      
      public transient volatile String toStringCache;
      
      public transient volatile int hashCodeCache;
      
      public transient volatile boolean hashCodeComputed;
      
      public Fragments(@NotNull OpBookmarkEntry opBookmarkEntry) {
        Utils.checkNotNull(opBookmarkEntry, "opBookmarkEntry == null");
        this.opBookmarkEntry = opBookmarkEntry;
      }
      
      @NotNull
      public OpBookmarkEntry getOpBookmarkEntry() {
        return this.opBookmarkEntry;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              // writeFragment lets the fragment's own marshaller write its fields inline into the
              // entry object.
              writer.writeFragment(OpBookmarkListWithEntries.Entry.Fragments.this.opBookmarkEntry.marshaller());
            }
          };
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.opBookmarkEntry.equals(that.opBookmarkEntry);
        } 
        return false;
      }
      
      @Override
      public int hashCode() {
        // With one field the result is 1000003 ^ opBookmarkEntry.hashCode().
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.opBookmarkEntry.hashCode();
          this.hashCodeCache = h;
          this.hashCodeComputed = true;
        } 
        return this.hashCodeCache;
      }
      
      @Override
      public String toString() {
        if (this.toStringCache == null)
          this.toStringCache = "Fragments{opBookmarkEntry=" + this.opBookmarkEntry + "}"; 
        return this.toStringCache;
      }
      
      public static final class Mapper implements ResponseFieldMapper<OpBookmarkListWithEntries.Entry.Fragments> {
        /**
         * Fragment descriptor that map() passes to readFragment when it reads the OpBookmarkEntry
         * fields from the current object.
         */
        public static final ResponseField[] FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };
        
        public final OpBookmarkEntry.Mapper opBookmarkEntryMapper = new OpBookmarkEntry.Mapper();
        
        @Override
        @NotNull
        public OpBookmarkListWithEntries.Entry.Fragments map(ResponseReader reader) throws IOException {
          // The callback delegates to the shared opBookmarkEntryMapper; whatever readFragment
          // returns goes to the constructor, which requires a non-null value.
          OpBookmarkEntry opBookmarkEntry = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<OpBookmarkEntry>() {
                @Override
                public OpBookmarkEntry read(ResponseReader reader) throws IOException {
                  return OpBookmarkListWithEntries.Entry.Fragments.Mapper.this.opBookmarkEntryMapper.map(reader);
                }
              });
          return new OpBookmarkListWithEntries.Entry.Fragments(opBookmarkEntry);
        }
      }
    }
  }
  
  /**
   * Fragment data of the list as a whole; it mirrors Entry.Fragments but wraps an OpBookmarkList.
   */
  public static class Fragments {
    @NotNull
    public final OpBookmarkList opBookmarkList;
    
    public transient volatile String toStringCache;
    
    public transient volatile int hashCodeCache;
    
    public transient volatile boolean hashCodeComputed;
    
    public Fragments(@NotNull OpBookmarkList opBookmarkList) {
      Utils.checkNotNull(opBookmarkList, "opBookmarkList == null");
      this.opBookmarkList = opBookmarkList;
    }
    
    @NotNull
    public OpBookmarkList getOpBookmarkList() {
      return this.opBookmarkList;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(OpBookmarkListWithEntries.Fragments.this.opBookmarkList.marshaller());
          }
        };
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Fragments) {
        Fragments that = (Fragments)o;
        return this.opBookmarkList.equals(that.opBookmarkList);
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With one field the result is 1000003 ^ opBookmarkList.hashCode().
        h ^= this.opBookmarkList.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      } 
      return this.hashCodeCache;
    }
    
    @Override
    public String toString() {
      if (this.toStringCache == null)
        this.toStringCache = "Fragments{opBookmarkList=" + this.opBookmarkList + "}"; 
      return this.toStringCache;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      public static final ResponseField[] FIELDS = { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };
      
      public final OpBookmarkList.Mapper opBookmarkListMapper = new OpBookmarkList.Mapper();
      
      @Override
      @NotNull
      public OpBookmarkListWithEntries.Fragments map(ResponseReader reader) throws IOException {
        // Reads the OpBookmarkList fragment from the same reader as the enclosing list object,
        // using the single mapper instance held by this Mapper.
        OpBookmarkList opBookmarkList = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<OpBookmarkList>() {
              @Override
              public OpBookmarkList read(ResponseReader reader) throws IOException {
                return OpBookmarkListWithEntries.Fragments.Mapper.this.opBookmarkListMapper.map(reader);
              }
            });
        return new OpBookmarkListWithEntries.Fragments(opBookmarkList);
      }
    }
  }
}
