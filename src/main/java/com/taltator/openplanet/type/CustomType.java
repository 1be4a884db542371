/*
 * Lists the custom scalars used by the input types. For each constant, a() returns the scalar's
 * name, such as "UUID", and b() returns the name of the Java class it maps to. ID and UUID both
 * map to java.lang.String, while DATETIME maps to org.joda.time.DateTime.
 */
package com.taltator.openplanet.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  DATETIME {
    @Override
    public String a() {
      return "DateTime";
    }
    
    @Override
    public String b() {
      return "org.joda.time.DateTime";
    }
  }
  ,
  ID {
    @Override
    public String a() {
      return "ID";
    }
    
    @Override
    public String b() {
      return "java.lang.String";
    }
  }
  ,
  /**
   * The input classes pass this constant when writing id fields such as userId, listId and
   * entryId, which they hold as plain Strings.
   */
  UUID {
    @Override
    public String a() {
      return "UUID";
    }
    
    @Override
    public String b() {
      return "java.lang.String";
    }
  }
  ;
}
