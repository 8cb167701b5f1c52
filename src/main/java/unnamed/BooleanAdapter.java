package unnamed;

import java.io.IOException;

public class BooleanAdapter extends oz2 {
    @Override
    public final Object read(JsonReaderWrapper jsonReaderWrapper) {
        ed1 jsonToken = jsonReaderWrapper.peek();
        if (jsonToken == ed1.NULL) {
            jsonReaderWrapper.nextNull();
            return null;
        } else if (jsonToken == ed1.STRING) {
            return Boolean.parseBoolean(jsonReaderWrapper.nextString());
        } else {
            return Boolean.valueOf(jsonReaderWrapper.nextBoolean());
        }
    }

    @Override
    public final void write(JsonWriterWrapper jsonWriterWrapper, Object obj) throws IOException {
        jsonWriterWrapper.writeBoolean((Boolean) obj);
    }
}
