// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only what Scanner_Actt calls.
package com.google.android.gms.ads;

/**
 * Empty here; the real AdError carries a code, message and domain.
 */
public class AdError {
}
