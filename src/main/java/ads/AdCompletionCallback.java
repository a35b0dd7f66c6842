/*
 * A one-method callback that lets the caller carry on once the ad step is over.
 */
package ads;

/**
 * Run by InterstitialAdManager when an interstitial step ends (ad closed, or no ad could be shown),
 * so the caller resumes.
 */
public interface AdCompletionCallback {
    void onComplete();
}
