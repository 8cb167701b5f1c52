/*
 * Reads and writes java.util.Currency as its code string in JSON, so a written value reads back to
 * the same Currency.
 */
package unnamed;

import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter extends TypeAdapter
{
    @Override
    public final Object read(JsonReaderWrapper jsonReaderWrapper)
    {
        String nextString = jsonReaderWrapper.nextString();
        try
        {
            return Currency.getInstance(nextString);
        } catch (IllegalArgumentException e)
        {
            // An unknown code fails with JsonParseError naming the code and the reader path, with
            // the original exception kept as its cause.
            throw new JsonParseError(CommonUtils.buildThree("Failed parsing '", nextString, "' as Currency; at path ").append(jsonReaderWrapper.getPath()).toString(), e);
        }
    }

    @Override
    public final void write(JsonWriterWrapper jsonWriterWrapper, Object currency) throws IOException
    {
        jsonWriterWrapper.value(((Currency) currency).getCurrencyCode());
    }
}
