// Stand-in for the image loader's bitmap pool (only passed around).
package bitmaps;

public class BitmapStore {
}
