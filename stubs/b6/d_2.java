// OkHttp's Call under its obfuscated name.
package b6;

public interface d_2 {}
