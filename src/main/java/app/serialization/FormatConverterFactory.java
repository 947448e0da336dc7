/*
 * Retrofit converter factory that picks JSON or XML for each call from a ResponseFormat annotation
 * and falls back to JSON when none is found. It wraps a Gson factory and a SimpleXML factory and
 * forwards each lookup unchanged to one of them.
 */
package app.serialization;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class FormatConverterFactory extends Converter.Factory {

    private final Converter.Factory xmlConverter;
    private final Converter.Factory jsonConverter;

    private FormatConverterFactory() {
        // This Gson writes null fields, writes NaN and Infinity instead of throwing, and parses
        // JSON leniently.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .serializeSpecialFloatingPointValues()
                .setLenient()
                .create();
        xmlConverter = SimpleXmlConverterFactory.create();
        jsonConverter = GsonConverterFactory.create(gson);
    }

    public static FormatConverterFactory create() {
        // Each call returns a new factory with its own Gson instance.
        return new FormatConverterFactory();
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {

        // Looks for ResponseFormat among the parameter's annotations; the first match decides, and
        // without one the body is written as JSON.
        for (Annotation annotation : parameterAnnotations) {
            if (annotation instanceof ResponseFormat) {
                final DataFormat format = ((ResponseFormat) annotation).value();
                if (DataFormat.JSON == format) {
                    return jsonConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
                } else if (DataFormat.XML.equals(format)) {
                    return xmlConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
                }
            }
        }
        return jsonConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Retrofit passes the service method's annotations here, so a method annotated
        // @ResponseFormat(XML) has its reply parsed by SimpleXML; unannotated methods get Gson.
        for (Annotation annotation : annotations) {
            if (annotation instanceof ResponseFormat) {
                final DataFormat format = ((ResponseFormat) annotation).value();
                if (DataFormat.JSON == format) {
                    return jsonConverter.responseBodyConverter(type, annotations, retrofit);
                } else if (DataFormat.XML.equals(format)) {
                    return xmlConverter.responseBodyConverter(type, annotations, retrofit);
                }
            }
        }
        return jsonConverter.responseBodyConverter(type, annotations, retrofit);
    }
}
