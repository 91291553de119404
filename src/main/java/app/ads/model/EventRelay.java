package app.ads.model;

/** Forwards events to the {@link Controller}, handing it its pending value. */

public final class EventRelay implements AdLifecycleListener, Notifier
 { public final int variant;
   public final Controller target;
   
   @Override
   public void trigger()
    { target.handle(target.pending); }
   
   public EventRelay(Controller target, int variant)
    { this.variant= variant;
      this.target = target; }
   
   /**
    * The flag does not change the outcome; each call hands the controller the value pending at
    * that moment.
    */
   @Override
   public void triggerFlagged(boolean value)
    { // every variant handles the event the same way
      switch (variant)
       { case 0:
          { target.handle(target.pending); return; }
         default:
          { target.handle(target.pending); return; }
       }
    }
 }
