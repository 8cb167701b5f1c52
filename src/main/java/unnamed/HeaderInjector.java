/*
 * Edits request headers before passing the request down the chain. Mode 0 applies
 * HeaderRules.headers only when the URL fully matches one of HeaderRules.urlPatterns, or that list
 * is empty. Every other mode applies DefaultHeaders.headers without any URL check. In both paths,
 * entries with blank keys are skipped, blank values remove the header, and other entries are set.
 * A new request built from the builder then proceeds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class HeaderInjector implements Interceptor {
  /**
   * 0 selects the URL-filtered rules; any other value selects the default headers.
   */
  public final int mode;

  public HeaderInjector(int mode) {
    this.mode = mode;
  }

  @Override
  public InterceptedResponse intercept(RealInterceptorChain interceptorChain) {
    switch (this.mode) {
      case 0: {
        CameraCaptureNode camera = interceptorChain.request;
        ConfigBuilder builder = camera.newBuilder();
        String url = ((Request) camera.first).url;
        ArrayList list = HeaderRules.urlPatterns;
        // An empty pattern list applies the headers to every request.
        boolean matched = list.isEmpty();
        int size = list.size();
        int i = 0;
        while (i < size) {
          Object pattern = list.get(i);
          i++;
          if (Pattern.matches((String) pattern, url)) {
            matched = true;
            break;
          }
        }
        if (matched) {
          for (Map.Entry entry : (Set<Map.Entry>) HeaderRules.headers.entrySet()) {
            if (entry.getKey() == null || ((String) entry.getKey()).trim().isEmpty()) {
              continue;
            }
            if (entry.getValue() == null
                || ((String) entry.getValue()).trim().isEmpty()) {
              // A blank value removes the header.
              ((HeaderStore) builder.headers).remove((String) entry.getKey());
              continue;
            }
            builder.setHeader((String) entry.getKey(), (String) entry.getValue());
          }
        }
        // When no pattern matched, the rebuilt request goes on with its headers unchanged.
        return interceptorChain.proceed(new CameraCaptureNode(builder));
      }
      default: {
        ConfigBuilder builder = interceptorChain.request.newBuilder();
        // Same key and value rules as mode 0, applied to every request.
        for (Map.Entry entry : (Set<Map.Entry>) DefaultHeaders.headers.entrySet()) {
          if (entry.getKey() == null || ((String) entry.getKey()).trim().isEmpty()) {
            continue;
          }
          if (entry.getValue() == null || ((String) entry.getValue()).trim().isEmpty()) {
            // A blank value removes the header.
            ((HeaderStore) builder.headers).remove((String) entry.getKey());
            continue;
          }
          builder.setHeader((String) entry.getKey(), (String) entry.getValue());
        }
        return interceptorChain.proceed(new CameraCaptureNode(builder));
      }
    }
  }
}
