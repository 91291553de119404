// Stand-in for the image loader's decoded image type (only a type argument).
package image;

public class DecodedImage {
}
