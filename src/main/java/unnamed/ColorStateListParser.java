/*
 * Builds a ColorStateList from a selector XML resource. It reads each item child, resolves its
 * color, applies alpha and optional L* changes, and pairs the result with a state spec taken from
 * the item's remaining attributes. createFromXml drives the parse and calls itself when an item
 * color points at another resource that is not a plain color. hctInterpolatedColorWithLStar
 * handles the L* change with nested bisection over tone and chroma. A per-thread TypedValue,
 * created lazily, is shared by calls on the same thread to inspect referenced resources.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.peldetia.im_app.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListParser {

  /**
   * One TypedValue per thread, reused by createFromXml so each referenced item does not allocate a
   * new one; assigned in the static initializer.
   */
  public static final ThreadLocal typedValueCache;

  public static ColorStateList createFromXml(
      Resources r,
      XmlResourceParser parser,
      Resources.Theme theme
  ) throws IOException, XmlPullParserException {
    AttributeSet attributeSet = Xml.asAttributeSet(parser);
    int type;
    // Skips text, comments and processing instructions until the first element or the end of the
    // document.
    while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
    }
    if (type != XmlPullParser.START_TAG) {
      throw new XmlPullParserException("No start tag found");
    }
    String name = parser.getName();
    if (!name.equals("selector")) {
      throw new XmlPullParserException(
          parser.getPositionDescription()
              + ": invalid color state list tag "
              + name);
    }
    // Direct children of the selector sit one level deeper; only items at exactly this depth are
    // read, deeper elements are skipped, and the closing selector tag, being shallower, ends the
    // loop.
    int depth = parser.getDepth() + 1;

    // Growable parallel arrays where entry i of the spec list matches entry i of the color list;
    // both start with room for 20 items.
    int[][] stateSpecList = new int[20][];
    int listSize = 0;
    int[] colorIntList = new int[20];
    while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
      int newDepth = parser.getDepth();
      if (newDepth < depth && type == XmlPullParser.END_TAG) {
        break;
      }
      if (type != XmlPullParser.START_TAG || newDepth > depth || !parser.getName().equals("item")) {
        continue;
      }
      int[] attrs = StateListItemAttrs.ATTRS;
      // With a theme, theme attributes in the item can be resolved; without one only plain
      // resource values are read.
      TypedArray a = theme == null
          ? r.obtainAttributes(attributeSet, attrs)
          : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
      final int resId = a.getResourceId(0 /*STYLE_COLOR*/, -1);
      final int defaultColor = -65281;

      int baseColor;
      // A referenced resource is either a plain color, read directly, or another color state list
      // XML whose default color is used; any failure while parsing it falls back to the
      // attribute's own color.
      if (resId != -1) {
        TypedValue value = (TypedValue) typedValueCache.get();
        if (value == null) {
          value = new TypedValue();
          typedValueCache.set(value);
        }
        r.getValue(resId, value, true);
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
          baseColor = a.getColor(0, defaultColor);
        } else {
          try {
            baseColor = createFromXml(
                r,
                r.getXml(resId),
                theme
            ).getDefaultColor();
          } catch (Exception exc) {
            baseColor = a.getColor(0, defaultColor);
          }
        }
      } else {
        baseColor = a.getColor(0, defaultColor);
      }

      float alphaMod = 1.0f;
      // android:alpha takes priority over the app alpha attribute; with neither, the multiplier
      // stays 1.
      if (a.hasValue(1 /*STYLE_ANDROID_ALPHA*/)) {
        alphaMod = a.getFloat(1, 1.0f);
      } else if (a.hasValue(3 /*STYLE_ALPHA*/)) {
        alphaMod = a.getFloat(3, 1.0f);
      }

      // -1 means no L* change; the platform lStar attribute is honored only on Android 12 (S) and
      // later, otherwise the app lStar attribute is read.
      float lstarMod = -1.0f;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && a.hasValue(2 /*STYLE_ANDROID_LSTAR*/)) {
        lstarMod = a.getFloat(2, -1.0f);
      } else {
        lstarMod = a.getFloat(4 /*STYLE_LSTAR*/, -1.0f);
      }

      // Recycled before the attribute loop, which reads the raw AttributeSet rather than the
      // TypedArray.
      a.recycle();
      int attrCount = attributeSet.getAttributeCount();
      int[] stateSpec = new int[attrCount];
      int stateSpecCount = 0;
      for (int i = 0; i < attrCount; i++) {
        int stateResId = attributeSet.getAttributeNameResource(i);
        // Every attribute other than color, alpha and lStar is treated as a state: true stores the
        // positive attribute id and false the negative one, so state_pressed="false" matches only
        // when not pressed.
        if (stateResId != android.R.attr.color
            && stateResId != android.R.attr.alpha
            && stateResId != R.attr.alpha
            && stateResId != R.attr.lStar) {
          stateSpec[stateSpecCount++] = attributeSet.getAttributeBooleanValue(i, false)
              ? stateResId
              : -stateResId;
        }
      }
      // Cuts the array to the states actually collected; an item with no states gets an empty
      // spec, which matches any state.
      stateSpec = StateSet.trimStateSet(stateSpec, stateSpecCount);

      // Values outside 0..100, including the -1 default, leave lightness unchanged.
      boolean hasLstarMod = lstarMod >= 0.0f && lstarMod <= 100.0f;
      if (alphaMod != 1.0f || hasLstarMod) {
        int baseAlpha = Color.alpha(baseColor);
        // Scales and rounds the alpha, e.g. multiplier 0.5 on alpha 255 gives 0.5*255+0.5 = 128,
        // then clamps to 0..255.
        int alpha = (int) ((alphaMod * (float) baseAlpha) + 0.5f);
        int finalAlpha = alpha < 0 ? 0 : (alpha > 255 ? 255 : alpha);

        final int modColor = hasLstarMod ? hctInterpolatedColorWithLStar(baseColor, lstarMod)
            : baseColor;

        // Keeps the low 24 RGB bits of the possibly L*-adjusted color and puts the new alpha in
        // the top byte.
        baseColor = finalAlpha << 24 | 16777215 & modColor;
      }
      listSize++;
      int lastIndex = colorIntList.length;
      // Grows once the item count passes capacity: to 8 if at most 4 items were stored, otherwise
      // to double; with the initial 20, the 21st item grows it to 40.
      if (listSize > lastIndex) {
        int[] grownColors = new int[listSize - 1 <= 4 ? 8 : (listSize - 1) * 2];
        System.arraycopy(colorIntList, 0, grownColors, 0, listSize - 1);
        colorIntList = grownColors;
      }
      colorIntList[listSize - 1] = baseColor;
      lastIndex = stateSpecList.length;
      if (listSize > lastIndex) {
        Object[] grownSpecs = (Object[]) Array.newInstance(stateSpecList.getClass().getComponentType(),
            listSize - 1 <= 4 ? 8 : (listSize - 1) * 2);
        System.arraycopy(stateSpecList, 0, grownSpecs, 0, listSize - 1);
        stateSpecList = (int[][]) grownSpecs;
      }
      stateSpecList[listSize - 1] = stateSpec;
    }
    // Trims both arrays to the item count; a selector with no items yields an empty list.
    int[] colorIntArray = new int[listSize];
    int[][] stateSpecArray = new int[listSize][];
    System.arraycopy(colorIntList, 0, colorIntArray, 0, listSize);
    System.arraycopy(stateSpecList, 0, stateSpecArray, 0, listSize);
    return new ColorStateList(stateSpecArray, colorIntArray);
  }

  /**
   * Returns a color with the hue and chroma of {@code baseColor} as close as possible to the
   * requested L* value, searching tone and chroma by bisection.
   */
  private static int hctInterpolatedColorWithLStar(
      int baseColor,
      float hctLstar
  ) {
    ColorAppearance baseHct = ColorAppearance.fromColor(baseColor);
    float baseHue = baseHct.hue;
    float endChroma = baseHct.chroma;
    ViewConditions environment = ViewConditions.DEFAULT;

    // Nearly gray colors and targets that round to 0 or 100 skip the search and use a color built
    // from the L* value alone.
    if (endChroma < 1.0 || Math.round(hctLstar) <= 0.0 || Math.round(hctLstar) >= 100.0) {
      return CamMath.colorFromLstar(hctLstar);
    }

    // Clamps the hue into 0..360.
    float hue = baseHue < 0.0f ? 0.0f : Math.min(360.0f, baseHue);
    float currentChroma = endChroma;
    float startChroma = 0.0f;
    boolean firstPass = true;
    ColorAppearance bestCandidate = null;

    // Outer bisection over chroma: the first pass tries the original chroma, later passes narrow
    // the range between startChroma (worked) and endChroma (failed) until it is under 0.4 wide;
    // e.g. chroma 40 failing first tries 20, then 30 or 10.
    while (Math.abs(startChroma - endChroma) >= 0.4f) {
      float candidateDeltaTone = 1000.0f;
      float end = 100.0f;
      float start = 0.0f;
      float candidateDeltaHueAndChroma = 1000.0f;
      ColorAppearance colorCandidate = null;

      // Search the tone range for a color whose L* is close to the requested one.
      while (Math.abs(start - end) > 0.01f) {
        // Inner bisection over tone between 0 and 100, stopping once the range is within 0.01.
        float midTone = (end - start) / 2.0f + start;
        int midRgb = ColorAppearance.fromJch(midTone, currentChroma, hue).viewed(ViewConditions.DEFAULT);

        float red = CamMath.linearized(Color.red(midRgb));
        float green = CamMath.linearized(Color.green(midRgb));
        float blue = CamMath.linearized(Color.blue(midRgb));

        // Relative luminance from the Y row of the sRGB-to-XYZ matrix, then the CIE L* formula
        // with its linear segment for very dark values.
        float[] matrix = CamMath.SRGB_TO_XYZ[1];
        float relativeY = (blue * matrix[2] + (green * matrix[1] + red * matrix[0])) / 100.0f;
        float midLstar;
        if (relativeY <= 0.008856452f) {
          midLstar = relativeY * 903.2963f;
        } else {
          midLstar = (float) Math.cbrt(relativeY) * 116.0f - 16.0f;
        }
        float delta = Math.abs(hctLstar - midLstar);

        // Within 0.2 of the target L*, the color is kept only if converting it back at the
        // requested hue keeps the color difference 1.41 * distance^0.63 over J*, a* and b* at most
        // 1.
        if (delta < 0.2f) {
          ColorAppearance midHct = ColorAppearance.fromColor(midRgb);
          ColorAppearance colorRegainedChroma =
              ColorAppearance.fromJch(midHct.lightness, midHct.chroma, hue);
          float deltaJ = midHct.jstar - colorRegainedChroma.jstar;
          float deltaA = midHct.astar - colorRegainedChroma.astar;
          float deltaB = midHct.bstar - colorRegainedChroma.bstar;
          float currentDeltaHueAndChroma = (float) (Math.pow(
              Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)), 0.63) * 1.41);

          if (currentDeltaHueAndChroma <= 1.0f) {
            candidateDeltaHueAndChroma = currentDeltaHueAndChroma;
            candidateDeltaTone = delta;
            colorCandidate = midHct;
          }
        }
        // An exact match cannot be improved on.
        if (candidateDeltaTone == 0.0f && candidateDeltaHueAndChroma == 0.0f) {
          break;
        }
        // Moves toward the target: too dark raises the lower tone bound, otherwise the upper bound
        // drops.
        if (midLstar < hctLstar) {
          start = midTone;
        } else {
          end = midTone;
        }
      }

      if (firstPass) {
        // A match at the original chroma is used directly.
        if (colorCandidate != null) {
          return colorCandidate.viewed(environment);
        }
        currentChroma = (endChroma - startChroma) / 2.0f + startChroma;
        firstPass = false;
      } else {
        // No match at this chroma lowers the upper bound; a match is recorded and raises the lower
        // bound, so the last recorded candidate has the highest working chroma found.
        if (colorCandidate == null) {
          endChroma = currentChroma;
        } else {
          bestCandidate = colorCandidate;
          startChroma = currentChroma;
        }
        currentChroma = (endChroma - startChroma) / 2.0f + startChroma;
      }
    }

    // Falls back to an L*-only color when no chroma produced a match.
    return bestCandidate == null ? CamMath.colorFromLstar(hctLstar) : bestCandidate.viewed(environment);
  }

  static {
    ThreadLocal cache = new ThreadLocal();
    typedValueCache = cache;
  }
}
