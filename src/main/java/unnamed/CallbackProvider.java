/*
 * Supplies a reader callback and a writer callback as a pair.
 */
package unnamed;

public interface CallbackProvider {
   ReadCallback getReader();

   WriteCallback getWriter();
}
