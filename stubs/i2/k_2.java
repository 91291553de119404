// Stand-in for ExoPlayer's DefaultExtractorsFactory (R8 name i2.k_2): names the container parsers
// of a progressive stream; the stand-in player parses nothing.
package i2;

public class k_2 {
}
