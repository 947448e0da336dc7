/*
 * Body formats a ResponseFormat annotation can select; JSON is the default.
 */
package app.serialization;

public enum DataFormat {
    JSON,
    XML
}
