// Stand-in for the MapLibre Android SDK's Expression.Converter under the name the app gives it:
// builds an Expression from its style JSON form ["operator", arg, ...]; nested arrays are
// expressions, anything else a literal.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class ExpressionParser {
  public static final Json JSON = new Json();

  public static Expression convert(JsonArray array) {
    if (array.isEmpty()) {
      throw new IllegalArgumentException("An expression must have at least 1 element");
    }
    Expression[] arguments = new Expression[array.size() - 1];
    for (int i = 1; i < array.size(); i++) {
      JsonElement element = array.get(i);
      arguments[i - 1] = element.isJsonArray() ? convert(element.getAsJsonArray()) : new Literal(element);
    }
    return new Expression(array.get(0).getAsString(), arguments);
  }

  /** The SDK's Gson, with the type given first. */
  public static final class Json {
    private final Gson gson = new Gson();

    public Object fromJson(Class type, String json) {
      return gson.fromJson(json, type);
    }
  }

  /** A literal argument, written as its JSON value. */
  static final class Literal extends Expression {
    private final JsonElement value;

    Literal(JsonElement value) {
      super("literal", null);
      this.value = value;
    }

    /** The plain value: a string, number or boolean; null for JSON null. */
    @Override
    public Object toArray() {
      if (value.isJsonPrimitive()) {
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        return primitive.isString() ? primitive.getAsString()
            : primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsNumber();
      }
      return value.isJsonNull() ? null : value;
    }

    @Override
    public boolean equals(Object obj) {
      return obj instanceof Literal && value.equals(((Literal) obj).value);
    }

    @Override
    public int hashCode() {
      return value.hashCode();
    }

    @Override
    public String toString() {
      return value.toString();
    }
  }
}
