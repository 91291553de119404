// Stand-in for the ads SDK's ad descriptor (only passed around).
package adsupport;

public class AdDescriptor {
}
