/*
 * Value holder grouping options, an insertion-ordered tag map, a listener set and an optional,
 * reassignable template reference. Equality covers all four fields, and hashing covers them too,
 * with the template hashed through its id.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class InfoBundle {

  public final BundleOptions options;

  public final Map tags;

  public final Set listeners;

  public TemplateRef template;

  // bits of defaults select default values for the omitted arguments
  public InfoBundle(
      BundleOptions options,
      LinkedHashMap tags,
      TemplateRef template,
      int defaults
  ) {
    // Bit 1 swaps in new BundleOptions(0), bit 2 an empty LinkedHashMap and bit 8 a null template;
    // listeners always start as an empty LinkedHashSet. With defaults 3, the passed options and
    // tags are ignored but the template is kept.
    this((defaults & 1) != 0 ? new BundleOptions(0) : options,
        (defaults & 2) != 0 ? new LinkedHashMap() : tags,
        new LinkedHashSet(),
        (defaults & 8) != 0 ? null : template);
  }

  public InfoBundle(
      BundleOptions options,
      Map tags,
      Set listeners,
      TemplateRef template
  ) {
    this.options = options;
    this.tags = tags;
    this.listeners = listeners;
    this.template = template;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof InfoBundle)) {
      return false;
    } else {
      InfoBundle bundle = (InfoBundle) other;
      if (!Intrinsics.equal(this.options, bundle.options)) {
        return false;
      } else if (!Intrinsics.equal(this.tags, bundle.tags)) {
        return false;
      } else if (!Intrinsics.equal(this.listeners, bundle.listeners)) {
        return false;
      } else if (!Intrinsics.equal(this.template, bundle.template)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = this.options.hashCode() * 31;
    result = (result + this.tags.hashCode()) * 31 + this.listeners.hashCode();
    TemplateRef template = this.template;
    // The template contributes its id, or 0 when null; the multiplier 31 chains the four fields in
    // declaration order.
    result = result * 31 + (template == null ? 0 : Integer.hashCode(template.id));
    return result;
  }

  @Override
  public String toString() {
    return "InfoBundle(options=" + this.options
        + ", tags=" + this.tags
        + ", listeners=" + this.listeners
        + ", template=" + this.template
        + ')';
  }
}
