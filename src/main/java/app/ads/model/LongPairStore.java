/*
 * Keeps two Long values, reads them from a string through MapCodec.parse and writes them back as a
 * map under keys 0 and 1.
 */
package app.ads.model;

import java.util.HashMap;

public final class LongPairStore extends MapCodec<Integer,Long>
 { public Long first, second;
   
   @Override
   public final HashMap<Integer,Long> toMap()
    { HashMap<Integer,Long> map= new HashMap<>();
      map.put(0,first); map.put(1,second); return map;
    }
   
   public LongPairStore(String string)
    { loadFrom(string); }
   public final void loadFrom(String string)
    { HashMap map= MapCodec.parse(string);
      // If parsing yields null, both fields stay as they were, which is null during construction.
      if (map!=null)
       { first= (Long) map.get(0); second= (Long) map.get(1); }
    }
 }
