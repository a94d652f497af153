/*
 * Stand-in for the push service (not rebuilt here): it keeps what the app registers (whether it
 * was started, the alias and the tags) so the app's code can run, and it receives and sends
 * nothing.
 */
package push;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PushClient {
    private static boolean started;
    private static String alias = "";
    private static Set<String> tags = Collections.emptySet();

    public static void init(Context context) {
        started = true;
    }

    public static void setAlias(Context context, String alias) {
        PushClient.alias = alias;
    }

    public static void setTags(Context context, Set<String> tags) {
        PushClient.tags = new HashSet<>(tags);
    }

    public static boolean isStarted() {
        return started;
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }
}
