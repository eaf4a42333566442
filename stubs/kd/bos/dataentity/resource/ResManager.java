/*
 * Stands in for the platform's resource manager: no translations here, so the text given is the
 * text used.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceId, String projectKey, Object... args) {
        return text;
    }
}
