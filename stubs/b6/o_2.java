// The event-listener factory of OkHttp (obfuscated name): holds the listener every call gets.
package b6;

public class o_2 {
    public final okhttp3.EventListener a = okhttp3.EventListener.NONE;
}
