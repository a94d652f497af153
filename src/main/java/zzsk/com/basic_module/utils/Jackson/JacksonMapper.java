/*
 * Provides one shared Jackson ObjectMapper that skips JSON fields with no matching property
 * instead of failing.
 */
package zzsk.com.basic_module.utils.Jackson;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 共享的 ObjectMapper（忽略未知字段）
 */
public class JacksonMapper {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static ObjectMapper getMapper() {
        // Every caller gets the same instance, so reconfiguring it affects all of them.
        return MAPPER;
    }
}
