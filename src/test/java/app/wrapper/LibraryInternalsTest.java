/*
 * Plain JUnit tests for library-level helpers. ValueWrapper is checked as a composite
 * SequenceableLoader and as a cache-key hasher, MenuWrapper for its item wrapping, and
 * LongPairStore for its text round trip. Small fakes let every result be traced by hand: a
 * counting Source, a lambda Key that counts its calls, and dynamic proxies answered by answer.
 */
package app.wrapper;

import static org.junit.Assert.*;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

import com.bumptech.glide.load.Key;
import com.google.android.exoplayer2.source.SequenceableLoader;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import app.ads.model.LongPairStore;

public class LibraryInternalsTest {

    /** Loads in steps of 100 while its next position is at or before the position asked for. */
    static class Source implements SequenceableLoader {
        /**
         * Next load position; Long.MIN_VALUE marks a source with nothing left to load.
         */
        long next;
        /**
         * Counts continueLoading calls, so a test can prove a source was never asked.
         */
        int calls;

        Source(long next) { this.next = next; }

        public boolean continueLoading(long positionUs) {
            calls++;
            if (next == Long.MIN_VALUE || next > positionUs) return false;
            next += 100;
            return true;
        }
        public long getNextLoadPositionUs() { return next; }
        public long getBufferedPositionUs() { return next; }
        /**
         * Sets next directly, so afterwards the buffered position equals exactly the value passed.
         */
        public void reevaluateBuffer(long positionUs) { next = positionUs; }
        public boolean isLoading() { return next != Long.MIN_VALUE; }
    }

    @Test
    public void compositeLoaderAdvancesTheEarliestSourcesUntilNoneMoves() {
        Source early = new Source(0), late = new Source(500), done = new Source(Long.MIN_VALUE);
        ValueWrapper<SequenceableLoader[]> loader = new ValueWrapper<>(new SequenceableLoader[]{late, early, done});
        // The earliest position among the sources, with the finished one ignored: min(500, 0) = 0.
        assertEquals(0, loader.getNextLoadPositionUs());
        // Only sources at the earliest position are called. early goes 0 to 100 to 200 and then
        // lies past 150, so late and done are never asked.
        assertTrue(loader.continueLoading(150));
        assertEquals(200, early.next);
        assertEquals(0, late.calls);
        assertEquals(0, done.calls);
        assertEquals(200, loader.getNextLoadPositionUs());
        // Every source is set to 1000, so the lowest buffered position is 1000.
        loader.reevaluateBuffer(1000);
        assertEquals(1000, loader.getBufferedPositionUs());
        // All sources are now past 150, so nothing moves and false comes back.
        assertFalse(loader.continueLoading(150));
        assertEquals(Long.MIN_VALUE, new ValueWrapper<>(new SequenceableLoader[]{new Source(Long.MIN_VALUE)}).getNextLoadPositionUs());
        // An empty array has nothing to load.
        assertFalse(new ValueWrapper<>(new SequenceableLoader[0]).continueLoading(0));
    }

    @Test
    public void cacheKeyIsTheSha256HexOfTheKeyAndIsHashedOnce() {
        int[] hashed = {0};
        Key key = digest -> { hashed[0]++; digest.update("abc".getBytes(StandardCharsets.UTF_8)); };
        ValueWrapper<Object> cache = new ValueWrapper<>(5);
        // The SHA-256 of the UTF-8 bytes of abc, in lowercase hex.
        String expected = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
        assertEquals(expected, cache.hashCacheKey(key));
        assertEquals(expected, cache.hashCacheKey(key));
        // The second call is served from the wrapper's cache, so the key fed the digest only once.
        assertEquals(1, hashed[0]);
    }

    /**
     * hashCode and equals by identity keep a proxy usable as a map key. Every other method returns
     * 7, which is how getItemId is checked through the wrapper.
     */
    static Object answer(Object proxy, java.lang.reflect.Method method, Object[] args) {
        switch (method.getName()) {
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return proxy == args[0];
            default: return 7;
        }
    }

    @Test
    public void menuWrapperReturnsTheSameWrapperForTheSameItem() {
        SupportMenuItem item = (SupportMenuItem) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SupportMenuItem.class}, LibraryInternalsTest::answer);
        MenuWrapper<Object> menu = new MenuWrapper<Object>(null, new Object()) { };
        MenuItem wrapped = menu.wrapMenuItem(item);
        assertNotSame(item, wrapped);
        // The same item gives back the same wrapper, so wrappers are kept per item.
        assertSame(wrapped, menu.wrapMenuItem(item));
        assertEquals(7, wrapped.getItemId());
        MenuItem plain = (MenuItem) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MenuItem.class}, LibraryInternalsTest::answer);
        // An item that is not a SupportMenuItem is returned unwrapped.
        assertSame(plain, menu.wrapMenuItem(plain));
    }

    @Test
    public void longPairStoreRoundTripsAndIgnoresBadText() {
        // Text in the form toString writes: key 0 for first, key 1 for second, null for an empty
        // slot.
        LongPairStore store = new LongPairStore("{0=5, 1=null}");
        assertEquals(Long.valueOf(5), store.first);
        assertNull(store.second);
        store.second = 9L;
        // Parsing the text toString writes gives back both values.
        LongPairStore copy = new LongPairStore(store.toString());
        assertEquals(Long.valueOf(5), copy.first);
        assertEquals(Long.valueOf(9), copy.second);
        // Text that cannot be parsed leaves both values null instead of throwing.
        LongPairStore bad = new LongPairStore("not a map");
        assertNull(bad.first);
        assertNull(bad.second);
    }
}
