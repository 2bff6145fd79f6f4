// Stand-in for the ad network's SDK, which this build cannot fetch: no ads are served.
package com.facebook.ads;

/**
 * Empty, unlike the SDK's AdError, which carries an error code and message.
 */
public class AdError {
}
