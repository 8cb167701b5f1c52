/*
 * Contract for a typed key-value store in which every read, write and removal takes a key or key
 * list plus CallOptions. The shared constant defaults refers to SettingsDefaults.INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface KeyValueStore {

  static final SettingsDefaults defaults = SettingsDefaults.INSTANCE;

  public abstract Boolean getBoolean(String key, CallOptions options);

  public abstract Long getLong(String key, CallOptions options);

  void putDouble(String key, double value, CallOptions options);

  public List readList(List keys, CallOptions options);

  public Map readMap(List keys, CallOptions options);

  void putString(String key, String value, CallOptions options);

  Double getDouble(String key, CallOptions options);

  void putBoolean(String key, boolean value, CallOptions options);

  /**
   * putList is the only writer here that declares IOException, so its callers alone must handle a
   * checked failure.
   */
  void putList(String key, List value, CallOptions options) throws IOException;

  ArrayList getList(String key, CallOptions options);

  void removeAll(List keys, CallOptions options);

  StoredValue getValue(String key, CallOptions options);

  String getString(String key, CallOptions options);

  void remove(String key, String value, CallOptions options);

  void putLong(String key, long value, CallOptions options);
}
