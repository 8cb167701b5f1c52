/*
 * Rewrites the text-field of map symbol layers so that labels prefer a chosen language. It
 * collects each SymbolLayer from the layer iterable reached through the map argument. It skips
 * layers whose text-field is missing, is not an expression, or mentions no name:<lang> key, and
 * replaces the text-field of the rest with a coalesce expression.
 */
package unnamed;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.maplibre.android.log.Logger;
import org.maplibre.android.style.layers.SymbolLayer;

public abstract class LabelTextFieldLocalizer {
    /**
     * This function get text-field property value and replace it for localized text. Also it could
     * support custom language code.
     *
     * @param mapboxMap mapboxMap
     * @param currentLanguage language
     */
    public static final void localizeLabels(org.maplibre.android.maps.e mapboxMap, String currentLanguage) {
        // A null at either accessor step falls back to EmptyIterable, so the method returns at
        // once when no layers are available.
        Iterable layers;
        org.maplibre.android.maps.k style = mapboxMap.i();
        if (style != null) {
            Iterable styleLayers = style.i();
            if (styleLayers != null) {
                layers = styleLayers;
            } else {
                layers = EmptyIterable.INSTANCE;
            }
        } else {
            layers = EmptyIterable.INSTANCE;
        }

        // Matches keys such as name:en in the expression text. Only lowercase letters after the
        // colon count, so name:zh-Hans matches as name:zh.
        Pattern regex = Pattern.compile("(name:[a-z]+)");

        Collection symbolLayers = new ArrayList();

        Iterator layerIterator = layers.iterator();

        while(layerIterator.hasNext()) {
            Object element = layerIterator.next();
            if (element instanceof SymbolLayer) {
                symbolLayers.add(element);
            }
        }

        Iterable symbolLayerList = (List)symbolLayers;
        Iterator symbolLayerIterator = symbolLayerList.iterator();

        // The nested do-while loops skip layers until one has a usable expression that matches the
        // regex; the method returns when the iterator is exhausted.
        while(true) {
            SymbolLayer layer;
            Expression textField;
            do {
                do {
                    if (!symbolLayerIterator.hasNext()) {
                        return;
                    }

                    Object element = symbolLayerIterator.next();
                    layer = (SymbolLayer)element;
                    Object textFieldValue = layer.h().b;
                    textField = null;
                    // A JsonArray value is converted to an Expression and an Expression is used as
                    // it is; anything else, including null, is logged and skipped.
                    if (textFieldValue != null) {
                        if (!(textFieldValue instanceof JsonArray) && !(textFieldValue instanceof Expression)) {
                            Logger.w("Mbgl-PropertyValue", "text-field not an expression, try PropertyValue#getValue()");
                        } else if (textFieldValue instanceof JsonArray) {
                            textField = ExpressionParser.convert((JsonArray)textFieldValue);
                        } else {
                            textField = (Expression)textFieldValue;
                        }
                    } else {
                        Logger.w("Mbgl-PropertyValue", "text-field not an expression, try PropertyValue#getValue()");
                    }
                } while(textField == null);
            } while(!regex.matcher(textField.toString()).find());

            // Example: with currentLanguage fr this yields ["coalesce",
            // ["get","name:fr"],["get","name:latin"],["get","name"]], falling back to the Latin
            // name and then to the plain name.
            String localizedTextField = StringJoin.concat("[\"coalesce\", [\"get\",\"name:", currentLanguage, "\"],[\"get\",\"name:latin\"],[\"get\",\"name\"]]");
            Expression localizedTextFieldValue = ExpressionParser.convert((JsonArray)ExpressionParser.JSON.fromJson(JsonArray.class, localizedTextField));
            layer.f(new LayoutProperty(localizedTextFieldValue, "text-field"));
        }
    }
}
