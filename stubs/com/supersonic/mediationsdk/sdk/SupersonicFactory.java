package com.supersonic.mediationsdk.sdk;

/** Stand-in for the Supersonic mediation SDK (ad services are not rebuilt): one Supersonic a process. */
public class SupersonicFactory {
	private static final Supersonic INSTANCE = new Supersonic();

	public static Supersonic getInstance() {
		return INSTANCE;
	}
}
