// Stand-in for the ads SDK's ad descriptor (only passed around).
package v4;

public class AdDescriptor {
}
