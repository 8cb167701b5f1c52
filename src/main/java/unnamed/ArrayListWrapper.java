/*
 * Item that holds a list of values in a public field.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListWrapper implements Item {

  public final ArrayList values;

  public ArrayListWrapper(ArrayList values) {
    this.values = values;
  }
}
