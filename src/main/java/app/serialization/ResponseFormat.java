/*
 * Marks a service method's body format and is kept at runtime so the converter factory can read
 * it.
 */
package app.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseFormat {

    DataFormat value() default DataFormat.JSON;
}
