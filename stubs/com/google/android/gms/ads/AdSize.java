// Stand-in for AdMob's banner size: ad services are not served here.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
