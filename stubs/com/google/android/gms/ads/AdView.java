// Stand-in for Google Mobile Ads' AdView (play-services-ads is not served here). Open_pdf only declares a field of this type.
package com.google.android.gms.ads;

/**
 * Unlike the real AdView, which is a View, this class has no members.
 */
public class AdView {
}
