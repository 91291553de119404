// Stand-in for the ads SDK's media type.
package mediatype;

public enum AdMediaType {
    UNKNOWN, VIDEO, DISPLAY
}
