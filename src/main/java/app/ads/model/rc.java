package app.ads.model;

/** Stand-in for the ads SDK's reward item handed to a rewarded-video listener (no ad is ever shown here). */
public class rc {
}
