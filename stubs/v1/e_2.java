// Adapter for Glide 3's DiskCacheStrategy (R8 name v1.e_2). b is taken as NONE, the second constant
// of Glide's enum (ALL, NONE, SOURCE, RESULT).
package v1;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class e_2 {
    public static final e_2 b = new e_2(DiskCacheStrategy.NONE);

    public final DiskCacheStrategy strategy;

    private e_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
