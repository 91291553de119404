// Stand-in for ExoPlayer's DefaultExtractorsFactory: names the container parsers of a progressive
// stream; the stand-in player parses nothing.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
