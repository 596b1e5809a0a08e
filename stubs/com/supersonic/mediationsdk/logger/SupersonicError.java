package com.supersonic.mediationsdk.logger;

/** Stand-in for the Supersonic mediation SDK's error. */
public class SupersonicError {
	private final int code;
	private final String message;

	public SupersonicError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return "errorCode:" + code + ", errorMessage:" + message;
	}
}
