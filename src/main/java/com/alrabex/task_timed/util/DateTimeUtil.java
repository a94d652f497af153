package com.alrabex.task_timed.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    /**
     * Parses a reminder's "yyyy-MM-dd HH:mm" text (date and time joined by a space); null when the
     * text is missing or has another form.
     */
    public static Date str2Date(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
