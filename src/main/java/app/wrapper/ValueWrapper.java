/*
 * Wraps one object that can serve many unrelated roles. Each constructor sets a fixed type code
 * and fills value, usually with its argument. Each method casts value to the class its role needs,
 * so calling a method on a wrapper built for another role throws ClassCastException. The ad
 * callbacks forward events from an AbstractAdViewAdapter to its remote listener on the main
 * thread, the loader methods combine an array of SequenceableLoader sources, and decode, getId and
 * hashCacheKey serve Glide decoding and key hashing. Only getId and decode read type.
 */
package app.wrapper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import adsupport.AdDescriptor;
import adsupport.Logger;

import observers.Observer;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.ViewGroupOverlayImpl;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.b1_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import app.ads.model.RewardItemParcel;
import app.ads.model.RewardItemRemote;
import app.ads.model.AdLifecycleListener;
import app.ads.model.RewardItemHolder;
import app.ads.model.RemoteAdWrapper;
import app.ads.model.IAdListener;

import com.google.android.exoplayer2.source.SequenceableLoader;

import adview.AdViewHolder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ResourceDecoder;
import adevents.AdEventListener;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import mediatype.AdMediaType;
import mediatype.AdMediaTypeMap;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.gifdecoder.GifDecoder;

// Wraps a single value; the type code selects which role the wrapper plays
public class ValueWrapper<T> implements
        ViewGroupOverlayImpl, ResourceDecoder, AdEventListener, SequenceableLoader, AdLifecycleListener {
    /**
     * The single wrapped object; nothing checks its class before a method casts it.
     */
    public T value;
    /**
     * Set once by each constructor; a value of 6 switches getId and decode to the GIF frame path.
     */
    public final int type;

    // The backing container depends on the type code
    public ValueWrapper(int type) {
        this.type = type;
        if (type == 5) {
            // Code 5 gives a cache bounded at 1000 entries, which hashCacheKey reads and fills.
            this.value = (T) new LruCache<>(1000);
        } else if (type == 10) {
            this.value = (T) new SparseArray<>();
        } else if (type == 17) {
            // Code 17 gives an insertion-ordered set, the kind of value removeObserver expects.
            this.value = (T) new LinkedHashSet<>();
        } else {
            // Any other code, including 0 or a negative number, gets an empty HashMap.
            this.value = (T) new HashMap<>();
        }
    }

    /**
     * Only usable on a wrapper built from a Handler (type 11); the message comes from that
     * handler.
     */
    public Message obtainMessage(int what, int arg1, int arg2) {
        return ((Handler) this.value).obtainMessage(what, arg1, arg2);
    }

    @Override
    public void onVideoCompleted() {
        // The remote listener is fetched from the adapter at call time. If it is absent,
        // requireNonNull throws before the main-thread check. A RemoteException from the remote
        // side is logged and swallowed, and the other ad callbacks below follow this same
        // sequence.
        RemoteAdWrapper listener = (RemoteAdWrapper) AbstractAdViewAdapter.zza(((AbstractAdViewAdapter) this.value));
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Logger.log("Adapter called onVideoCompleted.");
        try {
            ((IAdListener) listener.remoteListener).onVideoCompleted(new ObjectWrapper<>(this.value));
        } catch (RemoteException remoteException) {
            Logger.logError("#007 Could not call remote method.", remoteException);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        RemoteAdWrapper listener = (RemoteAdWrapper) AbstractAdViewAdapter.zza(((AbstractAdViewAdapter) this.value));
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Logger.log("Adapter called onAdFailedToLoad.");
        try {
            ((IAdListener) listener.remoteListener).onAdFailedToLoad(new ObjectWrapper<>(this.value), errorCode);
        } catch (RemoteException remoteException) {
            Logger.logError("#007 Could not call remote method.", remoteException);
        }
    }

    @Override
    public String getId() {
        // Type 6 reports a fixed id without touching value; every other type asks the wrapped
        // decoder.
        switch (this.type) {
            default:
                return ((ResourceDecoder) this.value).getId();
            case 6:
                return "GifFrameResourceDecoder.com.bumptech.glide.load.resource.gif";
        }
    }

    /**
     * The overlay is stored, not the ViewGroup; remove relies on this.
     */
    public ValueWrapper(ViewGroup viewGroup) {
        this.type = 3;
        this.value = (T) viewGroup.getOverlay();
    }

    public ValueWrapper(Context context) {
        // value stays null when no remote context is returned or any Throwable is raised;
        // getBooleanFlag then answers false for every name.
        this.type = 12;
        SharedPreferences prefs = null;
        try {
            Context remoteContext = GooglePlayServicesUtil.getRemoteContext(context);
            if (remoteContext != null) prefs = remoteContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        } catch (Throwable t) {
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", t);
        }
        this.value = (T) prefs;
    }

    @Override
    public void onStateChanged(boolean changed) {
        // The changed argument is not read; a holder with no controller makes this call do
        // nothing.
        b1_2 controller = ((AdViewHolder) this.value).controller;
        if (controller != null) controller.L();
    }


    @Override
    public boolean continueLoading(long positionUs) {
        // Passes repeat until one advances no source, and stop at once when no source reports a
        // next load position.
        boolean madeProgress = false;
        boolean progressThisPass;
        do {
            // Recomputed on every pass because sources advanced in the previous pass report new
            // positions.
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            final SequenceableLoader[] sources = (SequenceableLoader[]) this.value;
            progressThisPass = false;
            for (SequenceableLoader source : sources) {
                long sourcePositionUs = source.getNextLoadPositionUs();
                // Example: next load positions of 100, 250 and MIN_VALUE with positionUs 200 give
                // an earliest of 100. Only the first source is advanced, since 250 is past
                // positionUs and MIN_VALUE is skipped.
                if (sourcePositionUs == nextLoadPositionUs || (sourcePositionUs != Long.MIN_VALUE && sourcePositionUs <= positionUs)) {
                    // The non-short-circuit |= makes every qualifying source load, even after an
                    // earlier one has returned true.
                    progressThisPass |= source.continueLoading(positionUs);
                }
            }
            madeProgress |= progressThisPass;
        } while (progressThisPass);

        // True when any pass advanced at least one source, even though the last pass advanced
        // none.
        return madeProgress;
    }

    @Override
    public long getNextLoadPositionUs() {
        SequenceableLoader[] sources = (SequenceableLoader[]) this.value;
        // MAX_VALUE marks that no finished-excluded position has been seen yet. Sources at 300 and
        // MIN_VALUE give 300, while an empty array or one with only MIN_VALUE sources gives
        // MIN_VALUE.
        long earliestUs = Long.MAX_VALUE;
        for (SequenceableLoader source : sources) {
            long positionUs = source.getNextLoadPositionUs();
            if (positionUs != Long.MIN_VALUE) {
                earliestUs = Math.min(earliestUs, positionUs);
            }
        }
        return earliestUs == Long.MAX_VALUE ? Long.MIN_VALUE : earliestUs;
    }

    @Override
    public void onAdClosed() {
        RemoteAdWrapper listener = (RemoteAdWrapper) AbstractAdViewAdapter.zza(((AbstractAdViewAdapter) this.value));
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Logger.log("Adapter called onAdClosed.");
        try {
            ((IAdListener) listener.remoteListener).onAdClosed(new ObjectWrapper<>(this.value));
        } catch (RemoteException remoteException) {
            Logger.logError("#007 Could not call remote method.", remoteException);
        }
        // Runs after the remote call whether or not it threw, passing null to the two-argument
        // zza.
        AbstractAdViewAdapter.zza(((AbstractAdViewAdapter) this.value), null);
    }

    @Override
    public long getBufferedPositionUs() {
        // Same rule as getNextLoadPositionUs: the smallest buffered position ignoring MIN_VALUE,
        // or MIN_VALUE when none remains.
        SequenceableLoader[] sources = (SequenceableLoader[]) this.value;
        long earliestUs = Long.MAX_VALUE;
        for (SequenceableLoader source : sources) {
            long positionUs = source.getBufferedPositionUs();
            if (positionUs != Long.MIN_VALUE) {
                earliestUs = Math.min(earliestUs, positionUs);
            }
        }
        return earliestUs == Long.MAX_VALUE ? Long.MIN_VALUE : earliestUs;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        // Every source gets the same position, in array order.
        for (SequenceableLoader source : (SequenceableLoader[]) this.value) {
            source.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public boolean isLoading() {
        for (SequenceableLoader source : (SequenceableLoader[]) this.value) {
            // Returns at the first source still loading; an empty array gives false.
            if (source.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAdLeftApplication() {
        RemoteAdWrapper listener = (RemoteAdWrapper) AbstractAdViewAdapter.zza(((AbstractAdViewAdapter) this.value));
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Logger.log("Adapter called onAdLeftApplication.");
        try {
            ((IAdListener) listener.remoteListener).onAdLeftApplication(new ObjectWrapper<>(this.value));
        } catch (RemoteException remoteException) {
            Logger.logError("#007 Could not call remote method.", remoteException);
        }
    }

    @Override
    public void onAdOpened() {
        RemoteAdWrapper listener = (RemoteAdWrapper) AbstractAdViewAdapter.zza(((AbstractAdViewAdapter) this.value));
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Logger.log("Adapter called onAdOpened.");
        try {
            ((IAdListener) listener.remoteListener).onAdOpened(new ObjectWrapper<>(this.value));
        } catch (RemoteException remoteException) {
            Logger.logError("#007 Could not call remote method.", remoteException);
        }
    }

    @Override
    public void onAdLoaded() {
        RemoteAdWrapper listener = (RemoteAdWrapper) AbstractAdViewAdapter.zza(((AbstractAdViewAdapter) this.value));
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Logger.log("Adapter called onAdLoaded.");
        try {
            ((IAdListener) listener.remoteListener).onAdLoaded(new ObjectWrapper<>(this.value));
        } catch (RemoteException remoteException) {
            Logger.logError("#007 Could not call remote method.", remoteException);
        }
    }

    @Override
    public Resource decode(Object source, int width, int height) throws IOException {
        // Type 6 takes the next frame from a GifDecoder into the wrapped BitmapPool. Other
        // types expect an InputStream and go through decodeStream.
        switch (this.type) {
            default:
                return this.decodeStream((InputStream) source, width, height);
            case 6:
                return BitmapResource.obtain(((GifDecoder) source).getNextFrame(), (BitmapPool) this.value);
        }
    }

    @Override
    public void onRewarded(RewardItemHolder reward) {
        // The reward type and amount are read in separate try blocks. A failure in one keeps the
        // other's value, and each falls back to null or 0. For example, a type that is read but an
        // amount that throws gives a parcel of that type with amount 0. Only the final onRewarded
        // call reaches the outer catch.
        RemoteAdWrapper listener = (RemoteAdWrapper) AbstractAdViewAdapter.zza(((AbstractAdViewAdapter) this.value));
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Logger.log("Adapter called onRewarded.");
        try {
            IAdListener adListener = (IAdListener) listener.remoteListener;
            ObjectWrapper adapterWrapper = new ObjectWrapper<>(this.value);
            RewardItemRemote rewardItem = reward.rewardItem;
            String rewardType = null;
            if (rewardItem != null) try {
                rewardType = rewardItem.getType();
            } catch (RemoteException e) {
                Logger.logWarning("Could not forward getType to RewardItem", e);
            }
            int amount = 0;
            if (rewardItem != null) try {
                amount = rewardItem.getAmount();
            } catch (RemoteException e) {
                Logger.logWarning("Could not forward getAmount to RewardItem", e);
            }
            adListener.onRewarded(adapterWrapper, new RewardItemParcel(rewardType, amount));

        } catch (RemoteException remoteException) {
            Logger.logError("#007 Could not call remote method.", remoteException);
        }
    }

    @Override
    public void onVideoStarted() {
        RemoteAdWrapper listener = (RemoteAdWrapper) AbstractAdViewAdapter.zza(((AbstractAdViewAdapter) this.value));
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Logger.log("Adapter called onVideoStarted.");
        try {
            ((IAdListener) listener.remoteListener).onVideoStarted(new ObjectWrapper<>(this.value));
        } catch (RemoteException remoteException) {
            Logger.logError("#007 Could not call remote method.", remoteException);
        }
    }

    public ValueWrapper(AdViewHolder adViewHolder) {
        // Type 13; onStateChanged reads the controller of this holder.
        this.type = 13;
        this.value = (T) adViewHolder;
    }

    public ValueWrapper(AbstractAdViewAdapter abstractAdViewAdapter) {
        // Type 8; every ad callback casts value back to this adapter.
        this.type = 8;
        this.value = (T) abstractAdViewAdapter;
    }


    public String hashCacheKey(Key key) {
        String hash;
        // The lock covers only the get and the put, so the digest runs without blocking other
        // callers. Two threads missing on one key each compute the same hex string, and the later
        // put overwrites the earlier one. This works only on a wrapper built with code 5.
        synchronized (this.value) {
            hash = (String) (((LruCache) this.value).get(key));
        }
        if (hash == null) {
            try {
                final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                key.updateDiskCacheKey(messageDigest);
                // The 32-byte SHA-256 digest becomes a 64-character hex string.
                hash = Util.sha256BytesToHex(messageDigest.digest());
            } catch (final UnsupportedEncodingException ex) {
                ex.printStackTrace();
            } catch (final NoSuchAlgorithmException ex2) {
                ex2.printStackTrace();
            }
            synchronized (this.value) {
                ((LruCache) this.value).put(key, hash);
            }
        }
        return hash;
    }

    public String getVerificationScript() {
        int[] mediaTypeMap = AdMediaTypeMap.$SwitchMap$mediatype$AdMediaType;
        final JSONObject json = (JSONObject) this.value;
        // A missing media_type reads as -1. The value 0 selects DISPLAY, 1 selects VIDEO, and
        // anything else, such as 2 or -1, selects UNKNOWN.
        int mediaTypeCode = json.optInt("media_type", -1);
        AdMediaType mediaType = (mediaTypeCode != 0) ? (mediaTypeCode != 1) ? AdMediaType.UNKNOWN : AdMediaType.VIDEO : AdMediaType.DISPLAY;
        final int mapped = mediaTypeMap[mediaType.ordinal()];
        // Returns null when the switch-map entry for that media type is 1, and the literal
        // "javascript" for every other entry.
        if (mapped == 1) {
            return null;
        }
        return "javascript";
    }


    public boolean getBooleanFlag(String name) {
        try {
            final SharedPreferences prefs = (SharedPreferences) this.value;
            // Null when the constructor found no remote context; a missing key also reads as
            // false.
            if (prefs == null) {
                return false;
            }
            return prefs.getBoolean(name, false);
        } catch (final Throwable t) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", t);
            // Any failure reading the preference is logged and treated as false, so callers never
            // see an exception.
            return false;
        }
    }


    public ValueWrapper(Field field) {
        this.type = 16;
        // Type 16; no method in this class reads a Field value.
        this.value = (T) field;
    }

    public ValueWrapper(JSONObject json) {
        this.type = 14;
        // Type 14; getVerificationScript reads media_type from this object.
        this.value = (T) json;
    }


    public ValueWrapper(AdDescriptor adDescriptor) {
        this.type = 15;
        this.value = (T) adDescriptor;
    }

    public void notifyDestroy() {
        ((FragmentActivity) this.value).mFragments.dispatchDestroy();
    }


    public boolean sendEmptyMessage(int what) {
        return ((Handler) this.value).sendEmptyMessage(what);
    }

    public synchronized void removeObserver(Observer observer) {
        ((Set) this.value).remove(observer);
    }

    public ValueWrapper(BitmapPool bitmapPool) {
        // Type 6: getId returns the fixed GIF frame id, and decode pulls frames into this pool.
        this.type = 6;
        this.value = (T) bitmapPool;
    }

    public ValueWrapper(ResourceDecoder decoder) {
        // Type 7: getId and decodeStream delegate to this decoder.
        this.type = 7;
        this.value = (T) decoder;
    }

    @Override
    public void remove(View view) {
        ((ViewGroupOverlay) this.value).remove(view);
    }

    public ValueWrapper(SequenceableLoader[] sources) {
        this.type = 9;
        // Stores the caller's array itself, so later changes to its elements are seen by the
        // loader methods.
        this.value = (T) sources;
    }

    public ValueWrapper(Handler handler) {
        this.type = 11;
        this.value = (T) handler;
    }

    public void removeMessages(int what) {
        ((Handler) this.value).removeMessages(what);
    }

    public Resource<GifBitmapWrapper> decodeStream(InputStream stream, int width, int height) throws IOException {
        // The stream is passed as the image half of an ImageVideoWrapper, with null for the second
        // half.
        return ((ResourceDecoder) this.value).decode(new ImageVideoWrapper(stream, null), width, height);
    }

    public Message obtainMessage(int what, Object obj) {
        return ((Handler) this.value).obtainMessage(what, obj);
    }

    public ValueWrapper(FragmentActivity fragmentActivity) {
        this.value = (T) fragmentActivity;
        this.type = 1;
    }


    /**
     * Type 0; this is also the constructor that MenuWrapper reaches through super, and a null
     * wrapped is rejected.
     */
    public ValueWrapper(Object wrapped) {
        this.type = 0;
        if (wrapped != null) {
            this.value = (T) wrapped;
        } else {
            throw new IllegalArgumentException("Wrapped Object can not be null.");
        }
    }


}
