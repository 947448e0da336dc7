/*
 * Holds two directory-name constants, typed as Object, set to "cache" and "image".
 */
package app.loading;

public class CacheKeys {
    public static final Object CACHE_DIR = "cache";
    public static final Object IMAGE_DIR = "image";
}
