/*
 * Three possible outcomes of a conversion: unknown, success, or conversion error.
 */
package unnamed;

public enum ConversionResult {
    UNKNOWN,
    SUCCESS,
    ERROR_CONVERSION;
}
