// Stand-in for the compiler's switch map over AdMediaType: UNKNOWN is the one case (1), which has no script.
package mediatype;

public final class AdMediaTypeMap {
    public static final int[] $SwitchMap$mediatype$AdMediaType = new int[AdMediaType.values().length];

    static {
        $SwitchMap$mediatype$AdMediaType[AdMediaType.UNKNOWN.ordinal()] = 1;
    }
}
