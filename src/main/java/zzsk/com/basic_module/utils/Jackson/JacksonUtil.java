/*
 * Converts between text and Java maps, lists and objects through two shared static mappers, and
 * offers Jackson serializers and deserializers that write and read LocalDate and LocalDateTime as
 * ISO text. Methods with json in their name go through objectMapper, while the xml-named methods
 * go through the mapper returned by JacksonMapper.getMapper(). Every conversion catches its
 * checked exception and reports it, so callers receive null, an empty string or an empty list
 * instead of an exception. The mappers are shared state: jsonArray2PojoList switches off
 * unknown-property failures on objectMapper, and this holds for every later call made through that
 * mapper.
 */
package zzsk.com.basic_module.utils.Jackson;

import android.os.Build;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.type.CollectionType;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zzsk.com.basic_module.utils.ShowUtils;

public final class JacksonUtil {

    /**
     * Shared by all JSON methods, and also lends its type factory to xml2PojoList. Any configure
     * call on it changes behaviour for every caller from then on.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();
    private static ObjectMapper xmlMapper = JacksonMapper.getMapper();

    /**
     * Throwing here means even a reflective instantiation fails, so the class is only ever used
     * through its static members.
     */
    private JacksonUtil() {
        throw new AssertionError();
    }

    /**
     * The anonymous TypeReference subclass keeps the generic Map type at runtime, so nested JSON
     * objects come back as maps and arrays as lists. On a parse error the trace is printed and
     * null is returned.
     */
    public static Map<String, Object> json2Map(String jsonData) {
        Map<String, Object> rstMap = null;
        try {
            rstMap = objectMapper.readValue(jsonData, new TypeReference<Map<String, Object>>() {
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rstMap;
    }

    /**
     * Returns null on failure. Until jsonArray2PojoList has run once, an unknown property in the
     * JSON still counts as a failure under Jackson's default setting.
     */
    public static <T> T json2Pojo(String json, Class<T> clazz) {
        Object rstObj = null;
        try {
            rstObj = objectMapper.readValue(json, clazz);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return (T) rstObj;
    }

    /**
     * The text must have an array at the top level. A top-level object fails to map onto a List,
     * and the method then returns null.
     */
    public static List<Map<String, Object>> jsonArray2ListMap(String jsonData) {
        List<Map<String, Object>> rstList = null;
        try {
            rstList = objectMapper.readValue(jsonData, new TypeReference<List<Map<String, Object>>>() {
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rstList;
    }

    /**
     * The list is created before parsing, so a failure returns an empty list rather than null, and
     * the error goes to ShowUtils.showErrorLog instead of the console.
     */
    public static <T> ArrayList<T> jsonArray2PojoList(String json, Class<T> clazz) {
        ArrayList<T> rstList = new ArrayList<>();
        try {
            // The setting stays on the shared mapper after this call, so json2Pojo and the other
            // objectMapper reads also ignore unknown properties from then on.
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // A plain Class cannot carry the element type. Without this CollectionType, Jackson
            // would fill the list with maps instead of instances of clazz.
            CollectionType collectionType = objectMapper.getTypeFactory()
                    .constructCollectionType(List.class, clazz);
            rstList = objectMapper.readValue(json, collectionType);

        } catch (IOException e) {
            ShowUtils.showErrorLog(e);
        }
        return rstList;
    }


    /**
     * Returns an empty string when serialization fails, so callers cannot tell a failure apart
     * from an empty result unless they check for it.
     */
    public static String listMap2JsonArray(List<Map<String, Object>> listMap) {
        String rstJson = "";
        try {
            rstJson = objectMapper.writeValueAsString(listMap);

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return rstJson;
    }

    public static String pojo2Json(Object obj) {
        String rstJson = "";
        try {
            rstJson = objectMapper.writeValueAsString(obj);

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return rstJson;
    }


    /**
     * Uses the second mapper. Like the JSON writers, it yields an empty string on failure.
     */
    public static String pojo2Xml(Object pojo) {
        String rstXml = "";
        try {
            rstXml = xmlMapper.writeValueAsString(pojo);

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return rstXml;
    }

    /**
     * The argument is handed to readValue(String), which parses the string itself as document
     * content rather than opening a file at that path. Returns null on failure.
     */
    public static List<Map<String, Object>> xml2ListMap(String xmlFilePath) {
        List<Map<String, Object>> rstListMap = null;
        try {
            rstListMap = xmlMapper.readValue(xmlFilePath, new TypeReference<List<Map<String, Object>>>() {
            });

        } catch (IOException e) {
            e.printStackTrace();
        }

        return rstListMap;
    }

    /**
     * Reads the string as content, exactly as xml2ListMap does, and returns null if parsing fails.
     */
    public static Map<String, Object> xml2Map(String xmlFilePath) {
        Map<String, Object> rstMap = null;
        try {
            rstMap = xmlMapper.readValue(xmlFilePath, new TypeReference<Map<String, Object>>() {
            });

        } catch (IOException e) {
            e.printStackTrace();
        }

        return rstMap;
    }

    public static <T> T xml2Pojo(String xmlFilePath, Class<T> clazz) {
        T rstT = null;

        try {
            rstT = xmlMapper.readValue(xmlFilePath, clazz);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rstT;
    }


    /**
     * The collection type comes from objectMapper's type factory but is used with xmlMapper. It
     * only describes the Java type List of clazz. It is built outside the try block, so a failure
     * here would not be caught.
     */
    public static <T> java.util.List<T> xml2PojoList(String xmlFilePath, Class<T> clazz) {
        java.util.List<T> rstList = null;

        CollectionType collectionType = objectMapper.getTypeFactory()
                .constructCollectionType(List.class, clazz);

        try {
            rstList = xmlMapper.readValue(xmlFilePath, collectionType);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rstList;
    }

    /**
     * Writes the date as ISO yyyy-MM-dd text. Below API 26 str stays null, and writeString(null)
     * emits a JSON null.
     */
    public static class JsonLocalDateSerializer extends JsonSerializer<LocalDate> {
        @Override
        public void serialize(LocalDate date, JsonGenerator gen, SerializerProvider provider) throws IOException {
            String str = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                str = date.format(DateTimeFormatter.ISO_DATE);
            }
            gen.writeString(str);
        }
    }

    /**
     * Surrounding whitespace is trimmed before parsing. Below API 26 the field becomes null.
     * Malformed text raises an unchecked DateTimeParseException, not an IOException.
     */
    public static class JsonLocalDateDeserializer extends JsonDeserializer<LocalDate> {
        @Override
        public LocalDate deserialize(JsonParser p, DeserializationContext ctx) throws IOException {
            String dateString = p.getText().trim();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return LocalDate.parse(dateString, DateTimeFormatter.ISO_DATE);
            }
            return null;
        }
    }

    /**
     * Expects ISO date-time text with a 'T' between the date and the time. It trims input and
     * returns null below API 26, just like the LocalDate deserializer.
     */
    public static class JsonLocalDateTimeDeserializer extends JsonDeserializer<LocalDateTime> {
        @Override
        public LocalDateTime deserialize(JsonParser p, DeserializationContext ctx) throws IOException {
            String dateString = p.getText().trim();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return LocalDateTime.parse(dateString, DateTimeFormatter.ISO_DATE_TIME);
            }
            return null;
        }
    }


    /**
     * Writes yyyy-MM-ddTHH:mm:ss, adding a fraction only when the nanoseconds are non-zero. Below
     * API 26 it writes JSON null.
     */
    public static class JsonLocalDateTimeSerializer extends JsonSerializer<LocalDateTime> {

        @Override
        public void serialize(LocalDateTime date, JsonGenerator gen, SerializerProvider provider) throws IOException {
            String str = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                str = date.format(DateTimeFormatter.ISO_DATE_TIME);
            }
            gen.writeString(str);
        }
    }

}
