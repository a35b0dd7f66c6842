/*
 * Plain string constants with no behaviour; other classes read them directly as static fields.
 */
package ads;

/** Store links and the share subject of the start screen. */
public class AppLinks {
    public static final String appTitle = "Random Video Chat";
    public static final String appStoreUrl = "https://play.google.com/store/apps/details?id=com.weldatix.randomvideochat";
    public static final String developerStoreUrl = "https://play.google.com/store/search?q=com.weldatix&c=apps";
}
